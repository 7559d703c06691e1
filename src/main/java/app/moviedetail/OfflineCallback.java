package app.moviedetail;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltevex.mymovie.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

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
        AppBarLayout appBarLayout = (AppBarLayout) this.activity._$_findCachedViewById(ViewIds.appbar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appBarLayout, "appbar");
        appBarLayout.setVisibility(View.VISIBLE);
        FrameLayout frameLayout = (FrameLayout) this.activity._$_findCachedViewById(ViewIds.mainLayoutFrames);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "mainLayoutFrames");
        frameLayout.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ViewIds.mainLoader);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "mainLoader");
        linearLayout.setVisibility(View.GONE);
    }

    public OfflineCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
