/*
 * Animates one view's alpha and records whether its controls count as shown.
 */
package app.resources.ui.player.controls.fade;

import android.view.View;

/**
 * Fades the trailer player's controls in and out, and keeps whether they are shown.
 */
public final class FadeController {
    public final View view;
    public boolean shown = true;

    public FadeController(View view) {
        this.view = view;
    }

    public final void animateTo(float alpha) {
        // Set from the target before the animation runs, so mid-fade it already reads the end
        // state.
        shown = alpha > 0.0f;
        view.animate().alpha(alpha).setDuration(300L).start();
    }
}
