/*
 * Treats every Volley error alike: logs it as a warning under the tag myApp, then shows a short
 * toast saying the internet or system is offline.
 */
package app.moviedetail;

import android.util.Log;
import android.widget.Toast;

public final class OfflineErrorListener implements com.android.volley.Response.ErrorListener {
    public final MovieDetailFragment owner;

    public OfflineErrorListener(MovieDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.w("myApp", error.toString());
        Toast.makeText(owner.getActivity(), "Internet/sistem offline", Toast.LENGTH_SHORT).show();
    }
}
