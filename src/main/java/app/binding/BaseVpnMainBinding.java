/*
 * Holds typed references to the VPN main screen views as public final fields. Each is assigned
 * once in the constructor from views a subclass has already looked up, so callers reach each view
 * without a findViewById search.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps the VPN main screen views used by callers; ivCenter, ivNext and tvTitle only fix argument
 * positions.
 */
public abstract class BaseVpnMainBinding extends ViewDataBinding {
  public final CardView cardConnection;

  public final CardView cardParent;

  public final ImageView ivBack;

  public final AppCompatImageView ivCountry;

  public final AppCompatImageView ivService;

  public final AppCompatImageView ivStatus;

  public final LottieAnimationView lottieAnimation;

  public final TextView tvConnection;

  public final AppCompatTextView tvCountry;

  public final TextView tvServiceName;

  public final TextView tvServiceTip;

  /**
   * The three leading arguments go straight to ViewDataBinding. Each stored view is kept exactly
   * as passed, with no null check, so a view absent from the layout leaves its field null.
   */
  public BaseVpnMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardParent, CardView connection, ImageView ivBack, AppCompatImageView ivCenter,
      AppCompatImageView ivCountry, AppCompatImageView ivNext, AppCompatImageView ivService,
      AppCompatImageView ivStatus, LottieAnimationView lottieAnimation, TextView tvConnection,
      AppCompatTextView tvCountry, TextView tvServiceName, TextView tvServiceTip,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The connection argument is stored under the name cardConnection, not under its parameter
    // name.
    this.cardConnection = connection;
    this.cardParent = cardParent;
    this.ivBack = ivBack;
    this.ivCountry = ivCountry;
    this.ivService = ivService;
    this.ivStatus = ivStatus;
    this.lottieAnimation = lottieAnimation;
    this.tvConnection = tvConnection;
    this.tvCountry = tvCountry;
    this.tvServiceName = tvServiceName;
    this.tvServiceTip = tvServiceTip;
  }
}
