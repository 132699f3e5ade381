/*
 * Stores only the ProgressBar argument, as progressBar; the iv image view is accepted but kept
 * nowhere, so callers reach just the bar.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBase extends ViewDataBinding {
  public final ProgressBar progressBar;

  public ProgressBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progress;
  }
}
