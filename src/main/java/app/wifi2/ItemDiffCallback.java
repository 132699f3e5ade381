/*
 * DiffUtil callback for Wi-Fi list entries. Row identity is the BSSID, while content equality
 * compares the SSID and the encryption flag.
 */
package app.wifi2;

import androidx.recyclerview.widget.DiffUtil;

import app.wifi.WiFiUiBean;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<WiFiUiBean> {

    @Override
    public boolean areContentsTheSame(WiFiUiBean oldResult, WiFiUiBean newResult) {
        // When the same BSSID changes its SSID or encryption, the row is rebound in place rather
        // than treated as a new item.
        return Intrinsics.areEqual(oldResult.ssid, newResult.ssid) && oldResult.isEncrypted == newResult.isEncrypted;
    }

    @Override
    public boolean areItemsTheSame(WiFiUiBean oldResult, WiFiUiBean newResult) {
        return Intrinsics.areEqual(oldResult.bssid, newResult.bssid);
    }
}
