/*
 * Pairs two strings, en and tr, holding a page's body content.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class PageContent(
    val en: String,
    val tr: String
)
