/*
 * Counts started activities to tell when the app goes to the background, and reopens
 * SplashActivity with isHotReboot set when the user comes back after at least three seconds away
 * and AppWiFi.showResumeAd allows it. Only onActivityStarted and onActivityStopped act: they share
 * lastStopTime and activityCount and write AppWiFi.isForeground, while the other callbacks only
 * log. An ad activity is finished if the app is still in the background 2.5 seconds after that
 * activity stopped.
 */
package app.wifi2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdActivity
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.splash.SplashActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    // 标识最后进入后台的时间戳。当为-1时表明前台有Activity，不将它计算为热启动
    var lastStopTime: Long = -1

    // 标识前台的 Activity 数量。通过 onActivityStarted 和 onActivityStopped 修改。
    var activityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.i("WifiPA", "onActivityCreated activity==$activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.i("WifiPA", "onActivityDestroyed activity==$activity")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.i("WifiPA", "onActivityPaused activity==$activity")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.i("WifiPA", "onActivityResumed activity==$activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.i("WifiPA", "onActivitySaveInstanceState activity==$activity")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.i("WifiPA", "onActivityStarted activity==$activity")
        //返回APP时，启动广告显示逻辑
        if (lastStopTime != -1L && System.currentTimeMillis() - lastStopTime >= 3 * 1000 && AppWiFi.showResumeAd) {
            // Setting -1 here means the re-arm check below does not run on a start that opens the
            // splash.
            lastStopTime = -1
            //到达指定时间，跳转出广告
            if (activity !is SplashActivity) {
                val bundleHot = Bundle()
                bundleHot.putBoolean("isHotReboot", true)
                val intent = Intent(activity, SplashActivity::class.java)
                intent.putExtras(bundleHot)
                activity.startActivity(intent)
            }
        }
        // A return from the background re-arms the hot start that one trip to settings skipped.
        if (lastStopTime != -1L) AppWiFi.showResumeAd = true
        //前台已启动
        AppWiFi.isForeground = true
        //重置后台时间戳，并计数前台 Activity
        lastStopTime = -1L
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i("WifiPA", "onActivityStopped activity==$activity")
        //应用仍在后台时，延迟关闭 AdActivity
        if (activity is AdActivity) {
            // The coroutine is launched before the count drops, so when it resumes, lastStopTime
            // holds the background time unless an activity started in the meantime. Each stop of
            // an ad activity launches its own coroutine.
            CoroutineScope(Dispatchers.Main).launch {
                delay(2500)
                if (lastStopTime != -1L && !AppWiFi.isForeground && !activity.isFinishing) {
                    Log.i("WifiPA", "onActivityStopped finish-->$activity")
                    activity.finish()
                }
            }
        }

        // When the app switches between activities, the new one starts before the old one stops,
        // so the count goes 1, 2, 1 and never reaches zero. Only a real move to the background
        // brings it to zero.
        activityCount--
        //当前页面关闭
        if (activityCount <= 0) {
            //当前无前台 Activity
            AppWiFi.isForeground = false
            //再记录时间进后台
            lastStopTime = System.currentTimeMillis()
        }
    }
}
