/*
 * Puts message into the tips text of a dialog. Cancel only closes the dialog; sure opens the
 * system Wi-Fi settings screen and then closes it. The binding is inflated in onCreateView, which
 * runs before onViewCreated, so the lateinit field is set before any listener is attached. The
 * window background is made transparent before the root view is returned.
 */
package app.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.FourTextBase
import com.wifiprotection.pro.R

/**
 * Shows message and offers the system Wi-Fi settings, where the user can connect by hand. Without
 * a message it reports a failed connection.
 */
class MessageDialogFragment(
    private val message: String = "Failed to connect to Wi-Fi, whether to go to the mobile phone system to manually connect?"
) : DialogFragment() {
    private lateinit var binding: FourTextBase

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_connection_failed, container, false)

        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvTips.text = message
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSure.setOnClickListener {
            // startActivity runs before dismiss, while the fragment is still attached to its host.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dismiss()
        }
    }
}
