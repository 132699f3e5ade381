/*
 * Shows Wi-Fi networks in a RecyclerView, with ListAdapter and ItemDiffCallback working out what
 * changed between submitted lists. Each row shows the SSID, a lock for encrypted networks, a
 * signal icon chosen by level, and a divider on every row but the last. Clicks go through an
 * ItemClickListener built from the adapter and the row's item.
 */
package app.wifi2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.IconTextBase
import app.wifi.WiFiUiBean
import com.sky.wifiv.home.WiFiSignLevel
import com.wifiprotection.pro.R

class WifiListAdapter : ListAdapter<WiFiUiBean, WifiListAdapter.WifiViewHolder>(ItemDiffCallback()) {

    inner class WifiViewHolder(val binding: IconTextBase) :
        RecyclerView.ViewHolder(binding.root)

    var itemClickListener: (WiFiUiBean) -> Unit = {}

    override fun onBindViewHolder(holder: WifiViewHolder, position: Int) {
        val itemBean = getItem(position)
        holder.binding.root.setOnClickListener(ItemClickListener(this, itemBean))
        holder.binding.tvName.text = itemBean.ssid
        if (itemBean.isEncrypted) {
            holder.binding.ivLock.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the lock's space in the layout, which GONE would remove.
            holder.binding.ivLock.visibility = View.INVISIBLE
        }
        if (position == itemCount - 1) {
            holder.binding.diver.visibility = View.GONE
        } else {
            holder.binding.diver.visibility = View.VISIBLE
        }
        // Any other level leaves whatever image the recycled holder last showed.
        when (itemBean.level) {
            WiFiSignLevel.HIGH -> {
                holder.binding.ivSign.setImageResource(R.drawable.ic_wifi)
            }

            WiFiSignLevel.MIDDLE -> {
                holder.binding.ivSign.setImageResource(R.drawable.ic_wifi_sign_middle)
            }

            WiFiSignLevel.LOW -> {
                holder.binding.ivSign.setImageResource(R.drawable.ic_wifi_sign_low)
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WifiViewHolder {
        // Inflated with attachToParent set to false because RecyclerView adds the item view
        // itself.
        val itemView: IconTextBase =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.wifi_list_item,
                parent,
                false
            )
        return WifiViewHolder(itemView)
    }
}
