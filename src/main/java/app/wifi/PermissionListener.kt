/*
 * Handles the result of a runtime permission request for the main activity. After any grant, it
 * checks whether GPS or network location is on. If either is on, it refreshes the view model's
 * list without forcing a scan. If both are off, it offers to open the system location settings. On
 * denial, it opens the app's permission settings with request code 1025 when that is possible, and
 * otherwise shows a toast.
 */
package app.wifi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import app.dialog.TipsDialogFragment
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.home.MainActivity
import permission.PermissionCallback
import permission.PermissionUtils

class PermissionListener(private val activity: MainActivity) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        Log.i("WifiPA", "onGranted $allGranted")
        // A partial grant still goes on to the location check below; the toast is its only effect.
        if (!allGranted) {
            Toast.makeText(activity, "Failed to grant some permissions, some functions may not work properly", Toast.LENGTH_SHORT).show()
        }
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // One enabled provider is enough; refresh(false) does not force a scan, unlike the other
        // refresh calls in this code.
        if (gpsProvider || networkProvider) {
            activity.viewModel.refresh(false)
        } else {
            TipsDialogFragment(
                message = "The mobile phone GPS location function is not enabled, some functions may not work properly,do you want to enable it",
                positiveText = "Go",
                sureClick = {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(intent)
                    AppWiFi.showResumeAd = false
                }
            ).show(activity.supportFragmentManager, "tips")
        }
    }

    override fun onDenied(permissions: List<String>, canOpenSettings: Boolean) {
        if (canOpenSettings) {
            // The permission settings screen is opened for a result, so the activity can act on
            // request code 1025 when the user comes back.
            activity.startActivityForResult(PermissionUtils.getSettingsIntent(activity, permissions), 1025)
        } else {
            Toast.makeText(activity, "Failed to obtain permission, some functions may not work properly", Toast.LENGTH_SHORT).show()
        }
    }
}
