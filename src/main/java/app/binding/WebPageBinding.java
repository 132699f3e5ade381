/*
 * Binds a web page layout: the static table maps iv, iv_back, tv_title and web_view to slots 1 to
 * 4, mapBindings fills a five-slot array with the root in slot 0, and the private constructor
 * passes the four views to WebPageBase in slot order. No data is bound, so the only state is a
 * dirty flag under this object's lock, set on construction and by invalidateAll() and cleared by
 * executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class WebPageBinding extends WebPageBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.web_view, 4);
  }

  public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Unlike the list page binding, the slot order here matches WebPageBase's parameter order, 1
    // to 4.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2], (AppCompatTextView) bindings[3], (WebView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * True while any flag bit is set; the check runs under the same lock as executeBindings().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // requestRebind() schedules executeBindings(), which clears the flag set just above.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
