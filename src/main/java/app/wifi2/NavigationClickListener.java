package app.wifi2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.BaseWifiMainBinding;
import app.dialog.PasswordDialogFragment;

import com.google.android.gms.internal.ads.xb_2;
import com.sky.wifiv.WebActivity;
import com.sky.wifiv.home.MainActivity;
import com.sky.wifiv.networktest.ActivityNetworkResult;
import com.sky.wifiv.networktest.ActivityNetworkTest;
import com.sky.wifiv.securitytest.SecurityDetectActivity;
import com.sky.wifiv.securitytest.SecurityResultActivity;
import com.sky.wifiv.vpn.SelectedServiceActivity;

/**
 * Single click listener shared by several screens. Each constructor overload sets kind, and kind
 * selects which cast and action onClick runs, so target's type always matches its case.
 */
public final class NavigationClickListener implements View.OnClickListener {


    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 to 6 falls to default and is cast to SelectedServiceActivity; the
        // constructors only ever use 7 there.
        switch (kind) {
            case 0:
                ComponentActivity webActivity = (WebActivity) this.target;
                int webId = WebActivity.DEFAULT_ID;
                xb_2.e(webActivity, "this$0");
                // Cases 0, 3 and 6 act through y_3.b(); cases 4, 5 and default call onBackPressed
                // instead.
                webActivity.y_3.b();
                return;
            case 1:
                PasswordDialogFragment dialog = (PasswordDialogFragment) this.target;
                int dialogId = PasswordDialogFragment.DEFAULT_ID;
                xb_2.e(dialog, "this$0");
                // r0(false, false) runs before onSure is invoked; keep that order.
                dialog.r0(false, false);
                dialog.onSure.invoke();
                return;
            case 2:
                BaseWifiMainBinding binding = (BaseWifiMainBinding) this.target;
                int mainId = MainActivity.DEFAULT_ID;
                xb_2.e(binding, "$this_run");
                DrawerLayout drawerLayout = binding.drawerLayout;

                // The same gravity value is used for the lookup and for the error text; with no
                // matching drawer the click throws IllegalArgumentException instead of doing
                // nothing.
                View drawerView = drawerLayout.d(8388611);
                if (drawerView != null) {
                    drawerLayout.o(drawerView, true);
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("No drawer view found with gravity ");
                    stringBuilder.append(DrawerLayout.i(8388611));
                    throw new IllegalArgumentException(stringBuilder.toString());
                }
                return;
            case 3:
                ComponentActivity resultActivity = (ActivityNetworkResult) this.target;
                int resultId = ActivityNetworkResult.DEFAULT_VALUE;
                xb_2.e(resultActivity, "this$0");
                resultActivity.y_3.b();
                return;
            case 4:
                ActivityNetworkTest testActivity = (ActivityNetworkTest) this.target;
                int testId = ActivityNetworkTest.DEFAULT_ID;
                xb_2.e(testActivity, "this$0");
                testActivity.onBackPressed();
                return;
            case 5:
                SecurityDetectActivity detectActivity = (SecurityDetectActivity) this.target;
                int detectId = SecurityDetectActivity.DEFAULT_ID;
                xb_2.e(detectActivity, "this$0");
                detectActivity.onBackPressed();
                return;
            case 6:
                ComponentActivity securityResultActivity = (SecurityResultActivity) this.target;
                int securityResultId = SecurityResultActivity.DEFAULT_INDEX;
                xb_2.e(securityResultActivity, "this$0");
                securityResultActivity.y_3.b();
                return;
            default:
                SelectedServiceActivity serviceActivity = (SelectedServiceActivity) this.target;
                int serviceId = SelectedServiceActivity.DEFAULT_ID;
                xb_2.e(serviceActivity, "this$0");
                serviceActivity.onBackPressed();
                return;
        }
    }

    /**
     * kind values set here must stay in step with the switch cases in onClick.
     */
    public NavigationClickListener(PasswordDialogFragment target) {
        kind = 1;
        this.target = target;
    }

    public NavigationClickListener(WebActivity target) {
        kind = 0;
        this.target = target;
    }

    public NavigationClickListener(ActivityNetworkResult target) {
        kind = 3;
        this.target = target;
    }

    public NavigationClickListener(ActivityNetworkTest target) {
        kind = 4;
        this.target = target;
    }

    public NavigationClickListener(SecurityDetectActivity target) {
        kind = 5;
        this.target = target;
    }

    public NavigationClickListener(SecurityResultActivity target) {
        kind = 6;
        this.target = target;
    }

    public NavigationClickListener(SelectedServiceActivity target) {
        kind = 7;
        this.target = target;
    }

    public NavigationClickListener(BaseWifiMainBinding target) {
        kind = 2;
        this.target = target;
    }
}
