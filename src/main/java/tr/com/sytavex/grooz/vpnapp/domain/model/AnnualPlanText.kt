/*
 * Pairs two strings, en and tr, for the annual plan text.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class AnnualPlanText(
    val en: String,
    val tr: String
)
