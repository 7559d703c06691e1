/*
 * Volley error listener for a theater location fragment: it logs the error under the "myApp" tag
 * and shows a short offline toast in that fragment's activity.
 */
package app.moviedetail;

import android.util.Log;
import android.widget.Toast;

public final class ErrorCallback implements com.android.volley.Response.ErrorListener {
    public final TheaterLocationFragment fragment;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.w("myApp", error.toString());
        // The activity is looked up when the error arrives, not when the listener is built.
        Toast.makeText(this.fragment.getActivity(), "Internet/sistem offline", Toast.LENGTH_SHORT).show();
    }

    public ErrorCallback(TheaterLocationFragment theaterLocationFragment) {
        this.fragment = theaterLocationFragment;
    }
}
