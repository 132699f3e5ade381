package app.wifi2;

import androidx.recyclerview.widget.r_2;

import app.wifi.WiFiUiBean;

import com.google.android.gms.internal.ads.xb_2;

public final class ItemDiffCallback extends r_2.d_2 {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        WiFiUiBean oldResult = (WiFiUiBean) oldItem;
        WiFiUiBean newResult = (WiFiUiBean) newItem;

        return xb_2.b(oldResult.ssid, newResult.ssid) && oldResult.isLocked == newResult.isLocked;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        WiFiUiBean oldResult = (WiFiUiBean) oldItem;
        WiFiUiBean newResult = (WiFiUiBean) newItem;
        return xb_2.b(oldResult.bssid, newResult.bssid);
    }
}
