/*
 * Pairs two strings, en and tr, for the monthly plan text.
 */
package tr.com.sytavex.grooz.vpnapp.domain.model

data class MonthlyPlanText(
    val en: String,
    val tr: String
)
