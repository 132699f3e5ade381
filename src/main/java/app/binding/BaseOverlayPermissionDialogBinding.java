/*
 * Abstract holder that keeps the cancel and confirm text views of a four-text dialog as public
 * final fields; OverlayPermissionDialogBinding fills it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOverlayPermissionDialogBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView sureText;

  public BaseOverlayPermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText, TextView cancelText, TextView sureText, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    // cancelText and sureText are the second and third constructor arguments, which the subclass
    // fills from the tv_cancel and tv_sure slots.
    this.cancelText = cancelText;
    this.sureText = sureText;
  }
}
