/*
 * Starts the speed-test download from AppPrefs.speedUrl, falling back to the built-in URL when
 * that preference is null or empty.
 */
package securitytest

import android.text.TextUtils
import com.sky.wifiv.securitytest.SecurityDetectActivity
import prefs.AppPrefs

/**
 * 開始下載測速包
 */
suspend fun startDownload(activity: SecurityDetectActivity) {
    val downloadUrl = if (AppPrefs.speedUrl == null
        || TextUtils.isEmpty(AppPrefs.speedUrl)
    ) "http://ipv4.appliwave.testdebit.info/5M/5M.zip" else AppPrefs.speedUrl

    activity.speedTester.startDownload(downloadUrl, 1000)
}
