/*
 * Base for data-bound screens. onCreate rescales the display density, inflates the layout given to
 * the constructor, stores the binding and then calls the subclass's initView. The resumed flag
 * follows onResume and onPause.
 */
package com.sky.wifiv.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public final int layoutId;
    public B binding;
    public boolean resumed;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density adaptation scheme
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Density is set so that the screen height spans 760 density-independent units; e.g.
        // heightPixels 1520 gives density 2.0 and densityDpi 160 × 2 = 320. This runs before
        // setContentView so that inflation uses the changed metrics.
        float targetDensity = displayMetrics.heightPixels / 760.0f;
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetDensity;
        displayMetrics.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        B fromBindings = DataBindingUtil.setContentView(this, layoutId);
        Intrinsics.checkNotNullExpressionValue(fromBindings, "setContentView(this, layoutId)");
        this.binding = fromBindings;

        getBinding().setLifecycleOwner(this);

        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    public abstract void initView();

    /**
     * Throws if called before onCreate has stored the binding, including from a subclass
     * constructor.
     */
    public final B getBinding() {
        B binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        throw null;
    }

}
