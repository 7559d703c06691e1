/*
 * Volley success listener for the initial data request: it casts the response to a JSONObject and
 * hands it to an InitialDataTask on a new thread, together with the activity, the preferences
 * holder and the location id.
 */
package app.moviedetail;

import com.meltevex.mymovie.MainActivity;

import org.json.JSONObject;

public final class InitialDataCallback<T> implements com.android.volley.Response.Listener<T> {
    public final MainActivity activity;
    /**
     * Kotlin reference holder whose element the task reads as SharedPreferences.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef prefsRef;
    /**
     * Passed on unchanged to buildMovieLists once the data is loaded.
     */
    public final int locationId;

    @Override
    public void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        // Parsing and caching run off the main thread
        new Thread(new InitialDataTask(this, response)).start();
    }

    public InitialDataCallback(MainActivity mainActivity, kotlin.jvm.internal.Ref.ObjectRef ref, int locationId) {
        this.activity = mainActivity;
        this.prefsRef = ref;
        this.locationId = locationId;
    }
}
