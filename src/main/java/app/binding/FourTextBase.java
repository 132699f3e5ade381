/*
 * Stores three of its four TextView arguments as public final fields, assigned once in the
 * constructor; the tv argument is accepted but kept nowhere, so callers cannot reach that view
 * through this class.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBase extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvSure;

  public final TextView tvTips;

  public FourTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView tvCancel, TextView tvSure, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
  }
}
