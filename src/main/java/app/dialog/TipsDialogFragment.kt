/*
 * Shows a dialog that the user can't cancel, with a message and two buttons. The labels, the
 * message and the click callbacks all come from the constructor.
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
import app.binding.BaseThreeTextBinding
import com.wifiprotection.pro.R

class TipsDialogFragment(
    private val message: String?,
    private val negativeStr: String = "Cancel",
    private val positiveText: String? = "Ok",
    private val sureClick: () -> Unit = {},
    private val cancelClick: () -> Unit = {},
) : DialogFragment() {
    private lateinit var binding: BaseThreeTextBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.tips_dialog, container, false)

        dialog?.window?.run {
            // Swaps the window's default background for a transparent one, so that only the
            // inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            // Back presses and touches outside don't close it, so only the two buttons dismiss it.
            isCancelable = false
            setCanceledOnTouchOutside(false)
        }

        binding.cancelText.text = negativeStr
        binding.cancelText.setOnClickListener {
            // Each button runs its callback before dismiss, so the callback runs while the dialog
            // is still attached.
            cancelClick.invoke()
            dismiss()
        }
        // A null positiveText gives the confirm button empty text.
        binding.sureText.text = positiveText
        binding.tipsText.text = message
        binding.sureText.setOnClickListener {
            sureClick.invoke()
            dismiss()
        }
    }
}
