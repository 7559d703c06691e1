package app.moviedetail;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meltevex.mymovie.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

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
        MainActivity mainActivity = this.callback.activity;
        Object fromJson = new com.google.gson.Gson().fromJson(this.response.toString(), InitialData.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response\u2026 InitialData::class.java)");
        mainActivity.setInitialData((InitialData) fromJson);
        ((SharedPreferences) this.callback.prefsRef.element).edit().putString("lastCacheUpdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).commit();
        // Views may only be touched on the UI thread. buildMovieLists runs only after the
        // loader is hidden and the content is shown.
        this.callback.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LinearLayout linearLayout = (LinearLayout) InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.mainLoader);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "mainLoader");
                linearLayout.setVisibility(View.GONE);
                AppBarLayout appBarLayout = (AppBarLayout) InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.appbar);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appBarLayout, "appbar");
                appBarLayout.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = (FrameLayout) InitialDataTask.this.callback.activity._$_findCachedViewById(ViewIds.mainLayoutFrames);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "mainLayoutFrames");
                frameLayout.setVisibility(View.VISIBLE);
                InitialDataCallback initialDataCallback = InitialDataTask.this.callback;
                initialDataCallback.activity.buildMovieLists(initialDataCallback.locationId);
            }
        });
    }
}
