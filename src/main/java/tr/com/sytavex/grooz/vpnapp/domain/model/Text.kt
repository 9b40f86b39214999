/*
 * Holds one piece of text as two non-null strings, en and tr.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class Text(
    val en: String,
    val tr: String
)
