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
 * Maps twelve ids to slots 1 to 12 and hands them to the base in its parameter order.
 */
public class CardSettingsBinding extends CardSettingsBase {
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
  }

  public CardSettingsBinding(androidx.databinding.e_2 bindingComponent, View root) {
    // Count 13 is slot 0 for the root plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 13, sViewsWithIds));
  }

  // The views are mapped once and shared by all the arguments below.
  private CardSettingsBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
    // Slot 12 (card_parent) goes first and slot 10 (connection) second, matching the base order
    // cardParent, connection; the ImageView of slot 1 comes third.
    super(bindingComponent, root, 0, (CardView) bindings[12], (CardView) bindings[10], (ImageView) bindings[1], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (LottieAnimationView) bindings[9], (TextView) bindings[11], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Set to 1 under the lock before r() runs. a() later resets it to 0, and c() reports true
    // until then.
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    r();
  }

  @Override
  public void a() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean c() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
