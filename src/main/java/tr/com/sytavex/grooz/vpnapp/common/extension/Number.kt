/*
 * Number conversions: milliseconds to rounded seconds, a millisecond span to an HH:mm:ss string
 * read in UTC, and minutes to milliseconds.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Null counts as zero; 1500 ms gives 2.
 */
fun Long?.calculateRunningOut() = ((this?.toFloat() ?: 0f) / 1000).roundToInt()

fun Long.getDuration(): String {
    val formatDuration = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    formatDuration.timeZone = TimeZone.getTimeZone("UTC")
    return formatDuration.format(Date(this))
}

fun Int.toMillis(): Long {
    val millis = (this * 60 * 1000).toLong()
    return millis
}
