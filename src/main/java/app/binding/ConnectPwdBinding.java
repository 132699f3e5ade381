/*
 * Looks up nine views of a password-entry card plus its ConstraintLayout root and passes them to
 * BaseConnectPwdBinding. The public constructor maps the view tree into an array. The private
 * constructor casts each slot into the base fields, attaches the binding to the root and flags a
 * pending pass. The only shared state is dirtyFlags, which is 1 while a pass is due and 0 after
 * executeBindings, and every access to it is guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class ConnectPwdBinding extends BaseConnectPwdBinding {
  /**
   * Maps each view id to its array slot, from 1 to 9; slot 0 is kept for the root.
   */
  public static final SparseIntArray CONNECT_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    CONNECT_VIEW_IDS =  new SparseIntArray();
    CONNECT_VIEW_IDS.put(R.id.tv_ssid, 1);

    CONNECT_VIEW_IDS.put(R.id.et_pwd, 2);

    CONNECT_VIEW_IDS.put(R.id.iv_clear, 3);

    CONNECT_VIEW_IDS.put(R.id.iv_pwd_show_or_hide, 4);

    CONNECT_VIEW_IDS.put(R.id.tip_null_view, 5);

    CONNECT_VIEW_IDS.put(R.id.diver, 6);

    CONNECT_VIEW_IDS.put(R.id.tv_cancel, 7);

    CONNECT_VIEW_IDS.put(R.id.tv_connect, 8);

    CONNECT_VIEW_IDS.put(R.id.card_parent, 9);
  }

  public ConnectPwdBinding(DataBindingComponent bindingComponent, View root) {
    // The size 10 is the nine ids in CONNECT_VIEW_IDS plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, CONNECT_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in CONNECT_VIEW_IDS
  private ConnectPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the base constructor's order, not slot order: card_parent (slot 9)
      // comes first, the root (slot 0) is sixth, and tv_ssid (slot 1) is last.
      super(bindingComponent, root,  0, (CardView) bindings[9], (View) bindings[6], (AppCompatEditText) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[5], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[1]);
        // This uses the field the super call just assigned, so it must come after that call; it
        // clears the plain tag on the root.
        this.rootLayout.setTag( null );
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Clears the dirty flag under the lock; no view values are set because this binding has no
   * variables or expressions.
   */
  @Override
  public void executeBindings()  {
    synchronized( this)  {
      // batch finished
      this.dirtyFlags =  0x0l;
    }
  }

  /**
   * Returns true from construction or invalidateAll until the next executeBindings.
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

  /**
   * Marks a pass as due again and schedules it.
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
   * The local field count passed to super is 0, so no observable is ever registered and this
   * always reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
