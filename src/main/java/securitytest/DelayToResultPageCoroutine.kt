/*
 * Polls once a second until 6000 ms have passed since activity.startTime, then opens the result
 * page.
 */
package securitytest

import com.sky.wifiv.securitytest.SecurityDetectActivity
import kotlinx.coroutines.delay

/**
 * 停留最少 6 秒後進入結果頁
 */
suspend fun delayToResultPage(activity: SecurityDetectActivity) {
    // 保證檢測畫面至少顯示 6 秒
    while (System.currentTimeMillis() - activity.startTime < 6000L) {
        delay(1000)
    }
    activity.openResult()
}
