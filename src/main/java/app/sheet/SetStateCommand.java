/*
 * An accessibility action that moves a bottom sheet to a fixed state. perform ignores the view and
 * its arguments, calls setState with the stored state and always reports the action as handled.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class SetStateCommand implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public SetStateCommand(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        behavior.setState(state);
        return true; // Indicate that the action was handled
    }
}
