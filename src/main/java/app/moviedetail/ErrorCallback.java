package app.moviedetail;

import android.util.Log;
import android.widget.Toast;

/**
 * Only logs and shows a toast. The progress indicator and the schedule views stay unchanged.
 */
public final class ErrorCallback implements a.c.b.q.a_2 {
    public final TheaterLocationFragment fragment;

    @Override
    public final void a(a.c.b.v error) {
        Log.w("myApp", error.toString());
        Toast.makeText(this.fragment.getActivity(), "Internet/sistem offline", 0).show();
    }

    public ErrorCallback(TheaterLocationFragment theaterLocationFragment) {
        this.fragment = theaterLocationFragment;
    }
}
