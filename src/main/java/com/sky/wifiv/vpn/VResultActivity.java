/*
 * Shows the VPN result screen. initView, run from BaseActivity.onCreate, fills in the name, wires
 * three click targets and switches to disconnected visuals when needed. onResume launches a native
 * ad refresh while needsRefresh is true, and onStop sets the flag again unless
 * AppWiFi.isForeground is set.
 */
package com.sky.wifiv.vpn;

import app.binding.StatusCardBase;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.vpn.VResultNativeAdKt;
import vpn.VResultClickListener;

import com.sky.wifiv.AppWiFi;
import com.sky.wifiv.base.BaseActivity;
import com.wifiprotection.pro.R;

/**
 * Result page showing the "name" extra and a status that depends on AppWiFi.isVpnConnected.
 */
public final class VResultActivity extends BaseActivity<StatusCardBase> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts true so that the first onResume launches an ad refresh.
     */
    public boolean needsRefresh;

    public VResultActivity() {
        super(R.layout.activity_v_result_page);
        this.needsRefresh = true;
    }

    @Override
    public void initView() {
        String name = this.getIntent().getStringExtra("name");
        StatusCardBase binding = this.getBinding();
        // One listener type serves all three views; the integer code 0, 1 or 2 tells
        // VResultClickListener which view was tapped.
        binding.ivBackArrow.setOnClickListener(new VResultClickListener(this, 0));
        binding.btnNetworkTest.setOnClickListener(new VResultClickListener(this, 1));
        binding.btnSecurity.setOnClickListener(new VResultClickListener(this, 2));
        binding.tvName.setText(name);
        // When AppWiFi.isVpnConnected is false, the disconnected background, icon and text replace
        // what the layout shows.
        if (!AppWiFi.isVpnConnected) {
            binding.ivBack.setBackgroundResource(R.drawable.ic_result_top_bg2);
            binding.ivStatus.setImageResource(R.drawable.ic_disconnected_v);
            binding.tvStatus.setText("Successful Disconnection");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // Launched in the lifecycle scope, so the refresh is cancelled if the activity is
            // destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VResultNativeAdKt.refreshNativeAd(this, cont));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Another refresh is requested after a stop unless AppWiFi.isForeground is set.
        if (!AppWiFi.isForeground) {
            this.needsRefresh = true;
        }
    }
}
