/*
 * Looks up a country row's icon, label and checked mark under a ConstraintLayout root and passes
 * them to BaseCountryItemBinding. The public constructor walks the row's views into a 4-slot
 * array. The private constructor casts them, registers the binding on the root and requests a
 * pass. dirtyFlags tracks whether a pass is pending, and every read or write of it holds the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class CountryItemBinding extends BaseCountryItemBinding {
  /**
   * Ids map to slots 1 to 3, and slot 0 is the root.
   */
  public static final SparseIntArray COUNTRY_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    COUNTRY_VIEW_IDS =  new SparseIntArray();
    COUNTRY_VIEW_IDS.put(R.id.iv_country, 1);

    COUNTRY_VIEW_IDS.put(R.id.tv_country, 2);

    COUNTRY_VIEW_IDS.put(R.id.iv_checked, 3);
  }

  public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
    // The size 4 is the three ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, COUNTRY_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in COUNTRY_VIEW_IDS
  private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base constructor takes iv_checked (slot 3) before iv_country (slot 1).
      super(bindingComponent, root,  0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.rootLayout.setTag( null );
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    // Requests a pass so that executeBindings runs and clears the flag set just above.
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
   * Is true from construction or invalidateAll until executeBindings sets the flag to 0.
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
   * Accepts any variable id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  /**
   * Always false, since no fields are observed (the local field count is 0).
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
