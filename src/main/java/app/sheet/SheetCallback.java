package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g7.p_2;

/**
 * Only carries a behavior and an expanded flag; no methods of its own.
 */
public class SheetCallback implements p_2.a_2 {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public SheetCallback(BottomSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
