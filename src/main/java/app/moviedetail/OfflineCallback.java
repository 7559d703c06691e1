package app.moviedetail;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.meltevex.mymovie.MainActivity;

/**
 * Failure path: it shows the app bar and content and hides the loader, like success does, but
 * never calls buildMovieLists.
 */
public final class OfflineCallback implements com.android.volley.Response.ErrorListener {
    public final MainActivity activity;

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.w("myApp", error.toString());
        Toast.makeText(this.activity, "Internet/sistem offline", Toast.LENGTH_SHORT).show();
        this.activity._$_findCachedViewById(ViewIds.appbar).setVisibility(View.VISIBLE);
        this.activity._$_findCachedViewById(ViewIds.mainLayoutFrames).setVisibility(View.VISIBLE);
        this.activity._$_findCachedViewById(ViewIds.mainLoader).setVisibility(View.GONE);
    }

    public OfflineCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
