package app.dialog

import ads.NativeAdManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.BaseConnectPwdBinding
import com.sky.wifiv.ad.SpaceWiFi
import com.wifiprotection.pro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes its callbacks through the constructor. connectText passes the typed text to onConnect
 * and cancelText calls onCancel, and each then dismisses the dialog. The defaults let the system
 * recreate it; recreated, it has lost its callbacks and closes.
 */
class PasswordDialogFragment(
    private val ssid: String = "",
    private val savedPassword: String = "",
    private val showCancel: Boolean = false,
    @JvmField val onCancel: () -> Unit = {},
    private val onConnect: (String) -> Unit = {}
) : DialogFragment() {
    lateinit var binding: BaseConnectPwdBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the layout draws its own background.
        setStyle(STYLE_NO_FRAME, R.style.dialog_input_pwd)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_input_wifi_pwd, container, false
        )

        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_NOTHING keeps the window from resizing or panning when the soft keyboard
            // opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in lifecycleScope, so polling is cancelled with the fragment. Each onStart starts a
        // fresh load and poll.
        lifecycleScope.launch {
            var isLoadSuccess = false
            NativeAdManager.loadAd(SpaceWiFi.MAIN_POPUP, adLimit = {
                isLoadSuccess = true
            })
            // Gives the load a head start before the first poll.
            delay(300)
            // Poll for a ready native ad while the dialog is still showing
            while (!isLoadSuccess && dialog?.isShowing == true) {
                val nativeAdView = NativeAdManager.inflateNativeAd(
                    SpaceWiFi.MAIN_POPUP, layoutInflater,
                    R.layout.ad_layout_input_pwd_native
                )
                if (nativeAdView == null) {
                    // Retries every 200 ms. The loop also ends once the dialog stops showing or
                    // adLimit sets the flag.
                    delay(200)
                } else {
                    // Clearing first keeps a repeated onStart from stacking a second ad view in
                    // the container.
                    binding.cardParent.removeAllViews()
                    binding.cardParent.addView(nativeAdView)
                    NativeAdManager.loadAd(SpaceWiFi.MAIN_POPUP)
                    break
                }
            }
        }
    }

    /**
     * Side margins are 28dp each, rounded with +0.5f. At density 2.75 that is 28 * 2.75 + 0.5 =
     * 77.5, giving 77 px.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            // Back presses and outside taps cannot close it, so only the buttons dismiss it.
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        (binding.rootLayout.layoutParams as FrameLayout.LayoutParams).setMargins(
            (Resources.getSystem().displayMetrics.density * 28f + 0.5f).toInt(), 0,
            (Resources.getSystem().displayMetrics.density * 28f + 0.5f).toInt(), 0
        )
        binding.ssidText.text = ssid

        binding.clearIcon.setOnClickListener {
            binding.pwdEdit.setText("")
        }

        // The settings shortcut appears only on API 29 and up, where the field is not pre-filled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.tipNullView.isVisible = true
            binding.tipNullView.setOnClickListener {
                // open the system Wi-Fi settings
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }

        binding.pwdToggleIcon.setOnClickListener {
            binding.pwdToggleIcon.isSelected = !binding.pwdToggleIcon.isSelected
            // A null transformation shows plain text, and the icon's selected state tracks that.
            binding.pwdEdit.transformationMethod =
                if (binding.pwdToggleIcon.isSelected) null else PasswordTransformationMethod.getInstance()
        }
        binding.connectText.setOnClickListener {
            onConnect.invoke(binding.pwdEdit.text.toString())
            dismiss()
        }

        binding.cancelText.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        // Below API 29 the field starts with savedPassword. The selection is posted so the cursor lands at
        // the end after the text is laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.pwdEdit.setText(savedPassword)
            binding.pwdEdit.post {
                binding.pwdEdit.setSelection(binding.pwdEdit.length())
            }
        }
    }
}
