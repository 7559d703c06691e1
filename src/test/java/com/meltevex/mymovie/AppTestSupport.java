/*
 * Static helpers shared by the app tests. They start the stub API server and point the app at it,
 * start MainActivity and wait for a given screen, read texts out of view trees, and simulate a
 * tap, a drawer slide and a ready trailer player. Waiting means driving Robolectric's paused main
 * looper in 50 ms clock steps while the app's own threads and Volley run in real time. A condition
 * is polled until a 15 second wall-clock limit, and pause, settle and playerReady are all built on
 * that loop.
 */
package com.meltevex.mymovie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import apiserver.MovieApiServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the API replacement and the app as MainActivity joins it, and waits on the main looper. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The replacement server on a free port, with the app's apiBaseUrl preference pointing at it. */
    static MovieApiServer startServer() throws IOException {
        // The data path is resolved against the test's working directory.
        MovieApiServer server = new MovieApiServer(MovieApiServer.load("../stubs/movie-api-data.json"), 0);
        server.start();
        // startAtHome calls this before starting the activity, so the preference is in place when
        // the app starts.
        pointAppAt(server.baseUrl());
        return server;
    }

    static void pointAppAt(String baseUrl) {
        prefs().edit().putString("apiBaseUrl", baseUrl).commit();
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("moviePref", Context.MODE_PRIVATE);
    }

    static MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app and waits for the home screen. */
    static MainActivity startHome() {
        MainActivity activity = startApp();
        // The home screen is polled for, since it can appear some steps after the activity is set
        // up.
        waitForScreen(activity, app.moviedetail.MainFragment.class);
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) {
        // Each check first runs pending transactions through screen, so a just-committed screen
        // counts.
        waitFor(() -> type.isInstance(screen(activity)));
        return (T) screen(activity);
    }

    /** Waits for the movie detail and, where it asks the server for a schedule, for the answer. */
    static app.moviedetail.MovieDetailFragment waitForDetail(MainActivity activity) {
        app.moviedetail.MovieDetailFragment detail = waitForScreen(activity, app.moviedetail.MovieDetailFragment.class);
        // If movieDetailProgress never reaches GONE, waitFor fails at its time limit.
        waitFor(() -> activity.findViewById(R.id.movieDetailProgress).getVisibility() == View.GONE);
        return detail;
    }

    static Fragment screen(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainLayoutFrames);
    }

    /**
     * Runs the main looper, its clock stepping 50 ms at a time, until the condition holds, while the app's
     * other threads and Volley work.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The clock steps and due work runs before the condition is checked, so even a
            // condition already true gets one step. waitFor(() -> true) runs exactly one step,
            // which playerReady uses to deliver posted work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep gives the other threads time between steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets half a second of the main looper's clock pass while the app's other threads run. */
    static void pause() {
        int[] steps = {0};
        // The counter passes 10 on the eleventh check, so eleven 50 ms steps run, 550 ms of looper
        // clock, with ten 20 ms sleeps between them.
        waitFor(() -> ++steps[0] > 10);
    }

    /** A finger tap on the view, as the rows' gesture detectors see it. */
    static void tap(View view) {
        long time = SystemClock.uptimeMillis();
        // Down and up at (1, 1) in the view's coordinates, 50 ms apart and well short of a long
        // press, so a GestureDetector reads one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // Only a TextView's text is taken. The walk is depth-first: a parent comes before its
        // children, and siblings follow child order.
        if (view.getId() == id && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    /** Lets the drawer's slide finish: nothing draws here, so its scroll is stepped by hand. */
    static void settle(DrawerLayout drawer, boolean open) {
        waitFor(() -> {
            drawer.computeScroll();
            // Both open and visible must match the target, so a drawer still partly slid does not
            // end the wait.
            return drawer.isDrawerOpen(GravityCompat.START) == open && drawer.isDrawerVisible(GravityCompat.START) == open;
        });
    }

    static WebViewYouTubePlayer playerIn(View view) {
        // Depth-first, returning the first player found, or null when the tree holds none.
        if (view instanceof WebViewYouTubePlayer) {
            return (WebViewYouTubePlayer) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebViewYouTubePlayer found = playerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The connectivity broadcast a device delivers on registration (the player view starts its page on it),
     * then what the page's script does once YouTube's player is ready: YouTube itself cannot be reached here.
     */
    static void playerReady(WebViewYouTubePlayer player) {
        player.getContext().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        // The object the player registered as its JavaScript interface; its methods are what the
        // page would call.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        waitFor(() -> true);
        // Sent after the IFrame API call, each followed by one looper step that runs what the call
        // posted.
        bridge.sendReady();
        waitFor(() -> true);
    }
}
