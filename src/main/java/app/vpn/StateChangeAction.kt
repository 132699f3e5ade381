/*
 * Function object that forwards each service state to the activity's onStateChanged, so it can
 * serve as a state listener.
 */
package app.vpn

import com.github.shadowsocks.bg.BaseService
import com.sky.wifiv.vpn.VPNMainActivity

class StateChangeAction(private val activity: VPNMainActivity) : (BaseService.State) -> Unit {

    override fun invoke(state: BaseService.State) {
        with(activity) {
            onStateChanged(state)
        }
    }

}
