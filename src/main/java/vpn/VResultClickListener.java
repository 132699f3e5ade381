package vpn;

import android.content.Intent;
import android.view.View;

import com.sky.wifiv.networktest.ActivityNetworkTest;
import com.sky.wifiv.securitytest.SecurityDetectActivity;
import com.sky.wifiv.vpn.VResultActivity;

/**
 * Click listener shared by the VPN result page's buttons. index selects the action: 0 goes back,
 * 1 opens the network speed test, 2 the security check.
 */
public final class VResultClickListener implements View.OnClickListener {


    public final int index;
    public final VResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, ActivityNetworkTest.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, SecurityDetectActivity.class));
                return;
        }
    }

    public VResultClickListener(VResultActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
