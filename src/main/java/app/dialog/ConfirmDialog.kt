package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.BaseTipDialogBinding
import com.wifiprotection.pro.R

/**
 * Confirms switching servers while the VPN is connected, which drops the running connection. Sure
 * runs onSure, cancel runs onCancel; each then closes the dialog. The defaults let the system
 * recreate it; recreated, it has lost its callbacks and closes.
 */
class ConfirmDialog(
    private val onSure: () -> Unit = {},
    private val onCancel: () -> Unit = {}
) : DialogFragment() {
    private lateinit var binding: BaseTipDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_disconnected_v_tips, container, false)

        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the buttons close it, so the list selection is always either committed or restored.
        isCancelable = false
        binding.cancelText.setOnClickListener {
            onCancel.invoke()
            dismiss()
        }
        binding.sureText.setOnClickListener {
            onSure.invoke()
            dismiss()
        }
    }
}
