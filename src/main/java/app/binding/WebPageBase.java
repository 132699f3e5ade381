/*
 * Stores only ivBack and the WebView as public final fields; the iv and tvTitle arguments are
 * accepted but kept nowhere, so a caller loading a page reaches webView directly.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBase extends ViewDataBinding {
  public final ImageView ivBack;

  public final WebView webView;

  public WebPageBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, ImageView ivBack, AppCompatTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.webView = webView;
  }
}
