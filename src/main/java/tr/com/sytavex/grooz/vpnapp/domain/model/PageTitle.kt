/*
 * Pairs two strings, en and tr, holding a page's title text.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class PageTitle(
    val en: String,
    val tr: String
)
