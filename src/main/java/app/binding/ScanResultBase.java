/*
 * Holds the scan result screen's views as public final fields, assigned once from the
 * constructor's twenty-three view arguments. Fifteen of them are stored; iv, ivBg, ivResult,
 * ivTop, layout, tv, tv1 and tvTitle are accepted but kept nowhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ScanResultBase extends ViewDataBinding {
  public final CardView cardParent;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivGame;

  public final AppCompatImageView ivMessage;

  public final AppCompatImageView ivVideo;

  public final AppCompatImageView ivWifi;

  public final TextView tvIp;

  public final TextView tvLinkSpeed;

  public final TextView tvMac;

  public final TextView tvName;

  public final TextView tvSpeed;

  /**
   * Typed only as View, like viewOne to viewThree, so callers get no widget-specific methods.
   */
  public final View viewDiver;

  public final View viewOne;

  public final View viewThree;

  public final View viewTwo;

  public ScanResultBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardParent, AppCompatImageView iv, AppCompatImageView ivBack,
      AppCompatImageView ivBg, AppCompatImageView ivGame, AppCompatImageView ivMessage,
      AppCompatImageView ivResult, AppCompatImageView ivTop, AppCompatImageView ivVideo,
      AppCompatImageView ivWifi, LinearLayoutCompat layout, TextView tv, TextView tv1, TextView tvIp,
      TextView tvLinkSpeed, TextView tvMac, TextView tvName, TextView tvSpeed,
      AppCompatTextView tvTitle, View view1, View view2, View view3, View viewDiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.ivBack = ivBack;
    this.ivGame = ivGame;
    this.ivMessage = ivMessage;
    this.ivVideo = ivVideo;
    this.ivWifi = ivWifi;
    this.tvIp = tvIp;
    this.tvLinkSpeed = tvLinkSpeed;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.viewDiver = viewDiver;
    // The numbered view arguments are stored under spelled-out names: view1 as viewOne, view2 as
    // viewTwo, view3 as viewThree. The assignments run one, three, two, but each goes to its
    // matching field.
    this.viewOne = view1;
    this.viewThree = view3;
    this.viewTwo = view2;
  }
}
