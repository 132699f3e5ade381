/*
 * Inflates the overlay permission dialog, and onViewCreated gives its cancel and sure texts click
 * listeners. Sure calls onSure before dismiss, so the caller's action runs while the fragment is
 * still attached. The window background is made transparent before the root view is returned.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.BaseOverlayPermissionDialogBinding
import com.wifiprotection.pro.R

/**
 * Asks to open the "display over other apps" permission screen. Sure runs onSure, cancel only
 * closes the dialog.
 */
class OverlayPermissionDialogFragment(private val onSure: () -> Unit) : DialogFragment() {
    private lateinit var binding: BaseOverlayPermissionDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_open_system_alert_permission, container, false)

        // dialog is null when the fragment is not shown as a dialog, and then this step is
        // skipped.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener {
            dismiss()
        }
        binding.sureText.setOnClickListener {
            onSure.invoke()
            dismiss()
        }
    }
}
