/*
 * Shows Server entries in a RecyclerView and copies each server's fields onto its item view.
 * updateList replaces the whole list and redraws every row. Taps are passed, with the tapped
 * server, to the optional itemClickListener.
 */
package tr.com.sytavex.grooz.vpnapp.ui.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.databinding.ItemServersBinding
import tr.com.sytavex.grooz.vpnapp.domain.model.Server
import tr.com.sytavex.grooz.vpnapp.ui.view.SignalStrength

class ServerAdapter @Inject constructor() : RecyclerView.Adapter<ServerAdapter.ViewHolder>() {

    /**
     * The adapter owns this list. updateList copies the elements in, so later changes to the
     * caller's list appear only after the next update.
     */
    private val list = ArrayList<Server>()
    /**
     * While null, taps on rows do nothing.
     */
    var itemClickListener: ((Server) -> Unit)? = null
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        with(holder.b) {
            root.title = data.location
            root.subtitle = data.subTitle
            root.ping = data.ping
            root.signalStrength = SignalStrength.MEDIUM
            root.flag = data.flag.url
            // Views are recycled, so both branches must set the drawable. Otherwise a row could
            // keep the previous server's selection state.
            if (data.isChecked) {
                root.arrowDrawable = R.drawable.shape_circle_selected
            } else {
                root.arrowDrawable = R.drawable.shape_circle_unselected
            }
            // Only the exact string "PREMIUM" shows the premium marker. Any other value, including
            // "premium", hides it.
            root.premiumVisible = data.isPremium == "PREMIUM"
            // The listener is set again on every bind so that it captures this row's server, not
            // the server a recycled view showed before.
            root.setOnClickListener {
                itemClickListener?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemServersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val b: ItemServersBinding) : RecyclerView.ViewHolder(b.root)

    fun updateList(list: List<Server>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
