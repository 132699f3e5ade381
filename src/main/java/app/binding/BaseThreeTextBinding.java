package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Fields shift by one against the parameters: firstText is tv2, secondText is tv3 and thirdText
   * is tvHas; tv1 is not kept.
   */
  public BaseThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3, TextView tvHas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = tv2;
    this.secondText = tv3;
    this.thirdText = tvHas;
  }
}
