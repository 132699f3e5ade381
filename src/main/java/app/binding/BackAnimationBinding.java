/*
 * Looks up four views under a ConstraintLayout root (iv_back, animation, iv and tv1) and passes
 * them to BaseBackAnimationBinding. The public constructor walks the view tree once into an array.
 * The private constructor casts the array slots into the base fields, attaches itself to the root
 * and marks itself dirty. The only state is dirtyFlags: construction and invalidateAll set it to
 * 1, executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class BackAnimationBinding extends BaseBackAnimationBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; the slots start at 1
   * because slot 0 holds the layout root.
   */
  public static final SparseIntArray ANIMATION_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    ANIMATION_VIEW_IDS =  new SparseIntArray();
    ANIMATION_VIEW_IDS.put(R.id.iv_back, 1);

    ANIMATION_VIEW_IDS.put(R.id.animation, 2);

    ANIMATION_VIEW_IDS.put(R.id.iv, 3);

    ANIMATION_VIEW_IDS.put(R.id.tv1, 4);
  }

  public BackAnimationBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 is the four mapped ids plus slot 0 for the root, so adding an id to the map means
    // raising this size with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ANIMATION_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in ANIMATION_VIEW_IDS
  private BackAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base constructor takes its arguments in its own order, so the animation view (slot 2)
      // is passed before iv_back (slot 1). Each cast must match the view's real type in the
      // layout, or construction throws a ClassCastException.
      super(bindingComponent, root,  0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag( null );
    // The binding is stored under the dataBinding tag so that it can be found again from the root
    // view.
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    // Schedules a binding pass, which runs executeBindings and clears the flag that was set just
    // above.
    requestRebind();
  }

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

  @Override
  public void invalidateAll()  {
    synchronized( this)  {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Reports every variable id as handled and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
