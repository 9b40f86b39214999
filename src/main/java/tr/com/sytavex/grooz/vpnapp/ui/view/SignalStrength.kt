package tr.com.sytavex.grooz.vpnapp.ui.view

/**
 * This enum class represents signal strength values.
 */
enum class SignalStrength {
    /**
     * The declaration order defines the ordinals that XML integers select, so reordering changes
     * their meaning.
     */
    LOW, MEDIUM, STRONG
}
