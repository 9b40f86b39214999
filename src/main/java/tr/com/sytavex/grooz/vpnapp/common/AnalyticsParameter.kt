package tr.com.sytavex.grooz.vpnapp.common

/**
 * Name-value pair that Events.log writes into both the Amplitude JSON and the Firebase Bundle.
 */
data class AnalyticsParameter(var name: String, var value: String)
