/*
 * Holds the status card screen's views as public final fields, assigned once in the constructor
 * from thirteen view arguments, of which eight are stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the status card views callers use; iv2, iv3, iv4, tv and tv2 only fix argument positions.
 * The iv parameter is stored as ivBackArrow.
 */
public abstract class StatusCardBase extends ViewDataBinding {
  /**
   * Typed as AppCompatImageView despite the btn prefix, as is btnSecurity.
   */
  public final AppCompatImageView btnNetworkTest;

  public final AppCompatImageView btnSecurity;

  public final CardView cardParent;

  public final ImageView ivBack;

  /**
   * A separate view from ivBack: ivBack is the ivBack argument typed only as ImageView, while this
   * one comes from iv.
   */
  public final AppCompatImageView ivBackArrow;

  public final AppCompatImageView ivStatus;

  public final TextView tvName;

  public final TextView tvStatus;

  /**
   * Views are stored as passed, so a slot the layout lacks leaves its field null.
   */
  public StatusCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNetworkTest, AppCompatImageView btnSecurity, CardView cardParent,
      AppCompatImageView iv, AppCompatImageView iv2, AppCompatImageView iv3, AppCompatImageView iv4,
      ImageView ivBack, AppCompatImageView ivStatus, TextView tv, TextView tv2, TextView tvName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNetworkTest = btnNetworkTest;
    this.btnSecurity = btnSecurity;
    this.cardParent = cardParent;
    this.ivBack = ivBack;
    this.ivBackArrow = iv;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }
}
