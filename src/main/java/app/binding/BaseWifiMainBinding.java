/*
 * WifiMainBinding fills this abstract holder with the views of the main screen. These are a drawer
 * root, a top area with wifi and status texts, rows for security, network test and VPN, a card for
 * the connected network, a refreshable list with its empty-state views, and texts for contact us,
 * privacy, share and upgrade. The constructor takes twenty-six views, one for every slot of the
 * subclass's array, and exposes twenty-one as public final fields. Only argument position ties
 * each view to its field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseWifiMainBinding extends ViewDataBinding {
  public final CardView cardParent;

  public final ConstraintLayout connectedWifiLayout;

  /**
   * drawerLayout is the layout root, which comes from slot 0 of the subclass's array and not from
   * an entry in the id map.
   */
  public final DrawerLayout drawerLayout;

  public final ImageView lockIcon;

  public final AppCompatImageView menuIcon;

  public final AppCompatImageView nullListIcon;

  public final LinearLayoutCompat networkTestLayout;

  public final LinearLayoutCompat securityLayout;

  /**
   * swipeRefresh comes from the swipe_refresh slot (17), and wifiList comes from the wifi_rv slot
   * (18).
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final AppCompatImageView topBg;

  public final TextView connectedText;

  public final AppCompatTextView contactUsText;

  public final TextView nameText;

  public final AppCompatTextView nullListTipsText;

  /**
   * privacyText and shareText are neighbouring AppCompatTextView arguments, so swapping their
   * casts in the subclass would still compile but would attach each click target to the other
   * text.
   */
  public final AppCompatTextView privacyText;

  public final AppCompatTextView shareText;

  public final TextView statusText;

  public final AppCompatTextView upgradeText;

  public final TextView wifiText;

  public final LinearLayoutCompat vpnLayout;

  public final RecyclerView wifiList;

  /**
   * The parameter order does not follow slot order. For example, actionLayout comes first but is
   * slot 6, and wifiList comes last but is slot 18.
   */
  public BaseWifiMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat actionLayout, CardView cardParent,
      ConstraintLayout connectedWifiLayout, DrawerLayout drawerLayout, Guideline guideline1,
      ImageView ivIcon, ImageView lockIcon, AppCompatImageView menuIcon, AppCompatImageView nextIcon,
      AppCompatImageView nullListIcon, LinearLayoutCompat networkTestLayout,
      LinearLayoutCompat securityLayout, SwipeRefreshLayout swipeRefresh,
      AppCompatImageView topBg, TextView tv1Text, TextView connectedText,
      AppCompatTextView contactUsText, TextView nameText, AppCompatTextView nullListTipsText,
      AppCompatTextView privacyText, AppCompatTextView shareText, TextView statusText,
      AppCompatTextView upgradeText, TextView wifiText, LinearLayoutCompat vpnLayout,
      RecyclerView wifiList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardParent = cardParent;
    this.connectedWifiLayout = connectedWifiLayout;
    this.drawerLayout = drawerLayout;
    this.lockIcon = lockIcon;
    this.menuIcon = menuIcon;
    this.nullListIcon = nullListIcon;
    this.networkTestLayout = networkTestLayout;
    this.securityLayout = securityLayout;
    this.swipeRefresh = swipeRefresh;
    this.topBg = topBg;
    this.connectedText = connectedText;
    this.contactUsText = contactUsText;
    this.nameText = nameText;
    this.nullListTipsText = nullListTipsText;
    this.privacyText = privacyText;
    this.shareText = shareText;
    this.statusText = statusText;
    this.upgradeText = upgradeText;
    this.wifiText = wifiText;
    this.vpnLayout = vpnLayout;
    this.wifiList = wifiList;
  }
}
