/*
 * Binds the VPN main screen: the static table assigns its layout ids to slots, the public
 * constructor has ViewDataBinding.mapBindings walk the root and fill an array of views, and the
 * private constructor casts each slot and passes it to BaseVpnMainBinding. Nothing is bound from
 * data, so state is one dirty flag under this object's lock. Construction and invalidateAll() set
 * it and schedule a rebind through requestRebind(), executeBindings() clears it, and
 * hasPendingBindings() reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wifiprotection.pro.R;

/**
 * Maps fourteen ids to slots 1 to 14 and hands them to the base in its parameter order.
 */
public class VpnMainBinding extends BaseVpnMainBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_service, 3);
    sViewsWithIds.put(R.id.iv_country, 4);
    sViewsWithIds.put(R.id.tv_country, 5);
    sViewsWithIds.put(R.id.iv_next, 6);
    sViewsWithIds.put(R.id.iv_center, 7);
    sViewsWithIds.put(R.id.iv_status, 8);
    sViewsWithIds.put(R.id.lottieAnimation, 9);
    sViewsWithIds.put(R.id.connection, 10);
    sViewsWithIds.put(R.id.tv_connection, 11);
    sViewsWithIds.put(R.id.card_parent, 12);
    sViewsWithIds.put(R.id.tv_service_name, 13);
    sViewsWithIds.put(R.id.tv_service_tip, 14);
  }

  public VpnMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Count 15 is slot 0 for the root plus the fourteen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private VpnMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // card_parent (slot 12) goes first and connection (slot 10) second, and both are CardView
    // casts, so swapping them would not fail at runtime. A cast that does not match the layout's
    // view class throws ClassCastException during construction.
    super(bindingComponent, root, 0, (CardView) bindings[12], (CardView) bindings[10], (ImageView) bindings[1], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (LottieAnimationView) bindings[9], (TextView) bindings[11], (AppCompatTextView) bindings[5], (TextView) bindings[13], (TextView) bindings[14], (AppCompatTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Set to 1 under the lock before requestRebind() runs. executeBindings() later resets it to 0,
    // and hasPendingBindings() reports true until then.
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears the flag without touching any view, as no expressions are bound.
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
    // No fields are observed; after construction only invalidateAll() sets the dirty flag again.
    return false;
  }
}
