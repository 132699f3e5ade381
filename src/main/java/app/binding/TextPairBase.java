package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only tvFirst and tvSecond; tvTitle and tvNote fix argument positions. All four are
 * TextView.
 */
public abstract class TextPairBase extends ViewDataBinding {
  public final TextView tvFirst;

  public final TextView tvSecond;

  public TextPairBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvFirst, TextView tvSecond, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }
}
