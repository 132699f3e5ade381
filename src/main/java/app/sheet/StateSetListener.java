package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import l0.f_2;

public class StateSetListener implements f_2 {

    public final BottomSheetBehavior behavior;
    public final int state;

    public StateSetListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View view, f_2.a_2 accessibilityStateController) {
        behavior.B(state);
        return true; // Indicate that the action was handled
    }
}
