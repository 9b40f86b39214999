/*
 * Pairs two strings, en and tr, for a button's label text.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class ButtonText(
    val en: String,
    val tr: String
)
