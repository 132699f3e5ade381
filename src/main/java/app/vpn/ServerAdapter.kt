/*
 * Lists the selectable servers in a RecyclerView, with a "Fast Server" row first and one row per
 * service from WifiConfigRepository. Each row shows the name and a flag found by country. A row
 * whose name equals selectedName also gets a check mark and a highlighted background. Clicks go
 * through ItemClickListener toward onItemClick, and selectedName starts from the saved server
 * name.
 */
package app.vpn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseCountryItemBinding
import app.wifi2.ItemClickListener
import app.wifi2.WifiConfigRepository
import com.wifiprotection.pro.R
import prefs.AppPrefs
import prefs.CountryFlags

class ServerAdapter(val fragmentManager: FragmentManager) : RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {

    class ServerViewHolder(val binding: BaseCountryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * Filled once when the adapter is built; the first entry uses "Fast Server" as both its name
     * and its country.
     */
    val servers = ArrayList<ListItem>().apply {
        this += ListItem("Fast Server", "Fast Server")
        for (e in WifiConfigRepository.getServices()) {
            this += ListItem(e.name, e.wfpa_cou)
        }
    }

    var onItemClick: (ListItem) -> Unit = {}
    /**
     * Selection is matched by name, not position, so every row with an equal name shows as
     * selected.
     */
    var selectedName = AppPrefs.serverName
    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val e = servers[position]
        val binding = holder.binding
        binding.countryText.text = e.name
        val resId = CountryFlags.resource(e.country)
        binding.countryIcon.setImageResource(resId)
        // The check mark and the background use the same test, so they always change together on
        // rebind.
        binding.checkedIcon.visibility = if (selectedName == e.name) View.VISIBLE else View.GONE
        binding.rootLayout.setBackgroundResource(
            if (selectedName == e.name)
                R.drawable.white3_bg_12 else R.drawable.item_service_bg
        )
        // A new listener is made on every bind, carrying the item bound at this position.
        binding.root.setOnClickListener(ItemClickListener(this, e))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val binding = DataBindingUtil.inflate<BaseCountryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_servers, parent, false
        )
        return ServerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return servers.size
    }

}
