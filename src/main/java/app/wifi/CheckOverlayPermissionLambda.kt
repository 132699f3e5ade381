/*
 * When invoked, starts the activity's connect flow directly, except on Android Q and newer without
 * draw-over-apps permission, where a dialog first offers that permission.
 */
package app.wifi

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.dialog.OverlayPermissionDialogFragment
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.home.MainActivity

class CheckOverlayPermissionLambda(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(activity)) {
            val dialogFragment = OverlayPermissionDialogFragment {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                // The settings screen is opened for a result with request code 1000, so the
                // connect flow is not started from here on this path.
                activity.startActivityForResult(intent, 1000)
                AppWiFi.showResumeAd = false
            }
            dialogFragment.show(activity.supportFragmentManager, "permission")
        } else {
            activity.startConnectFlow()
        }
    }
}
