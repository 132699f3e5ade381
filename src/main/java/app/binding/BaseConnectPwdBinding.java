/*
 * Abstract holder for the ten views of a password-entry card, which ConnectPwdBinding fills once
 * in its constructor and exposes as public final fields. It holds no state beyond these references
 * and does no work of its own. Only argument position links each view to its field, and many of
 * the arguments share a type, so the subclass's casts must follow this exact order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConnectPwdBinding extends ViewDataBinding {
  public final CardView cardParent;

  public final View divider;

  public final AppCompatEditText pwdEdit;

  public final AppCompatImageView clearIcon;

  public final AppCompatImageView pwdToggleIcon;

  /**
   * rootLayout is the layout root, which the subclass takes from slot 0 of its bindings array
   * rather than from the id map.
   */
  public final ConstraintLayout rootLayout;

  public final View tipNullView;

  public final TextView cancelText;

  public final TextView connectText;

  public final TextView ssidText;

  public BaseConnectPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardParent, View divider, AppCompatEditText pwdEdit,
      AppCompatImageView clearIcon, AppCompatImageView pwdToggleIcon,
      ConstraintLayout rootLayout, View tipNullView, TextView cancelText, TextView connectText,
      TextView ssidText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.divider = divider;
    // pwdEdit is the only editable view here, taken from the et_pwd slot (2).
    this.pwdEdit = pwdEdit;
    this.clearIcon = clearIcon;
    this.pwdToggleIcon = pwdToggleIcon;
    this.rootLayout = rootLayout;
    this.tipNullView = tipNullView;
    this.cancelText = cancelText;
    this.connectText = connectText;
    this.ssidText = ssidText;
  }
}
