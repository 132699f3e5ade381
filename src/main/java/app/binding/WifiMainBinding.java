/*
 * Looks up the main screen's twenty-five views plus its DrawerLayout root and passes all of them
 * to BaseWifiMainBinding. The public constructor walks the tree into a 26-slot array. The private
 * constructor casts each slot into the base constructor's parameter order, attaches the binding to
 * the root and marks a pass as due. dirtyFlags is the only state: construction and invalidateAll
 * set it to 1, executeBindings clears it, and hasPendingBindings reads it, all under the instance
 * lock. The id map, the array size and the casts must change together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wifiprotection.pro.R;

public class WifiMainBinding extends BaseWifiMainBinding {
  /**
   * Ids map to slots 1 to 25 in screen order, from the top background down to tv_upgrade; slot 0
   * is the drawer root.
   */
  public static final SparseIntArray MAIN_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    MAIN_VIEW_IDS =  new SparseIntArray();
    MAIN_VIEW_IDS.put(R.id.top_bg, 1);

    MAIN_VIEW_IDS.put(R.id.guideline1, 2);

    MAIN_VIEW_IDS.put(R.id.iv_menu, 3);

    MAIN_VIEW_IDS.put(R.id.tv_wifi, 4);

    MAIN_VIEW_IDS.put(R.id.tv_status, 5);

    MAIN_VIEW_IDS.put(R.id.action_layout, 6);

    MAIN_VIEW_IDS.put(R.id.security_layout, 7);

    MAIN_VIEW_IDS.put(R.id.network_test_layout, 8);

    MAIN_VIEW_IDS.put(R.id.vpn_layout, 9);

    MAIN_VIEW_IDS.put(R.id.card_parent, 10);

    MAIN_VIEW_IDS.put(R.id.tv_connected, 11);

    MAIN_VIEW_IDS.put(R.id.connected_wifi_layout, 12);

    MAIN_VIEW_IDS.put(R.id.iv, 13);

    MAIN_VIEW_IDS.put(R.id.tv_name, 14);

    MAIN_VIEW_IDS.put(R.id.iv_lock, 15);

    MAIN_VIEW_IDS.put(R.id.tv1, 16);

    MAIN_VIEW_IDS.put(R.id.swipe_refresh, 17);

    MAIN_VIEW_IDS.put(R.id.wifi_rv, 18);

    MAIN_VIEW_IDS.put(R.id.iv_null_list, 19);

    MAIN_VIEW_IDS.put(R.id.tv_null_list_tips, 20);

    MAIN_VIEW_IDS.put(R.id.tv_contact_us, 21);

    MAIN_VIEW_IDS.put(R.id.iv_next, 22);

    MAIN_VIEW_IDS.put(R.id.tv_privacy, 23);

    MAIN_VIEW_IDS.put(R.id.tv_share, 24);

    MAIN_VIEW_IDS.put(R.id.tv_upgrade, 25);
  }

  public WifiMainBinding(DataBindingComponent bindingComponent, View root) {
    // The size 26 is the twenty-five ids plus the root slot; one fewer would leave tv_upgrade
    // (slot 25) outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, MAIN_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in MAIN_VIEW_IDS
  private WifiMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow parameter order, not slot order. action_layout (slot 6) comes first, the
      // DrawerLayout root (slot 0) is fourth, and wifi_rv (slot 18) is last. Each cast must match
      // the layout's view type, or construction throws a ClassCastException.
      super(bindingComponent, root,  0, (LinearLayoutCompat) bindings[6], (CardView) bindings[10], (ConstraintLayout) bindings[12], (DrawerLayout) bindings[0], (Guideline) bindings[2], (ImageView) bindings[13], (ImageView) bindings[15], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[19], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[7], (SwipeRefreshLayout) bindings[17], (AppCompatImageView) bindings[1], (TextView) bindings[16], (TextView) bindings[11], (AppCompatTextView) bindings[21], (TextView) bindings[14], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[24], (TextView) bindings[5], (AppCompatTextView) bindings[25], (TextView) bindings[4], (LinearLayoutCompat) bindings[9], (RecyclerView) bindings[18]);
        // This reads the field assigned by the super call, so it must stay after that call; it
        // clears the plain tag on the drawer root.
        this.drawerLayout.setTag( null );
    // Lets the binding be found again from the root view.
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      this.dirtyFlags =  0x1l;
    }
    // Schedules the first pass, which clears the flag set just above.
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
   * Is true from construction or invalidateAll until executeBindings has run.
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
   * Returns true for every id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  /**
   * Nothing is observed, because the local field count is 0, so this always returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
