/*
 * Looks up thirty views of the network test result screen plus its ConstraintLayout root and
 * passes them to BaseNetworkResultBinding. The public constructor walks the tree into a 31-slot
 * array. The private constructor casts each slot into the base constructor's parameter order,
 * attaches itself to the root and marks a pass as pending. dirtyFlags is the only state:
 * construction and invalidateAll set it to 1, executeBindings clears it, and hasPendingBindings
 * reads it, each under the instance lock. The map's slot numbers and the casts below must be kept
 * in step.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifiprotection.pro.R;

public class NetworkResultBinding extends BaseNetworkResultBinding {
  /**
   * Ids map to slots 1 to 30, and slot 0 is the root. The order groups the header, the router,
   * game and community results, the card, and then the video quality views.
   */
  public static final SparseIntArray SPEED_VIEW_IDS;

  public  long dirtyFlags = -1L;

  static  {
    SPEED_VIEW_IDS =  new SparseIntArray();
    SPEED_VIEW_IDS.put(R.id.iv_top, 1);

    SPEED_VIEW_IDS.put(R.id.tv_title, 2);

    SPEED_VIEW_IDS.put(R.id.iv_back, 3);

    SPEED_VIEW_IDS.put(R.id.iv, 4);

    SPEED_VIEW_IDS.put(R.id.tv_game, 5);

    SPEED_VIEW_IDS.put(R.id.tv_result, 6);

    SPEED_VIEW_IDS.put(R.id.iv_result, 7);

    SPEED_VIEW_IDS.put(R.id.layout, 8);

    SPEED_VIEW_IDS.put(R.id.tv_router, 9);

    SPEED_VIEW_IDS.put(R.id.tv_game_1, 10);

    SPEED_VIEW_IDS.put(R.id.tv_community, 11);

    SPEED_VIEW_IDS.put(R.id.tv_router_result, 12);

    SPEED_VIEW_IDS.put(R.id.tv_game_result, 13);

    SPEED_VIEW_IDS.put(R.id.tv_community_result, 14);

    SPEED_VIEW_IDS.put(R.id.card_view_parent, 15);

    SPEED_VIEW_IDS.put(R.id.iv2, 16);

    SPEED_VIEW_IDS.put(R.id.tv_video, 17);

    SPEED_VIEW_IDS.put(R.id.tv_video_suggestion, 18);

    SPEED_VIEW_IDS.put(R.id.layout2, 19);

    SPEED_VIEW_IDS.put(R.id.tv_360, 20);

    SPEED_VIEW_IDS.put(R.id.tv_720, 21);

    SPEED_VIEW_IDS.put(R.id.tv_1080, 22);

    SPEED_VIEW_IDS.put(R.id.tv_4k, 23);

    SPEED_VIEW_IDS.put(R.id.iv_360, 24);

    SPEED_VIEW_IDS.put(R.id.view_360, 25);

    SPEED_VIEW_IDS.put(R.id.iv_720, 26);

    SPEED_VIEW_IDS.put(R.id.iv_1080, 27);

    SPEED_VIEW_IDS.put(R.id.view_720, 28);

    SPEED_VIEW_IDS.put(R.id.view_1080, 29);

    SPEED_VIEW_IDS.put(R.id.iv_4k, 30);
  }

  public NetworkResultBinding(DataBindingComponent bindingComponent, View root) {
    // The size 31 is the thirty mapped ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, SPEED_VIEW_IDS));
  }

  // bindings holds the views of root at the indexes given in SPEED_VIEW_IDS
  private NetworkResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts follow parameter order, so the slot numbers jump. The card (slot 15) comes
      // first, icon1080 takes slot 27 (iv_1080), and the three dividers take slots 29, 25 and 28
      // in the order 1080, 360, 720. Each cast must match the view's type in the layout, or
      // construction throws a ClassCastException.
      super(bindingComponent, root,  0, (CardView) bindings[15], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[1], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[19], (TextView) bindings[22], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[21], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[12], (AppCompatTextView) bindings[2], (TextView) bindings[17], (TextView) bindings[18], (View) bindings[29], (View) bindings[25], (View) bindings[28]);
        ((ConstraintLayout) bindings[0]).setTag( null );
    // Storing the binding under the dataBinding tag lets code that holds only the root view get it
    // back.
    root.setTag( androidx.databinding.library.R.id.dataBinding, this);
    synchronized( this) {
      // Marks the first pass as due, so hasPendingBindings is true until it runs.
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Clears the flag and sets no view values, since nothing is bound by expression.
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
   * Raises the flag again and asks for a fresh pass.
   */
  @Override
  public void invalidateAll()  {
    synchronized( this)  {
      this.dirtyFlags =  0x1l;
    }
    requestRebind();
  }

  /**
   * Returns true for any id and keeps nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return  true;
  }

  /**
   * Always false, because the local field count of 0 means nothing is observed.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
    return  false;
  }

}
