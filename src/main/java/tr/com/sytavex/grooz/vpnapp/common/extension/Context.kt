/*
 * Context and Gson helpers: a lenient JSON parse, and a URL opener that falls back through intents
 * and ends with a short toast from the View extensions.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson

fun <T> Gson.jsonToObjectOrNull(json: String?, clazz: Class<T>): T? {
    return try {
        // Any exception from Gson, such as malformed JSON, yields null instead of propagating.
        fromJson(json, clazz)
    } catch (_: Exception) {
        null
    }
}

fun Context.openUrl(url: String?) {
    if (url == null) return
    try {
        val defaultBrowser = Intent(Intent.ACTION_VIEW)
        defaultBrowser.addCategory(Intent.CATEGORY_DEFAULT)
        defaultBrowser.data = Uri.parse(url)
        startActivity(defaultBrowser)
    } catch (_: SecurityException) {
        // A SecurityException from the plain view intent retries through the main browser selector
        // intent.
        val openUrlIntent =
            Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        openUrlIntent.data = Uri.parse(url)
        startActivity(openUrlIntent)
    } catch (e: ActivityNotFoundException) {
        shortToast("Browser not found. For more information: $url")
    }
}
