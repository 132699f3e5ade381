/*
 * Binds the scan result screen: the static table gives twenty-three layout ids slots 1 to 23, the
 * public constructor has mapBindings fill a twenty-four-slot array with the root in slot 0, and
 * the private constructor casts each slot and passes it to ScanResultBase. Nothing is bound from
 * data, so state is one dirty flag under this object's lock, set on construction and by
 * invalidateAll() and cleared by executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class ScanResultBinding extends ScanResultBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_top, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv, 4);
    sViewsWithIds.put(R.id.tv_speed, 5);
    sViewsWithIds.put(R.id.iv_result, 6);
    sViewsWithIds.put(R.id.layout, 7);
    sViewsWithIds.put(R.id.iv_message, 8);
    sViewsWithIds.put(R.id.view1, 9);
    sViewsWithIds.put(R.id.iv_wifi, 10);
    sViewsWithIds.put(R.id.view2, 11);
    sViewsWithIds.put(R.id.iv_game, 12);
    sViewsWithIds.put(R.id.view3, 13);
    sViewsWithIds.put(R.id.iv_video, 14);
    // The id card_view_parent fills the cardParent argument.
    sViewsWithIds.put(R.id.card_view_parent, 15);
    sViewsWithIds.put(R.id.tv, 16);
    sViewsWithIds.put(R.id.iv_bg, 17);
    sViewsWithIds.put(R.id.tv1, 18);
    sViewsWithIds.put(R.id.tv_name, 19);
    sViewsWithIds.put(R.id.view_diver, 20);
    sViewsWithIds.put(R.id.tv_link_speed, 21);
    sViewsWithIds.put(R.id.tv_ip, 22);
    sViewsWithIds.put(R.id.tv_mac, 23);
  }

  public ScanResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 24 is slot 0 for the root plus the twenty-three mapped ids; a new id in the table needs this
    // count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private ScanResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow ScanResultBase's parameter order, not table order: card_view_parent (15) comes
    // first, then iv (4), iv_back (3) and iv_bg (17), and so on. tv_speed in slot 5 is passed as
    // tvSpeed, and the view1 to view3 slots are 9, 11 and 13. Each cast must match the layout's
    // view class, or construction throws ClassCastException.
    super(bindingComponent, root, 0, (CardView) bindings[15], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[10], (LinearLayoutCompat) bindings[7], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[19], (TextView) bindings[5], (AppCompatTextView) bindings[2], (View) bindings[9], (View) bindings[11], (View) bindings[13], (View) bindings[20]);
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
