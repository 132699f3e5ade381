/*
 * Abstract holder that keeps the animation icon and back icon passed in by ImageBackBinding as
 * public final fields, so callers can reach them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBackImageBinding extends ViewDataBinding {
  public final AppCompatImageView animationIcon;

  public final ImageView backIcon;

  public BaseBackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animationIcon, AppCompatImageView ivIcon, ImageView ivBack, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationIcon = animationIcon;
    // backIcon takes the ivBack argument, which the subclass fills from the iv_back slot (1).
    this.backIcon = ivBack;
  }
}
