/*
 * Shows the connection ad, but only while the VPNMainActivity is resumed. isShowConnectionAd holds
 * what showAd returns and is cleared when the ad's callback runs, and that callback may then open
 * the result screen.
 */
package app.vpn

import android.content.Intent
import android.os.Bundle
import ads.NativeAdManager
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.vpn.VPNMainActivity
import com.sky.wifiv.vpn.VResultActivity

class ConnectAdAction(private val activity: VPNMainActivity) : () -> Unit {

    override fun invoke() {
        with(activity) {
            if (resumed) {
                // The callback runs later, so it checks the foreground flag at that moment rather
                // than when the ad was requested.
                isShowConnectionAd = NativeAdManager.showAd(SpaceWiFi.V_CONNECTION, activity, {
                    isShowConnectionAd = false
                    // The result screen opens only when AppWiFi.isForeground is true and gets the
                    // server label under "name".
                    if (AppWiFi.isForeground) {
                        val bundle = Bundle()
                        bundle.putString("name", viewModel.selectedServerLabel)
                        val resultIntent = Intent(activity, VResultActivity::class.java)
                        resultIntent.putExtras(bundle)
                        startActivity(resultIntent)
                    }
                })
            }
        }
    }

}
