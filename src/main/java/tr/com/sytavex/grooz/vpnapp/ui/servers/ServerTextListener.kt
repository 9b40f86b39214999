/*
 * Passes each non-null SearchView text change to one callback. Submitting a query triggers nothing
 * else.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers

import androidx.appcompat.widget.SearchView

class ServerTextListener(val callback: (String) -> Unit) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { callback(it) }
        return true
    }
}
