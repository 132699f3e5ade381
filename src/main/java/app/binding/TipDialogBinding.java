/*
 * Looks up four text views of a tip dialog under a ConstraintLayout root and passes them to
 * BaseTipDialogBinding. The public constructor builds a 5-slot array from the view tree. The
 * private constructor casts the slots, tags the root with the binding and schedules a pass.
 * dirtyFlags records whether that pass is still due, and it is only touched under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class TipDialogBinding extends BaseTipDialogBinding {
  /**
   * Slots 1 to 4 hold tv, tv_tips, tv_cancel and tv_sure, and slot 0 is the root.
   */
  public static final SparseIntArray TIP_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    TIP_VIEW_IDS =  new SparseIntArray();
    TIP_VIEW_IDS.put(R.id.tv, 1);

    TIP_VIEW_IDS.put(R.id.tv_tips, 2);

    TIP_VIEW_IDS.put(R.id.tv_cancel, 3);

    TIP_VIEW_IDS.put(R.id.tv_sure, 4);
  }

  public TipDialogBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 counts the four ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, TIP_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in TIP_VIEW_IDS
  private TipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1, 3, 4 and 2 map to the base parameters tvText, cancelText, sureText and tvTips.
      super(bindingComponent, root,  0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag( null );
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Only resets the pending flag to 0.
   */
  @Override
  public void executeBindings()  {
    synchronized( this)  {
      // batch finished
      this.dirtyFlags =  0x0l;
    }
  }

  @Override
  public boolean hasPendingBindings()  {
    synchronized( this)  {
      if (this.dirtyFlags != 0L)  {
        return  true;
      }
    }
    return  false;
  }

  /**
   * Sets the flag to 1 before scheduling, so hasPendingBindings is true until the pass runs.
   */
  @Override
  public void invalidateAll()  {
    synchronized( this)  {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  /**
   * Always false, since the local field count is 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
