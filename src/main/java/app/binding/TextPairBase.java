package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only tvCancel and tvSure; tv and tvTips fix argument positions. All four are
 * TextView.
 */
public abstract class TextPairBase extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvSure;

  public TextPairBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView tvCancel, TextView tvSure, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }
}
