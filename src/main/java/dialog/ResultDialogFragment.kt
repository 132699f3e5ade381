/*
 * Base class for dialog fragments that read a Parcelable argument stored under "arg" and report
 * clicks through the Fragment Result API. Subclasses only fill the builder, and this fragment is
 * handed to them as the click listener. Each click routed here, and the final dismissal, sends the
 * index under "which" to the key named in "result".
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class ResultDialogFragment<Arg : Parcelable, Ret : Parcelable> : AppCompatDialogFragment(), DialogInterface.OnClickListener {

    /**
     * Throws on first use if the arguments lack "arg".
     */
    val arg by lazy { requireArguments().getParcelable<Arg>("arg")!! }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // a dismissal is reported like a click with which = 0
        onClick(null, 0)
    }

    override fun onClick(di: DialogInterface?, i: Int) {
        // With no "result" key in the arguments, clicks and dismissal send nothing.
        val result = requireArguments().getString("result") ?: return
        setFragmentResult(result, Bundle().apply { putInt("which", i) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
        configureBuilder(builder, this)
        return builder.create()
    }

    abstract fun configureBuilder(builder: AlertDialog.Builder, listener: DialogInterface.OnClickListener)

}
