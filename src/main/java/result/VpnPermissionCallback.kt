package result

import androidx.activity.result.ActivityResultCallback
import com.github.shadowsocks.bg.BaseService
import com.sky.wifiv.vpn.VPNMainActivity

/**
 * Answer of the VPN permission request: once granted, a connected VPN goes to Stopping and any
 * other state to Connecting. A refusal changes nothing.
 */
class VpnPermissionCallback(private val activity: VPNMainActivity) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        if (result) {
            if (activity.currentState == BaseService.State.Connected) {
                activity.onStateChanged(BaseService.State.Stopping)
            } else {
                activity.onStateChanged(BaseService.State.Connecting)
            }
        }
    }
}
