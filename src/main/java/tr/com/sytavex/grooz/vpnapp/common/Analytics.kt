/*
 * Sends named analytics events to both Amplitude and Firebase Analytics. Screens call the
 * per-action methods on an Analytics instance. Each of those methods picks an Events constant and
 * passes the constant's name to the shared logger in the Events companion. That logger copies the
 * parameters into a JSON object for Amplitude and a Bundle for Firebase. A blacklist can hold
 * event names that should go only to Firebase. Server selection is the one path that skips the
 * shared logger and builds its event name from the server string.
 */
package tr.com.sytavex.grooz.vpnapp.common

import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * Event names listed here are not sent to Amplitude but still go to Firebase; the list is empty,
 * so every event currently reaches both.
 */
private val blacklist = listOf<String>()

/**
 * The Context is kept only to reach FirebaseAnalytics when logging.
 */
class Analytics private constructor(private val context: Context) {

    // Constant names are sent verbatim as event names, so renaming a constant changes the event
    // recorded by both services.
    enum class Events {
        settings_btn_clicked,
        start_stop_btn_clicked,
        server_changer_clicked,
        earn_minute_btn_clicked,
        upgrade_premium_btn_clicked,
        login_facebook_btn_clicked,
        login_google_btn_clicked,
        skip_for_now_btn_clicked,
        server_list_screen_loaded,
        grooz_login_screen_loaded,
        annual_pay_request,
        monthly_pay_request,
        abone_olundu,
        connection_screen_loaded,
        running_out_alert_dialog_show,
        running_out_alert_success,
        running_out_alert_failed,
        upgrade_screen_opened,
        earn_minute_dialog_show,
        earn_min_dialog_ads_btn_clicked,
        earn_min_dialog_premium_btn_clicked,
        connection_alert_continue_btn_clicked,
        disconnect_btn_clicked,
        settings_upgrade_btn_clicked,
        settings_sign_grooz_btn_clicked,
        settings_rateus_btn_clicked,
        settings_subscription_btn_clicked,
        settings_support_btn_clicked,
        settings_privacy_btn_clicked,
        settings_terms_btn_clicked,
        rated_us;

        /**
         * Logs this constant under its own name; for example, rated_us.log(ctx,
         * AnalyticsParameter("stars", "5")) sends event "rated_us" with stars = "5".
         */
        fun log(context: Context, vararg params: AnalyticsParameter){
            log(name, context, *params)
        }

        companion object {
            /**
             * Can also be called with any string for events that have no constant. A repeated
             * parameter name overwrites the earlier value in both the JSON object and the Bundle,
             * so the last one wins.
             */
            fun log(event: String, context: Context, vararg params: AnalyticsParameter){
                val jsonParams = JSONObject()
                for(p in params){
                    jsonParams.put(p.name, p.value)
                }

                val bundle = Bundle()
                for(p in params){
                    bundle.putString(p.name, p.value)
                }
                // The blacklist check gates only Amplitude; Firebase below always receives the
                // event.
                if(!blacklist.contains(event)){
                    Amplitude.getInstance().logEvent(event, jsonParams)
                }
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
            }
        }
    }

    // The rating arrives as a string and is sent as-is under the parameter name stars.
    fun ratedUs(value: String) {
        Events.rated_us.log(context, AnalyticsParameter(name = "stars", value = value))
    }

    fun loginOnCreate() {
        Events.grooz_login_screen_loaded.log(context)
    }

    fun loginGoogle() {
        Events.login_google_btn_clicked.log(context)
    }

    fun loginFacebook() {
        Events.login_facebook_btn_clicked.log(context)
    }

    fun loginSkip() {
        Events.skip_for_now_btn_clicked.log(context)
    }

    fun serversOnCreate() {
        Events.server_list_screen_loaded.log(context)
    }

    // The event name comes from the server string, so "de" gives "de_server_selected" and each
    // server gets its own event; this path ignores the blacklist and sends no parameters.
    fun serversSelected(server: String) {
        Amplitude.getInstance().logEvent("${server}_server_selected")
        FirebaseAnalytics.getInstance(context).logEvent("${server}_server_selected", null)
    }

    fun monthlyPay() {
        Events.monthly_pay_request.log(context)
    }

    fun annualPay() {
        Events.annual_pay_request.log(context)
    }

    fun subscriptionSuccess() {
        Events.abone_olundu.log(context)
    }

    fun homeOnCreate() {
        Events.connection_screen_loaded.log(context)
    }

    fun homeStartStopClick() {
        Events.start_stop_btn_clicked.log(context)
    }

    fun homeServerChangeClick() {
        Events.server_changer_clicked.log(context)
    }

    fun homeEarnDialogClick() {
        Events.earn_minute_btn_clicked.log(context)
    }

    fun homeUpgradeClick() {
        Events.upgrade_premium_btn_clicked.log(context)
    }

    fun homeSettingClick() {
        Events.settings_btn_clicked.log(context)
    }

    fun runningOutOnCreate() {
        Events.running_out_alert_dialog_show.log(context)
    }

    fun runningOutFailed() {
        Events.running_out_alert_failed.log(context)
    }

    fun runningOutSuccess() {
        Events.running_out_alert_success.log(context)
    }

    fun upgradeOnCreate() {
        Events.upgrade_screen_opened.log(context)
    }

    fun earnMinuteOnCreate() {
        Events.earn_minute_dialog_show.log(context)
    }

    fun earnMinAds() {
        Events.earn_min_dialog_ads_btn_clicked.log(context)
    }

    fun earnMinPremium() {
        Events.earn_min_dialog_premium_btn_clicked.log(context)
    }

    fun conDialogContinue() {
        Events.connection_alert_continue_btn_clicked.log(context)
    }

    fun conDialogBtn() {
        Events.disconnect_btn_clicked.log(context)
    }

    fun settingsUpgrade() {
        Events.settings_upgrade_btn_clicked.log(context)
    }

    fun settingsSignIn() {
        Events.settings_sign_grooz_btn_clicked.log(context)
    }

    fun settingsRateUs() {
        Events.settings_rateus_btn_clicked.log(context)
    }

    fun settingsSubs() {
        Events.settings_subscription_btn_clicked.log(context)
    }

    fun settingsSupport() {
        Events.settings_support_btn_clicked.log(context)
    }

    fun settingsPrivacy() {
        Events.settings_privacy_btn_clicked.log(context)
    }

    fun settingsTerms() {
        Events.settings_terms_btn_clicked.log(context)
    }


    companion object {
        /**
         * Builds a new Analytics on every call; nothing is cached or shared between instances.
         */
        fun instance(context: Context) = Analytics(context)
    }
}
