/*
 * Stores all four view arguments as public final fields so callers reach the row's views directly;
 * diver is typed only as View, so callers get no widget-specific methods for it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBase extends ViewDataBinding {
  public final View diver;

  public final ImageView ivLock;

  public final ImageView ivSign;

  public final TextView tvName;

  public IconTextBase(Object _bindingComponent, View _root, int _localFieldCount,
      View diver, ImageView ivLock, ImageView ivSign, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diver = diver;
    this.ivLock = ivLock;
    this.ivSign = ivSign;
    this.tvName = tvName;
  }
}
