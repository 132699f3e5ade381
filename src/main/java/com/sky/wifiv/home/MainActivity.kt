package com.sky.wifiv.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ads.NativeAdManager
import app.binding.BaseWifiMainBinding
import app.wifi.AutoRefreshWiFiCoroutine
import app.wifi.CheckOverlayPermissionLambda
import app.wifi.ConnectNetworkLambda
import app.wifi.NativeAdCoroutine
import app.wifi.PermissionListener
import app.wifi.RefreshListCoroutine
import app.wifi.WiFiUiBean
import app.wifi.WifiScanViewModel
import app.wifi2.NavigationClickListener
import app.wifi2.WifiListAdapter
import com.blankj.utilcode.util.NetworkUtils
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.WebActivity
import com.sky.wifiv.ad.SpaceWiFi
import com.sky.wifiv.base.BaseActivity
import com.sky.wifiv.networktest.ActivityNetworkTest
import com.sky.wifiv.securitytest.SecurityDetectActivity
import com.sky.wifiv.vpn.VPNMainActivity
import com.wifiprotection.pro.R
import kotlinx.coroutines.launch
import permission.PermissionUtils

/**
 * Home screen: the connected Wi-Fi, the nearby networks, the entries to the security check, the
 * speed test and the VPN, and the side menu.
 */
class MainActivity : BaseActivity<BaseWifiMainBinding>(R.layout.activity_main),
    NetworkUtils.OnNetworkStatusChangedListener {

    val viewModel by lazy { ViewModelProvider(this)[WifiScanViewModel::class.java] }

    /**
     * BSSID to the password last typed for it, to prefill the password dialog.
     */
    val savedPasswords = mutableMapOf<String, String>()

    /**
     * While true, onResume places a MAIN_HOME native ad. onStop sets it again when the app leaves
     * the foreground.
     */
    var adPending = true

    private val wifiAdapter = WifiListAdapter()

    private val storeLink by lazy { "https://play.google.com/store/apps/details?id=$packageName" }

    override fun initView() {
        binding.menuIcon.setOnClickListener(NavigationClickListener(binding))

        wifiAdapter.itemClickListener = ConnectNetworkLambda(this)
        binding.wifiList.layoutManager = LinearLayoutManager(this)
        binding.wifiList.adapter = wifiAdapter
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch { RefreshListCoroutine(this@MainActivity, binding)() }
        }

        viewModel.wifiList.observe(this) { list ->
            wifiAdapter.submitList(list)
            binding.nullListIcon.isVisible = list.isEmpty()
            binding.nullListTipsText.isVisible = list.isEmpty()
        }
        viewModel.connectedWifi.observe(this) { showConnectedWifi(it) }

        binding.securityLayout.setOnClickListener {
            startAfterClickAd(Intent(this, SecurityDetectActivity::class.java))
        }
        binding.networkTestLayout.setOnClickListener {
            startAfterClickAd(Intent(this, ActivityNetworkTest::class.java))
        }
        binding.vpnLayout.setOnClickListener {
            // The VPN screen connects at once unless the VPN is already up.
            startAfterClickAd(
                Intent(this, VPNMainActivity::class.java).putExtra("isAutoConnectV", !AppWiFi.isVpnConnected)
            )
        }

        binding.privacyText.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).putExtra("url", getString(R.string.privacy_url)))
        }
        binding.shareText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink))
        }
        binding.upgradeText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)))
        }
        binding.contactUsText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))))
        }

        CheckOverlayPermissionLambda(this)()
        lifecycleScope.launch { AutoRefreshWiFiCoroutine(viewModel)() }
    }

    /**
     * The step after the overlay permission check: ask for the location permissions the Wi-Fi scan
     * needs. PermissionListener refreshes the list once they are granted.
     */
    fun startConnectFlow() {
        PermissionUtils.request(
            this,
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            PermissionListener(this)
        )
    }

    /**
     * Shows the MAIN_CLICK ad first when one is loaded, and starts the screen once it closes.
     */
    private fun startAfterClickAd(intent: Intent) {
        val adShown = NativeAdManager.showAd(SpaceWiFi.MAIN_CLICK, this) {
            NativeAdManager.loadAd(SpaceWiFi.MAIN_CLICK)
            startActivity(intent)
        }
        if (!adShown) {
            startActivity(intent)
        }
    }

    private fun showConnectedWifi(wifi: WiFiUiBean?) {
        binding.connectedText.isVisible = wifi != null
        binding.connectedWifiLayout.isVisible = wifi != null
        binding.nameText.text = wifi?.ssid
        binding.lockIcon.isVisible = wifi?.isEncrypted == true
        binding.wifiText.text = wifi?.ssid ?: "No Wi-Fi"
        binding.statusText.text = if (wifi != null) "Connected" else "Not connected"
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        viewModel.refresh(true)
    }

    override fun onDisconnected() {
        viewModel.refresh(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1000: back from the overlay permission screen. 1025: back from the app's settings screen.
        if (requestCode == 1000 || requestCode == 1025) {
            startConnectFlow()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adPending) lifecycleScope.launch {
            NativeAdCoroutine(this@MainActivity)()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!AppWiFi.isForeground) {
            adPending = true
        }
    }
}
