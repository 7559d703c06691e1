/*
 * Receives a Volley response, casts it to JSONObject and hands it, with this callback, to a
 * MovieDetailTask on a new thread, so onResponse returns at once.
 */
package app.moviedetail;

import org.json.JSONObject;

public final class MovieDetailCallback<T> implements com.android.volley.Response.Listener<T> {
    public final MovieDetailFragment owner;

    @Override
    public void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        // Parsing runs off the main thread
        new Thread(new MovieDetailTask(this, response)).start();
    }

    public MovieDetailCallback(MovieDetailFragment owner) {
        this.owner = owner;
    }
}
