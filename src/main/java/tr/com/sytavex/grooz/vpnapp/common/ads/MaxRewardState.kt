/*
 * Outcomes that showReward's callback receives from the rewarded-ad listener.
 */
package tr.com.sytavex.grooz.vpnapp.common.ads

enum class MaxRewardState {
    LOADING,
    REWARDED,
    FAIL
}
