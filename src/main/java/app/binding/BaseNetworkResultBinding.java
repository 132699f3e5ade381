/*
 * NetworkResultBinding fills this abstract holder with the views of a network test result screen.
 * The constructor takes thirty views in a fixed order and exposes eighteen of them as public final
 * fields. Only argument position ties each view to its field, and long runs of arguments share a
 * type (AppCompatImageView, TextView, View), so a reordering in the subclass would still compile
 * but would bind the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the network test result layout, grouped by video quality. There is an icon and a text for 360,
 * 720, 1080 and 4k, and a divider only for the first three.
 */
public abstract class BaseNetworkResultBinding extends ViewDataBinding {
  /**
   * cardView is the card_view_parent view, slot 15 in the subclass.
   */
  public final CardView cardView;

  /**
   * Each quality icon comes from its iv_ slot: 1080 is slot 27, 360 is slot 24, 4k is slot 30 and
   * 720 is slot 26.
   */
  public final AppCompatImageView icon1080;

  public final AppCompatImageView icon360;

  public final AppCompatImageView icon4k;

  public final AppCompatImageView icon720;

  /**
   * backIcon is the iv_back view, slot 3 in the subclass.
   */
  public final AppCompatImageView backIcon;

  /**
   * Each quality text comes from its tv_ slot: 1080 is slot 22, 360 is slot 20, 4k is slot 23 and
   * 720 is slot 21.
   */
  public final TextView text1080;

  public final TextView text360;

  public final TextView text4k;

  public final TextView text720;

  public final TextView communityResultText;

  public final TextView gameResultText;

  /**
   * resultText takes the tv_result slot (6), while communityResultText, gameResultText and
   * routerResultText take slots 14, 13 and 12.
   */
  public final TextView resultText;

  public final TextView routerResultText;

  public final TextView videoSuggestionText;

  /**
   * The divider fields take the view1080, view360 and view720 arguments, which the subclass fills
   * from slots 29, 25 and 28 (view_1080, view_360 and view_720).
   */
  public final View divider1080;

  public final View divider360;

  public final View divider720;

  public BaseNetworkResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView ivIcon, AppCompatImageView icon1080,
      AppCompatImageView icon2, AppCompatImageView icon360, AppCompatImageView icon4k,
      AppCompatImageView icon720, AppCompatImageView backIcon, AppCompatImageView resultIcon,
      AppCompatImageView topIcon, LinearLayoutCompat layout, LinearLayoutCompat layout2,
      TextView text1080, TextView text360, TextView text4k, TextView text720,
      TextView communityText, TextView communityResultText, TextView gameText, TextView game1Text,
      TextView gameResultText, TextView resultText, TextView routerText,
      TextView routerResultText, AppCompatTextView titleText, TextView videoText,
      TextView videoSuggestionText, View view1080, View view360,
      View view720) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon1080 = icon1080;
    this.icon360 = icon360;
    this.icon4k = icon4k;
    this.icon720 = icon720;
    this.backIcon = backIcon;
    this.text1080 = text1080;
    this.text360 = text360;
    this.text4k = text4k;
    this.text720 = text720;
    this.communityResultText = communityResultText;
    this.gameResultText = gameResultText;
    this.resultText = resultText;
    this.routerResultText = routerResultText;
    this.videoSuggestionText = videoSuggestionText;
    this.divider1080 = view1080;
    this.divider360 = view360;
    this.divider720 = view720;
  }
}
