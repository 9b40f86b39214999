/*
 * Turns the raw server list into the Servers domain model item by item, keeping order and size. An
 * empty list yields an empty Servers.
 */
package tr.com.sytavex.grooz.vpnapp.domain.mapper

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import tr.com.sytavex.grooz.vpnapp.R
import tr.com.sytavex.grooz.vpnapp.data.remote.response.ServerResponseItem
import tr.com.sytavex.grooz.vpnapp.domain.model.Server
import tr.com.sytavex.grooz.vpnapp.domain.model.Servers
import javax.inject.Inject

class ServerItemMapper @Inject constructor(
    @ApplicationContext val context: Context
) : Mapper<List<ServerResponseItem>, Servers> {

    override fun mapFrom(item: List<ServerResponseItem>) =
        Servers(item.map { responseItem ->
            Server(
                location = responseItem.country,
                flag = responseItem.icon.run { Server.Icon(url) },
                id = responseItem.id,
                subTitle = context.getString(R.string.ten_locations),
                "",
                countryCode = responseItem.countryCode,
                isPremium = responseItem.serverType,
            )
        })
}
