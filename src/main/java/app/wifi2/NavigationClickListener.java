/*
 * One click listener class serves eight screens. Each constructor stores its target and a kind
 * code, and onClick casts the target back by that code. It then runs the matching action: back
 * navigation for an activity, dismiss-then-cancel for the password dialog, or opening the main
 * drawer. Kind and target always agree, because each constructor sets the code that belongs to its
 * parameter type.
 */
package app.wifi2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.view.GravityCompat;

import app.binding.BaseWifiMainBinding;
import app.dialog.PasswordDialogFragment;

import com.sky.wifiv.WebActivity;
import com.sky.wifiv.networktest.ActivityNetworkResult;
import com.sky.wifiv.networktest.ActivityNetworkTest;
import com.sky.wifiv.securitytest.SecurityDetectActivity;
import com.sky.wifiv.securitytest.SecurityResultActivity;
import com.sky.wifiv.vpn.SelectedServiceActivity;

public final class NavigationClickListener implements View.OnClickListener {


    /**
     * Codes are 0 web, 1 password dialog, 2 main binding, 3 network result, 4 network test, 5
     * security detect, 6 security result and 7 selected service.
     */
    public final int kind;
    /**
     * Held as Object so that one field covers all eight target types.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Code 7 has no case of its own and reaches default. A new code added without its own case
        // would also land there, be cast to SelectedServiceActivity and throw ClassCastException.
        switch (kind) {
            case 0:
                ComponentActivity webActivity = (WebActivity) this.target;
                // Cases 0, 3 and 6 act through the back dispatcher; cases 4, 5 and default call
                // onBackPressed instead.
                webActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                PasswordDialogFragment dialog = (PasswordDialogFragment) this.target;
                // dismiss() runs before onCancel is invoked; keep that order.
                dialog.dismiss();
                dialog.onCancel.invoke();
                return;
            case 2:
                BaseWifiMainBinding binding = (BaseWifiMainBinding) this.target;
                // With no drawer at START the click throws IllegalArgumentException instead of
                // doing nothing.
                binding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 3:
                ComponentActivity resultActivity = (ActivityNetworkResult) this.target;
                resultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                ActivityNetworkTest testActivity = (ActivityNetworkTest) this.target;
                testActivity.onBackPressed();
                return;
            case 5:
                SecurityDetectActivity detectActivity = (SecurityDetectActivity) this.target;
                detectActivity.onBackPressed();
                return;
            case 6:
                ComponentActivity securityResultActivity = (SecurityResultActivity) this.target;
                securityResultActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                SelectedServiceActivity serviceActivity = (SelectedServiceActivity) this.target;
                serviceActivity.onBackPressed();
                return;
        }
    }

    /**
     * The constructors are not declared in kind order. Only the code each one assigns decides the
     * branch.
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
