package securitytest

import android.text.TextUtils
import com.sky.wifiv.securitytest.SecurityDetectActivity
import config.AppConfig

/**
 * 開始下載測速包
 */
suspend fun startDownload(activity: SecurityDetectActivity) {
    // Falls back to the built-in test file when no URL is configured or it is empty.
    val downloadUrl = if (AppConfig.downloadUrl == null
        || TextUtils.isEmpty(AppConfig.downloadUrl)
    ) "http://ipv4.appliwave.testdebit.info/5M/5M.zip" else AppConfig.downloadUrl

    with(activity.eventBus) {
        this.setSocketTimeout(1000)
        this.task.enabled = true
        this.task.startDownload(downloadUrl)
    }
}
