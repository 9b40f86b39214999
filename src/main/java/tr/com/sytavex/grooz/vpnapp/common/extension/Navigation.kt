/*
 * Navigation helpers for fragments, views and dialogs find a NavController and route through
 * safeNavigate. safeNavigate navigates only when the current destination defines the requested
 * action, or matches an expected id. Otherwise a navigate call from the wrong destination does
 * nothing instead of throwing.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

val Fragment.navController: NavController
    get() = Navigation.findNavController(requireView())

fun Fragment.navigateTo(navDirections: NavDirections) {
    try {
        navController.safeNavigate(navDirections)
    } catch (e: Exception) {
        Navigation.findNavController(requireParentFragment().requireView()).safeNavigate(navDirections)
    }

}

fun View.navigateTo(navDirections: NavDirections) {
    Navigation.findNavController(this).safeNavigate(navDirections)
}

fun Fragment.navigateTo(navigationId: Int) {
    try {
        navController.safeNavigate(navigationId)
    } catch (_: IllegalStateException) {
        // Ignored when the view is not available.
    }
}

fun DialogFragment.navigateTo(navDirections: NavDirections) {
    Navigation.findNavController(requireParentFragment().requireView()).safeNavigate(navDirections)
}

fun Fragment.navigateToPopup(navigationId: Int, popDestination: Int) {
    // Pops the back stack up to and including popDestination before navigating, and skips the
    // safeNavigate check.
    navController.navigate(
        navigationId,
        null,
        NavOptions.Builder().setPopUpTo(popDestination, true).build()
    )
}

fun Fragment.goBack() = try {
    Navigation.findNavController(requireView()).navigateUp()
} catch (_: Exception) {
    // Navigation failures are ignored.
}

/**
 * A null current destination or an action it does not define makes the call a no-op.
 */
fun NavController.safeNavigate(navigationId: Int) {
    if (currentDestination?.getAction(navigationId) != null) {
        this.navigate(navigationId)
    }
}

fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        this.navigate(direction)
    }
}

/**
 * Navigates only when currentDestinationId equals the current destination's id, and passes args
 * straight to navigate.
 */
fun NavController.safeNavigate(@IdRes currentDestinationId: Int, @IdRes id: Int, args: Bundle? = null) {
    if (currentDestinationId == currentDestination?.id) {
        this.navigate(id, args)
    }
}
