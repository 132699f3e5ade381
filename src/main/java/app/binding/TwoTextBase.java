/*
 * Stores only tvCancel and tvSure as public final fields; the tv and tvTips arguments are accepted
 * but kept nowhere, so callers reach just those two views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBase extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvSure;

  public TwoTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView tvCancel, TextView tvSure, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }
}
