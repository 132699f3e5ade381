/*
 * Shows a password dialog for the chosen network and, on confirm, shows the return ad; below
 * Android Q it then connects through WifiConnector. The password field is prefilled from
 * activity.savedPasswords, keyed by BSSID, and the entered password is written back there after
 * the connect call. On success, the list is refreshed one second after the toast. On failure, a
 * message dialog appears. Both outcomes unregister the network listener.
 */
package app.wifi

import android.os.Build
import androidx.lifecycle.lifecycleScope
import ads.NativeAdManager
import app.dialog.MessageDialogFragment
import app.dialog.PasswordDialogFragment
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.home.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.WifiConnector

class ConnectNetworkLambda(private val activity: MainActivity) : (WiFiUiBean) -> Unit {

    override fun invoke(bean: WiFiUiBean) {
        val bssid = bean.bssid
        val ssid = bean.ssid ?: ""
        // A network with no saved password, or with a null BSSID that has no entry, starts with an
        // empty field.
        val lastPassword = activity.savedPasswords[bssid] ?: ""
        val passwordDialog = PasswordDialogFragment(
            ssid,
            lastPassword,
            showCancel = bean.isEncrypted,

            onCancel = {
                MessageDialogFragment("The current mobile phone system version does not support the application to connect to Wi-Fi, whether to go to the mobile phone system to manually connect?").show(
                        activity.supportFragmentManager,
                        "dialog"
                    )
            },
            onConnect = { pwd ->
                val afterAd = {
                    NativeAdManager.loadAd(SpaceWiFi.MAIN_RETURN)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppWiFi.needManualConnect) {
                        // On Q and newer with AppWiFi.needManualConnect set, the user is pointed
                        // to the system settings, because the connect block below is skipped
                        // there.
                        MessageDialogFragment("The current mobile phone system version does not support the application to connect to Wi-Fi, whether to go to the mobile phone system to manually connect?").show(activity.supportFragmentManager, "dialog")
                    }
                }
                // With no ad cached, showAd returns false and never calls back, so the block runs
                // here instead.
                if (!NativeAdManager.showAd(SpaceWiFi.MAIN_RETURN, activity, afterAd)) afterAd()
                // Connecting from the app is only done below Android Q
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val ssid_inner = ssid
                    // A missing BSSID reaches the connector as an empty string, but the password
                    // is saved below only when a BSSID exists.
                    val bssid_inner = bssid ?: ""
                    // Both connector callbacks unregister the listener registered here.
                    NetworkUtils.registerNetworkStatusChangedListener(activity)
                    activity.binding.statusText.text = "loading..."
                    val connector = WifiConnector(
                        activity,
                        success = { activity.lifecycleScope.launch { 
                            ToastUtils.showShort("Connection succeeded")
                            delay(1000)
                            // The delay and refresh run in the activity's lifecycleScope, so they
                            // are cancelled if that scope ends first.
                            activity.viewModel.refresh(true)
                            NetworkUtils.unregisterNetworkStatusChangedListener(activity) } },
                        failed = { MessageDialogFragment().show(
                                activity.supportFragmentManager,
                                "dialog"
                            )
                        NetworkUtils.unregisterNetworkStatusChangedListener(activity) }
                    )
                    connector.connect(ssid_inner, bssid_inner, pwd)

                    // This runs straight after connect is called, so the password is kept whether
                    // or not the connection later succeeds.
                    bssid?.let { activity.savedPasswords[it] = pwd }
                }
            }
        )
        passwordDialog.show(activity.supportFragmentManager, "connect")
    }
}
