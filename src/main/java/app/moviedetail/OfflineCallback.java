package app.moviedetail;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meltevex.mymovie.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Failure path: it shows the app bar and content and hides the loader, like success does, but
 * never calls onInitialDataLoaded.
 */
public final class OfflineCallback implements a.c.b.q.a_2 {
    public final MainActivity activity;

    @Override
    public final void a(a.c.b.v error) {
        Log.w("myApp", error.toString());
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "Internet/sistem offline", 0).show();
        AppBarLayout appBarLayout = (AppBarLayout) this.activity._$_findCachedViewById(ViewIds.appbar);
        e.h.b.d_2.a(appBarLayout, "appbar");
        appBarLayout.setVisibility(0);
        FrameLayout frameLayout = (FrameLayout) this.activity._$_findCachedViewById(ViewIds.mainLayoutFrames);
        e.h.b.d_2.a(frameLayout, "mainLayoutFrames");
        frameLayout.setVisibility(0);
        LinearLayout linearLayout = (LinearLayout) this.activity._$_findCachedViewById(ViewIds.mainLoader);
        e.h.b.d_2.a(linearLayout, "mainLoader");
        linearLayout.setVisibility(8);
    }

    public OfflineCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
