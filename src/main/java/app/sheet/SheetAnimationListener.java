package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import n7.f_2;

/**
 * Animator must produce Float values or this cast throws; a null h skips the update.
 */
public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float newValue = (Float) valueAnimator.getAnimatedValue();
        f_2 shape = this.behavior.h;
        if (shape != null) {
            shape.r(newValue);
        }
    }
}
