/*
 * Lists VPN servers through ServerAdapter. Tapping one returns its name and country to the caller
 * with RESULT_OK and closes the screen. Back presses try to show the V_BACK ad loaded in initView:
 * the screen finishes from the ad's callback when the ad shows, or at once when it doesn't.
 */
package com.sky.wifiv.vpn

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListPageBase
import app.vpn.ServerAdapter
import app.wifi2.NavigationClickListener
import ads.NativeAdManager
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R

/**
 * 选择VPN服务
 */
class SelectedServiceActivity : BaseActivity<ListPageBase>(R.layout.activity_service_select) {

    private val serviceAdapter by lazy { ServerAdapter(supportFragmentManager) }

    override fun initView() {
        binding.ivBack.setOnClickListener(NavigationClickListener(this))
        binding.rvList.apply {
            adapter = serviceAdapter
            layoutManager = LinearLayoutManager(this@SelectedServiceActivity)
        }
        // The "name" and "country" extras are read by VPNMainActivity.onActivityResult under
        // request code 1000.
        serviceAdapter.onItemClick = { item ->
            setResult(RESULT_OK, Intent().apply {
                putExtra("name", item.name)
                putExtra("country",item.country)
            })
            finish()
        }

        NativeAdManager.loadAd(SpaceWiFi.V_BACK)
    }

    override fun onBackPressed() {
        val showOk = NativeAdManager.showAd(SpaceWiFi.V_BACK, this) {
           finish()
        }
        // When no ad is shown, no callback is passed to it, so the screen finishes here to avoid
        // staying stuck on back.
        if (!showOk) {
            finish()
        }
    }
}
