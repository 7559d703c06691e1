/*
 * Gesture listener that reports every single tap-up as handled by returning true, leaving other
 * gestures at their defaults.
 */
package app.moviedetail;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
