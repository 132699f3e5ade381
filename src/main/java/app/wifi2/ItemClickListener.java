package app.wifi2;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.vpn.ListItem;
import app.vpn.ServerAdapter;
import app.vpn.ServerClickAction;
import app.vpn.SetSelectedServerAction;
import app.wifi.WiFiUiBean;

import com.sky.wifiv.AppWiFi;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener for two adapters: kind 0 holds a WifiListAdapter and WiFiUiBean, any other kind a
 * ServerAdapter and ListItem.
 */
public final class ItemClickListener implements View.OnClickListener {


    public final int kind;
    public final Object owner;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WifiListAdapter adapter = (WifiListAdapter) this.owner;
                WiFiUiBean itemBean = (WiFiUiBean) this.item;
                adapter.getItemClickListener().invoke(itemBean);
                return;
            default:
                ServerAdapter serverAdapter = (ServerAdapter) this.owner;
                ListItem listItem = (ListItem) this.item;
                // While AppWiFi.isVpnConnected is set and a different name is picked, the click goes
                // through ConfirmDialog first; otherwise onItemClick runs directly.
                if (AppWiFi.isVpnConnected && !Intrinsics.areEqual(serverAdapter.getSelectedName(), listItem.name)) {
                    new ConfirmDialog(new ServerClickAction(serverAdapter, listItem), new SetSelectedServerAction(serverAdapter)).show(serverAdapter.getFragmentManager(), "dialog");
                } else {
                    serverAdapter.getOnItemClick().invoke(listItem);
                }

                // The selected name is updated on every click, even while the confirm dialog is still
                // open, and notifyDataSetChanged() runs after it.
                serverAdapter.setSelectedName(listItem.name);
                serverAdapter.notifyDataSetChanged();
                return;
        }
    }

    public ItemClickListener(ServerAdapter owner, ListItem item) {
        kind = 1;
        this.owner = owner;
        this.item = item;
    }

    public ItemClickListener(WifiListAdapter owner, WiFiUiBean item) {
        kind = 0;
        this.owner = owner;
        this.item = item;
    }
}
