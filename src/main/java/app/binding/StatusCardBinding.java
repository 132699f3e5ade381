/*
 * Binds the status card screen: the static table gives thirteen layout ids slots 1 to 13, the
 * public constructor has mapBindings fill a fourteen-slot array with the root in slot 0, and the
 * private constructor casts the slots and passes them to StatusCardBase in its parameter order. No
 * variables or observed fields exist, so the only state is a dirty flag under this object's lock,
 * set on construction and by invalidateAll() and cleared by executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class StatusCardBinding extends StatusCardBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.iv2, 3);
    sViewsWithIds.put(R.id.iv_status, 4);
    sViewsWithIds.put(R.id.tv_status, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.btn_security, 7);
    sViewsWithIds.put(R.id.btn_network_test, 8);
    sViewsWithIds.put(R.id.iv3, 9);
    sViewsWithIds.put(R.id.tv1, 10);
    sViewsWithIds.put(R.id.iv4, 11);
    sViewsWithIds.put(R.id.tv2, 12);
    // card_parent takes the last slot, 13, though it is the third argument passed to the base.
    sViewsWithIds.put(R.id.card_parent, 13);
  }

  public StatusCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 is slot 0 for the root plus the thirteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private StatusCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The buttons come first (slots 8 then 7), then card_parent (13). The id tv1 in slot 10 fills
    // the base's tv parameter, and iv in slot 1 becomes ivBackArrow.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (CardView) bindings[13], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[11], (ImageView) bindings[2], (AppCompatImageView) bindings[4], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[5]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The tag under the data binding id lets the binding be found again from the root view.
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
    // Accepts any id and value, stores nothing, and reports the variable as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
