/*
 * Abstract holder that exposes the cancel text, confirm text and tips text of a dialog as public
 * final fields. A subclass must pass the four text views in the order tv, cancel, sure, tips,
 * because only position links each argument to its field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {
  public final TextView cancelText;

  public final TextView sureText;

  public final TextView tipsText;

  /**
   * tv is not kept.
   */
  public BaseThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv, TextView cancelText, TextView sureText, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.tipsText = tipsText;
  }
}
