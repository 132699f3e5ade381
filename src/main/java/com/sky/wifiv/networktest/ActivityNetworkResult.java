/*
 * Shows the outcome of a network test passed in through intent extras: three delay readings in
 * milliseconds and a speed value. initView, called from BaseActivity.onCreate, writes the delays,
 * picks a game verdict from the delays and connectivity, and highlights a video quality row from
 * the speed. onResume launches a native ad refresh coroutine whenever needsRefresh is set, and
 * onStop sets the flag again when AppWiFi.isForeground is false.
 */
package com.sky.wifiv.networktest;

import android.annotation.SuppressLint;

import app.binding.BaseNetworkResultBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.wifi2.NavigationClickListener;
import app.networktest.RefreshNativeAdCoroutine;
import app.util.AppUtils;

import com.sky.wifiv.AppWiFi;
import com.sky.wifiv.base.BaseActivity;
import com.wifiprotection.pro.R;

public final class ActivityNetworkResult extends BaseActivity<BaseNetworkResultBinding> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts true so that the first onResume launches a refresh; in this class only onStop sets it
     * afterwards.
     */
    public boolean needsRefresh;

    public ActivityNetworkResult() {
        super(R.layout.activity_network_test_result);
        this.needsRefresh = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // -1 marks a delay that was not passed and is shown as "-1ms"; the verdict branches below
        // treat it as a failed measurement.
        int routerDelay = getIntent().getIntExtra("delay1", -1);
        int gameDelay = getIntent().getIntExtra("delay2", -1);
        int communityDelay = getIntent().getIntExtra("delay3", -1);
        // Defaults to 0 when missing; any value not above 0 skips the speed-based recommendation.
        long speed = getIntent().getLongExtra("speed", 0);
        BaseNetworkResultBinding binding = this.getBinding();
        binding.backIcon.setOnClickListener(new NavigationClickListener(this));
        binding.routerResultText.setText(routerDelay + "ms");
        binding.gameResultText.setText(gameDelay + "ms");
        binding.communityResultText.setText(communityDelay + "ms");
        // Excellent needs both the game and community delays measured and below 40 ms and 30 ms;
        // e.g. game 35 with community 25 qualifies, while game 35 with community 30 falls through
        // to the final fluent branch.
        if (communityDelay < 30 && gameDelay < 40 && gameDelay != -1 && communityDelay != -1) {
            binding.resultText.setText("The game can be played excellent");
        } else if ((gameDelay >= 60 || gameDelay == -1) && (communityDelay >= 70 || communityDelay == -1)) {
            if (AppUtils.isNetworkConnected(this)) {
                // While connected, the normal verdict still needs at least one reading; with all
                // three delays at -1 and speed 0 the test produced nothing, so an error is shown.
                if (routerDelay != -1 || gameDelay != -1 || communityDelay != -1 || speed != 0) {
                    binding.resultText.setText("The game can be played normally");
                } else {
                    binding.resultText.setText("Network Error!");
                }
            } else if (!AppUtils.isNetworkConnected(this)) {
                binding.resultText.setText("Network Error!");
            }
        } else {
            binding.resultText.setText("The game can be played flunet");
        }
        if (speed > 0) {
            // Speed is divided by 1024 in integer arithmetic; e.g. 512000 gives 500, which picks
            // the 1080P row.
            long kbPerSec = speed / 1024;
            // The ranges share their edges and are tested in order, so 400 picks 720P and 900
            // picks 1080P; anything under 100 falls to the 360P default. Each branch marks the
            // rows before the chosen one as enabled, the chosen one as recommended and later ones
            // as disabled. A divider is coloured blue only when the row after it is reached.
            if (100 <= kbPerSec && kbPerSec <= 400) {
                binding.videoSuggestionText.setText("According to your speed , We recommend 720P videos");
                binding.icon360.setImageResource(R.drawable.bg_video_enable);
                binding.text360.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon720.setImageResource(R.drawable.ic_recommend_video_p);
                binding.text720.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon1080.setImageResource(R.drawable.bg_video_disable_p);
                binding.text1080.setTextColor(this.getColor(R.color.color_BDE0EC));
                binding.icon4k.setImageResource(R.drawable.bg_video_disable_p);
                binding.text4k.setTextColor(this.getColor(R.color.color_BDE0EC));
                binding.divider360.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
                binding.divider720.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
                binding.divider1080.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
            } else if (400 <= kbPerSec && kbPerSec <= 900) {
                binding.videoSuggestionText.setText("According to your speed , We recommend 1080P videos");
                binding.icon360.setImageResource(R.drawable.bg_video_enable);
                binding.text360.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon720.setImageResource(R.drawable.bg_video_enable);
                binding.text720.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon1080.setImageResource(R.drawable.ic_recommend_video_p);
                binding.text1080.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon4k.setImageResource(R.drawable.bg_video_disable_p);
                binding.text4k.setTextColor(this.getColor(R.color.color_BDE0EC));
                binding.divider360.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
                binding.divider720.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
                binding.divider1080.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
            } else if (900 <= kbPerSec && kbPerSec <= Integer.MAX_VALUE) {
                binding.videoSuggestionText.setText("According to your speed , We recommend 4K videos");
                binding.icon360.setImageResource(R.drawable.bg_video_enable);
                binding.text360.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon720.setImageResource(R.drawable.bg_video_enable);
                binding.text720.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon1080.setImageResource(R.drawable.bg_video_enable);
                binding.text1080.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.icon4k.setImageResource(R.drawable.ic_recommend_video_p);
                binding.text4k.setTextColor(this.getColor(R.color.color_2CC5FF));
                binding.divider360.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
                binding.divider720.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
                binding.divider1080.setBackgroundColor(this.getColor(R.color.color_2CC5FF));
            } else {
                this.showRecommend360P();
            }
        } else if (!AppUtils.isNetworkConnected(this) && routerDelay == -1 && gameDelay == -1 && communityDelay == -1) {
            binding.videoSuggestionText.setText("The current network is error!");
            binding.icon360.setImageResource(R.drawable.bg_video_disable_p);
            binding.text360.setTextColor(this.getColor(R.color.color_BDE0EC));
            binding.icon720.setImageResource(R.drawable.bg_video_disable_p);
            binding.text720.setTextColor(this.getColor(R.color.color_BDE0EC));
            binding.icon1080.setImageResource(R.drawable.bg_video_disable_p);
            binding.text1080.setTextColor(this.getColor(R.color.color_BDE0EC));
            binding.icon4k.setImageResource(R.drawable.bg_video_disable_p);
            binding.text4k.setTextColor(this.getColor(R.color.color_BDE0EC));
            binding.divider360.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
            binding.divider720.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
            binding.divider1080.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
        } else {
            // Any other case with no positive speed, such as being connected with speed 0, falls
            // back to recommending 360P.
            this.showRecommend360P();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.needsRefresh) {
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RefreshNativeAdCoroutine(this).run(cont));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Another refresh is requested after a stop unless AppWiFi.isForeground is set.
        if (!AppWiFi.isForeground) {
            needsRefresh = true;
        }
    }

    /**
     * Shared 360P fallback: 360P is the recommended row, while every other row and all three
     * dividers are greyed out.
     */
    public final void showRecommend360P() {
        BaseNetworkResultBinding binding = this.getBinding();
        binding.videoSuggestionText.setText("According to your speed , We recommend 360P videos");
        binding.icon360.setImageResource(R.drawable.ic_recommend_video_p);
        binding.text360.setTextColor(this.getColor(R.color.color_2CC5FF));
        binding.icon720.setImageResource(R.drawable.bg_video_disable_p);
        binding.text720.setTextColor(this.getColor(R.color.color_BDE0EC));
        binding.icon1080.setImageResource(R.drawable.bg_video_disable_p);
        binding.text1080.setTextColor(this.getColor(R.color.color_BDE0EC));
        binding.icon4k.setImageResource(R.drawable.bg_video_disable_p);
        binding.text4k.setTextColor(this.getColor(R.color.color_BDE0EC));
        binding.divider360.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
        binding.divider720.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
        binding.divider1080.setBackgroundColor(this.getColor(R.color.color_BDE0EC));
    }
}
