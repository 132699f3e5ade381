/*
 * Abstract window-insets listener base that holds a bottom sheet behavior and an expanded flag.
 * Both are fixed at construction, for subclasses to use when insets arrive.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

public abstract class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
