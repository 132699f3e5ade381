package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Animator must produce Float values or this cast throws; a null shape drawable skips the update.
 */
public class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float newValue = (Float) valueAnimator.getAnimatedValue();
        MaterialShapeDrawable shape = this.behavior.getMaterialShapeDrawable();
        if (shape != null) {
            shape.setInterpolation(newValue);
        }
    }
}
