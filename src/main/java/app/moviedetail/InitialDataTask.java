/*
 * Runs on a worker thread once the initial data arrives. It stores the raw JSON in
 * SharedPreferences, parses it with Gson into InitialData for the activity, records the cache
 * time, then moves to the UI thread to swap the loader for the content and build the movie lists.
 */
package app.moviedetail;

import android.content.SharedPreferences;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class InitialDataTask implements Runnable {
    public final InitialDataCallback callback;
    public final JSONObject response;

    public InitialDataTask(InitialDataCallback initialDataCallback, JSONObject response) {
        this.callback = initialDataCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cache the raw response, then remember when the cache was written
        ((SharedPreferences) this.callback.prefsRef.element).edit().putString("initialData", this.response.toString()).commit();
        // Parsing comes after the raw write and before the timestamp write, so if Gson throws, the
        // raw JSON is cached but lastCacheUpdate keeps its previous value.
        this.callback.activity.setInitialData(new com.google.gson.Gson().fromJson(this.response.toString(), InitialData.class));
        ((SharedPreferences) this.callback.prefsRef.element).edit().putString("lastCacheUpdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();
        // Views may only be touched on the UI thread. buildMovieLists runs only after the
        // loader is hidden and the content is shown.
        this.callback.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The loader is hidden and the app bar and frames are shown before the lists are
                // built for the callback's location id.
                InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.mainLoader).setVisibility(View.GONE);
                InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.appbar).setVisibility(View.VISIBLE);
                InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.mainLayoutFrames).setVisibility(View.VISIBLE);
                InitialDataTask.this.callback.activity.buildMovieLists(InitialDataTask.this.callback.locationId);
            }
        });
    }
}
