/*
 * Binds the dialog_disconnect_the_wifi layout to its four TextViews, with no variables or
 * expressions. The public constructor maps ids to slots through sViewsWithIds. The private
 * constructor casts those slots into the base's parameter order, tags the root and marks a rebind
 * pending. mDirtyFlags is the only state. The constructor and invalidateAll set it to 1,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero, all under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

/**
 * Binding of dialog_disconnect_the_wifi: the same four TextViews as the other text dialogs.
 */
public class DisconnectWifiDialogBinding extends TextPairBase {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds -1 only until the private constructor sets it to 1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv, 1);
    sViewsWithIds.put(R.id.tv_tips, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_sure, 4);
  }

  public DisconnectWifiDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Count 5 covers slot 0 for the root and 1 to 4 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DisconnectWifiDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in as 1, 3, 4, 2 for tv (tv), tvCancel (tv_cancel), tvSure (tv_sure) and
    // tvTips (tv_tips).
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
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

  /**
   * Reports every variable as accepted, though nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  /**
   * No local fields are observed, because the count passed to the base is 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
