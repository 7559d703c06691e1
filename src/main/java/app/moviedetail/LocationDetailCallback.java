/*
 * Volley success listener for a theater location's detail: it casts the response to a JSONObject
 * and parses it on a new thread through LocationDetailTask.
 */
package app.moviedetail;

import org.json.JSONObject;

public final class LocationDetailCallback<T> implements com.android.volley.Response.Listener<T> {
    public final TheaterLocationFragment fragment;

    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        // Parsing runs off the main thread
        new Thread(new LocationDetailTask(this, response)).start();
    }

    public LocationDetailCallback(TheaterLocationFragment theaterLocationFragment) {
        this.fragment = theaterLocationFragment;
    }
}
