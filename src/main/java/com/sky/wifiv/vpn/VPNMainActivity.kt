/*
 * Main VPN screen. It binds to the shadowsocks background service in initView and unbinds in
 * onDestroy. onStateChanged turns each service state into ViewModel work, saved server choices,
 * analytics events and UI. It compares the new state with two remembered states: viewModel.state,
 * used for committing the server choice, and currentState, used for events and for the result
 * screen. Connect and disconnect requests all go through vpnPrepareLauncher. If the screen pauses
 * mid-transition, onPause forces the opposite end state through onStateChanged.
 */
package com.sky.wifiv.vpn

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.bg.BaseService.State.Connected
import com.github.shadowsocks.bg.BaseService.State.Connecting
import com.github.shadowsocks.bg.BaseService.State.Idle
import com.github.shadowsocks.bg.BaseService.State.Stopped
import com.github.shadowsocks.bg.BaseService.State.Stopping
import com.google.firebase.analytics.FirebaseAnalytics
import com.sky.wifiv.AppWiFi
import com.sky.wifiv.base.BaseActivity
import com.wifiprotection.pro.R
import contract.StartContract
import app.binding.BaseVpnMainBinding
import app.vpn.ConnectAdAction
import app.vpn.StateChangeAction
import app.vpn.VpnServiceConnection
import app.vpn.VpnViewModel
import app.vpn.refreshNativeAd
import app.vpn.connect
import kotlinx.coroutines.launch
import prefs.AppPrefs
import result.VpnPermissionCallback

/**
 * VPN主页面
 */
class VPNMainActivity : BaseActivity<BaseVpnMainBinding>(R.layout.activity_v_main){

    /**
     * While true, no result screen opens on connect or disconnect, and onPause does not roll back
     * an unfinished transition.
     */
    var isShowConnectionAd = false
    /**
     * Comes from the "isAutoConnectV" extra. It is used up on the first onStateChanged call, which
     * launches one connect request.
     */
    var isAutoConnect = false
    private val connectionManager by lazy { VpnServiceConnection(this) }
    val viewModel by lazy { ViewModelProvider(this)[VpnViewModel::class.java] }

    /**
     * The state last applied by onStateChanged. It decides which taps count, whether touches are
     * swallowed, and which analytics event matches a transition.
     */
    var currentState = BaseService.State.Idle
    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    private val vpnPrepareLauncher = registerForActivityResult(
        StartContract(1),
        VpnPermissionCallback(this)
    )
    /**
     * Starts true, so the first onResume refreshes the native ad. onStop sets it to true again
     * when the whole app has gone to the background.
     */
    var needsRefresh = true

    override fun initView(){
        binding.ivBack.setOnClickListener { finish() }
        binding.ivService.setOnClickListener {
            startActivityForResult(
                Intent(this, SelectedServiceActivity::class.java),
                1000
            )
        }
        binding.cardConnection.setOnClickListener {
            // Taps only act in Stopped or Connected, and are ignored in Idle and during
            // transitions. In Stopped, the labels on screen become the pending choice, falling
            // back to "Fast Server", so a connect uses the server shown.
            if (currentState != BaseService.State.Stopped && currentState != BaseService.State.Connected) return@setOnClickListener
            if (currentState == BaseService.State.Stopped) {
                viewModel.selectedService = viewModel.titleLiveData.value ?: "Fast Server"
                viewModel.selectedSubtitle = viewModel.subtitleLiveData.value ?: "Fast Server"
            }
            vpnPrepareLauncher.launch(null)
        }
        binding.ivStatus.setOnClickListener {
            // Same rule as the card tap above, so a change to one handler must be mirrored in the
            // other.
            if (currentState != BaseService.State.Stopped && currentState != BaseService.State.Connected) return@setOnClickListener
            if (currentState == BaseService.State.Stopped) {
                viewModel.selectedService = viewModel.titleLiveData.value ?: "Fast Server"
                viewModel.selectedSubtitle = viewModel.subtitleLiveData.value ?: "Fast Server"
            }
            vpnPrepareLauncher.launch(null)
        }
        isAutoConnect = intent.getBooleanExtra("isAutoConnectV", false)

        viewModel.titleLiveData.observe(this){binding.tvServiceName.text = it}
        viewModel.subtitleLiveData.observe(this){
            // A single subtitle value fills both the formatted tip text and the country label.
            binding.tvServiceTip.text = getString(R.string.start_fast_tls, it)
            binding.tvCountry.text = it
        }

        viewModel.onAdReady = ConnectAdAction(this)

        connectionManager.onStateChanged = StateChangeAction(this)
        // Binding starts the flow of service states. onDestroy disconnects using the same context.
        connectionManager.connection.connect(connectionManager.context, connectionManager)
    }

    /**
     * Both passes read the old states before they are overwritten: viewModel.state is assigned
     * between the passes, and currentState at the end. Swapping these steps would make each
     * transition look like a repeat of the same state.
     */
    fun onStateChanged(state: BaseService.State) {
        Log.i("WifiPA", "stateChange $state --mCurState=$currentState  isShowConnectionAd$isShowConnectionAd --isResume$resumed")
        when (state) {
            Connecting -> {
                // The connect work is kept in viewModel.job inside viewModelScope, so it belongs
                // to the ViewModel rather than to this activity.
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.connect()
                }

            }
            Connected -> {
                AppWiFi.isVpnConnected = true
                // The pending choice is only committed to the labels, AppPrefs and
                // selectedServerLabel when the state goes from Connecting to Connected. A
                // Connected that arrives without a prior Connecting leaves them unchanged.
                if (viewModel.state == Connecting) {
                    viewModel.titleLiveData.value = viewModel.selectedService
                    viewModel.subtitleLiveData.value = viewModel.selectedSubtitle
                    AppPrefs.serverName = viewModel.selectedService
                    AppPrefs.country = viewModel.selectedSubtitle
                    viewModel.selectedServerLabel = viewModel.selectedService
                }
            }
            Stopping -> {
                viewModel.job = viewModel.viewModelScope.launch {
                    viewModel.disconnect()
                }
            }
            Stopped -> {
                AppWiFi.isVpnConnected = false
                // Unlike a connect, a disconnect leaves selectedServerLabel as it was. The result
                // screen therefore names the server that was just left.
                if (viewModel.state == Stopping) {
                    viewModel.titleLiveData.value = viewModel.selectedService
                    viewModel.subtitleLiveData.value = viewModel.selectedSubtitle
                    AppPrefs.serverName = viewModel.selectedService
                    AppPrefs.country = viewModel.selectedSubtitle
                }
            }
            else -> {}
        }

        viewModel.state = state

        when (state) {
            Idle -> {
                showIdleState()
            }
            Connecting -> {
                binding.tvConnection.text = "Connecting\u2026"
                binding.ivStatus.visibility = View.INVISIBLE
                binding.lottieAnimation.visibility = View.VISIBLE
                binding.lottieAnimation.playAnimation()
            }
            Connected -> {
                // For Connecting to Connected, "wp_vpn_succ" is logged once. VResultActivity opens
                // only if the screen is resumed and no connection ad is flagged, and it receives
                // selectedServerLabel as "name".
                if (currentState == Connecting) {
                    val params = Bundle()
                    Log.i("FunctionManagement", "event wp_vpn_succ")
                    FirebaseAnalytics.getInstance(AppWiFi.instance).logEvent("wp_vpn_succ", params)
                    if (resumed && !isShowConnectionAd) {
                        val bundle = Bundle().apply {
                            putString("name", viewModel.selectedServerLabel)
                        }
                        Intent(this, VResultActivity::class.java).apply {
                            putExtras(bundle)
                        }.run { startActivity(this) }
                    }
                }

                binding.tvConnection.setBackgroundColor(getColor(R.color.color_37C391))
                binding.tvConnection.text = "Connected"
                binding.ivStatus.setImageResource(R.drawable.ic_status_connected)
                binding.ivStatus.visibility = View.VISIBLE
                binding.lottieAnimation.visibility = View.GONE
                binding.lottieAnimation.cancelAnimation()
            }
            Stopping -> {
                binding.tvConnection.text = "Disconnecting\u2026"
                binding.ivStatus.visibility = View.INVISIBLE
                binding.lottieAnimation.visibility = View.VISIBLE
                binding.lottieAnimation.playAnimation()
            }
            Stopped -> {
                // Stopping to Stopped counts as a disconnect and may open the result screen.
                // Connecting to Stopped counts as a failure and only logs "wp_vpn_fail".
                if (currentState == Stopping) {
                    val params = Bundle()
                    Log.i("FunctionManagement", "event wp_vpn_dis")
                    FirebaseAnalytics.getInstance(AppWiFi.instance).logEvent("wp_vpn_dis", params)
                    if (resumed && !isShowConnectionAd) {
                        val bundle = Bundle().apply {
                            putString("name", viewModel.selectedServerLabel)
                        }
                        Intent(this, VResultActivity::class.java).apply {
                            putExtras(bundle)
                        }.run { startActivity(this) }
                    }
                } else if (currentState == Connecting) {
                    val params = Bundle()
                    Log.i("FunctionManagement", "event wp_vpn_fail")
                    FirebaseAnalytics.getInstance(AppWiFi.instance).logEvent("wp_vpn_fail", params)
                }

                showIdleState()
            }
            else -> { }
        }
        currentState = state

        // Runs once, after the first state has been applied, so the connect request starts from a
        // known state.
        if (isAutoConnect) {
            isAutoConnect = false
            vpnPrepareLauncher.launch(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the server list, which uses request code 1000, count here. A missing
        // name or country falls back to "Fast Server", and the connect request starts right away.
        if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
            val country = data.getStringExtra("country") ?: "Fast Server"
            viewModel.selectedService = data.getStringExtra("name") ?: "Fast Server"
            viewModel.selectedSubtitle = country
            vpnPrepareLauncher.launch(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.connection.disconnect(connectionManager.context)
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) lifecycleScope.launch {
            refreshNativeAd(this@VPNMainActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set to 500 ms while the screen is started, and reset to 0 in onStop.
        connectionManager.connection.bandwidthTimeout = 500L
    }

    override fun onStop() {
        super.onStop()
        connectionManager.connection.bandwidthTimeout = 0L
        if (!AppWiFi.isForeground) {
            needsRefresh = true
        }
    }

    /**
     * 显示断开状态
     */
    private fun showIdleState() {
        binding.tvConnection.setBackgroundColor(getColor(R.color.white))
        binding.tvConnection.text = "Connect"
        binding.ivStatus.setImageResource(R.drawable.ic_status_stopped)
        binding.ivStatus.visibility = View.VISIBLE
        binding.lottieAnimation.visibility = View.GONE
        binding.lottieAnimation.cancelAnimation()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val state = currentState
        // While Connecting or Stopping, every touch is consumed before it reaches any view, so no
        // taps can start a second transition.
        return if (state == Stopping || state == Connecting) {
            true
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onPause() {
        super.onPause()
        if (isShowConnectionAd) {
           return
        }
        // A transition left unfinished by pausing is forced to its opposite end. Connecting
        // becomes Stopped, which logs "wp_vpn_fail" and shows the idle UI. Stopping becomes
        // Connected, which logs nothing because currentState is not Connecting.
        when (currentState) {
            Connecting -> {
                viewModel.resetState()
                onStateChanged(Stopped)
            }
            Stopping -> {
                viewModel.resetState()
                onStateChanged(Connected)
            }
            else -> {

            }
        }
    }
}
