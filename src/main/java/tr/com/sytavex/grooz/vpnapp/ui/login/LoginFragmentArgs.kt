/*
 * Carries the single navigation argument fromWhere, which defaults to "splash", and converts it to
 * and from a Bundle or a SavedStateHandle under the same "fromWhere" key. The two factory methods
 * treat a missing key as the default, but they reject a key that is present and holds null.
 */
package tr.com.sytavex.grooz.vpnapp.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val fromWhere: String = "splash"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fromWhere", this.fromWhere)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromWhere"] = this.fromWhere
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __fromWhere : String?
            if (bundle.containsKey("fromWhere")) {
                __fromWhere = bundle.getString("fromWhere")
                if (__fromWhere == null) {
                    // For example, putString("fromWhere", null) makes containsKey true but
                    // getString return null, so this throws instead of falling back to "splash".
                    throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value.")
                }
            } else {
                __fromWhere = "splash"
            }
            return LoginFragmentArgs(__fromWhere)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __fromWhere : String?
            if (savedStateHandle.contains("fromWhere")) {
                __fromWhere = savedStateHandle["fromWhere"]
                if (__fromWhere == null) {
                    // Same rule as fromBundle: an explicit null is rejected, and only a missing
                    // key yields "splash".
                    throw IllegalArgumentException("Argument \"fromWhere\" is marked as non-null but was passed a null value")
                }
            } else {
                __fromWhere = "splash"
            }
            return LoginFragmentArgs(__fromWhere)
        }
    }
}
