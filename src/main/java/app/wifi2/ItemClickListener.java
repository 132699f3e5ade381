package app.wifi2;

import android.view.View;

import app.dialog.ConfirmDialog;
import app.vpn.ListItem;
import app.vpn.ServerAdapter;
import app.vpn.ServerClickAction;
import app.vpn.SetSelectedServerAction;
import app.wifi.WiFiUiBean;

import com.google.android.gms.internal.ads.xb_2;
import com.sky.wifiv.AppWiFi;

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
        String selectedName;
        switch (kind) {
            case 0:
                WifiListAdapter adapter = (WifiListAdapter) this.owner;
                WiFiUiBean itemBean = (WiFiUiBean) this.item;
                xb_2.e(adapter, "this$0");
                xb_2.e(itemBean, "$itemBean");
                adapter.itemClickListener.invoke(itemBean);
                return;
            default:
                ServerAdapter serverAdapter = (ServerAdapter) this.owner;
                ListItem listItem = (ListItem) this.item;
                int viewType = ServerAdapter.ServerViewHolder.VIEW_TYPE;
                xb_2.e(serverAdapter, "this$0");
                xb_2.e(listItem, "$item");
                // While AppWiFi.vpnConnected is set and a different name is picked, the click goes
                // through ConfirmDialog first; otherwise onItemClick runs directly.
                if (AppWiFi.vpnConnected && !xb_2.b(serverAdapter.selectedName, listItem.name)) {
                    new ConfirmDialog(new ServerClickAction(serverAdapter, listItem), new SetSelectedServerAction(serverAdapter)).w0(serverAdapter.fragmentManager, "dialog");
                } else {
                    serverAdapter.onItemClick.invoke(listItem);
                }

                // selectedName is updated on every click, even while the confirm dialog is still
                // open, and a.b() runs after it.
                selectedName = listItem.name;
                xb_2.e(selectedName, "<set-?>");
                serverAdapter.selectedName = selectedName;
                serverAdapter.a.b();
                return;
        }
    }

    public ItemClickListener(ServerAdapter owner, ListItem item) {
        kind = 1;
        this.owner = owner;
        this.item = item;
    }

    public ItemClickListener(WifiListAdapter owner2, WiFiUiBean item) {
        kind = 0;
        this.owner = owner2;
        this.item = item;
    }
}
