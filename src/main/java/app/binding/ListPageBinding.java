/*
 * Binds a list page layout: the static table maps iv, iv_back, tv_title and rv to slots 1 to 4,
 * the public constructor has mapBindings fill a five-slot array, and the private constructor casts
 * each slot and passes it to ListPageBase. A single dirty flag guarded by this object's lock
 * tracks pending work, set on construction and by invalidateAll() and cleared by
 * executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wifiprotection.pro.R;

public class ListPageBinding extends ListPageBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.rv, 4);
  }

  public ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 5 covers slot 0 for the root plus slots 1 to 4 from the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private ListPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (rv) is passed before slot 3 (tv_title) because ListPageBase lists the RecyclerView
    // ahead of the title.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[4], (AppCompatTextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The tag lets the binding be found later from its root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Clears every flag under the lock shared with hasPendingBindings(), so a concurrent
   * hasPendingBindings() sees either the old value or zero.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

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
