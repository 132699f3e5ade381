/*
 * Looks up four text views of a dialog under a ConstraintLayout root and passes them to
 * BaseOverlayPermissionDialogBinding. The public constructor maps the tree into a 5-slot array.
 * The private constructor casts the slots, registers itself on the root and marks a pass as due.
 * dirtyFlags is the only state: it is 1 from construction or invalidateAll until executeBindings
 * sets it to 0, and every access holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class OverlayPermissionDialogBinding extends BaseOverlayPermissionDialogBinding {
  /**
   * tv, tv_tips, tv_cancel and tv_sure map to slots 1 to 4, and slot 0 is the root.
   */
  public static final SparseIntArray CONFIRM_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    CONFIRM_VIEW_IDS =  new SparseIntArray();
    CONFIRM_VIEW_IDS.put(R.id.tv, 1);

    CONFIRM_VIEW_IDS.put(R.id.tv_tips, 2);

    CONFIRM_VIEW_IDS.put(R.id.tv_cancel, 3);

    CONFIRM_VIEW_IDS.put(R.id.tv_sure, 4);
  }

  public OverlayPermissionDialogBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 is the four ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, CONFIRM_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in CONFIRM_VIEW_IDS
  private OverlayPermissionDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base constructor takes the texts in the order tv, cancel, sure, tips, which is slots
      // 1, 3, 4 and 2.
      super(bindingComponent, root,  0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag( null );
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    // The pass this schedules runs executeBindings, which clears the flag.
    requestRebind();
  }

  @Override
  public void executeBindings()  {
    synchronized( this)  {
      // batch finished
      this.dirtyFlags =  0x0l;
    }
  }

  /**
   * Returns true while the flag is non-zero, meaning a pass is still due.
   */
  @Override
  public boolean hasPendingBindings()  {
    synchronized( this)  {
      if (this.dirtyFlags != 0L)  {
        return  true;
      }
    }
    return  false;
  }

  @Override
  public void invalidateAll()  {
    synchronized( this)  {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Claims every variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  /**
   * Returns false because no observable is registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
