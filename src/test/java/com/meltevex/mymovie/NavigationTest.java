/*
 * Drives the app from its home screen, through the inherited activity and local API server, across
 * the navigation drawer, the movie detail's trailer player and its Back order, and the data-update
 * check. The helpers read the home list's titles, edit the server's JSON so that a refetch shows
 * on screen, and open the drawer and wait for it to settle. The tests use Robolectric shadows to
 * see started intents, the player's loaded JavaScript URLs and toasts. They use waitFor to poll
 * until asynchronous work reaches the screen.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.moviedetail.MainFragment;
import app.moviedetail.MovieDetailFragment;

import com.google.android.material.navigation.NavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppAtHome {
    private List<String> homeMovies() {
        // Reads the now-playing titles as currently bound, which shows whether home holds cached
        // or refetched data.
        return texts(activity.findViewById(R.id.now_playing_main_recycler), R.id.nowPlayingTitle);
    }

    /** The server's data changes: a movie renamed, and the update time set. */
    private void serverDataChanged(String lastUpdate) {
        // Renames the second movie so that a fresh fetch shows "PARASITE (2019)" where cached data
        // shows "PARASITE".
        server.data.getAsJsonArray("movies").get(1).getAsJsonObject().addProperty("title", "PARASITE (2019)");
        // The app compares this value with its cached update time to decide whether to fetch
        // again.
        server.data.addProperty("last_update", lastUpdate);
    }

    private DrawerLayout openDrawer() {
        activity.findViewById(R.id.mainFragmentMenuHamburger).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing true waits until the drawer is fully open, because callers act on the open
        // drawer next.
        settle(drawer, true);
        return drawer;
    }

    // job 13
    @Test
    public void drawerRateOpensTheStorePageAndClosesTheDrawer() {
        DrawerLayout drawer = openDrawer();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Fires the menu item's action directly, as a tap on it would.
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.meltevex.mymovie", rate.getDataString());
        // The drawer has to close after the rate action, or this wait fails.
        settle(drawer, false);
    }

    // jobs 14 and 11: Back closes the drawer, the full-screen trailer, the poster zoom, then the screen;
    // ClickRouter drives the trailer's controls through its ControlHost
    @Test
    public void trailerControlsRouteThroughTheHostAndBackClosesInOrder() {
        activity.showMovieDetail(1);
        waitForDetail(activity);
        activity.findViewById(R.id.playTrailer).performClick();
        WebViewYouTubePlayer player = playerIn(activity.findViewById(R.id.youtubePlayer));
        // Marks the player ready so that clicks on its controls reach it.
        playerReady(player);

        // panel: fades the controls out and in
        View controls = activity.findViewById(R.id.controls_container);
        activity.findViewById(R.id.panel).performClick();
        // The alpha changes through an animation, so the test polls instead of asserting at once.
        waitFor(() -> controls.getAlpha() == 0f);
        activity.findViewById(R.id.panel).performClick();
        waitFor(() -> controls.getAlpha() == 1f);

        // play/pause: follows the player's state
        activity.findViewById(R.id.play_pause_button).performClick();
        // Commands reach the player as JavaScript URLs loaded into its WebView, so the last loaded
        // URL shows which command was sent.
        waitFor(() -> "javascript:playVideo()".equals(shadowOf(player).getLastLoadedUrl()));
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // Reports PLAYING through the bridge, as the page would, so the next click has to send
        // pause and not play.
        bridge.sendStateChange("PLAYING");
        // An always-true wait only lets queued main-thread work run, so the state change is
        // handled before the next click.
        waitFor(() -> true);
        activity.findViewById(R.id.play_pause_button).performClick();
        waitFor(() -> "javascript:pauseVideo()".equals(shadowOf(player).getLastLoadedUrl()));

        // full screen
        activity.findViewById(R.id.youtubePlayerFulscreen).performClick();
        assertTrue(activity.getYoutubeFullscreen());
        assertEquals(View.GONE, activity.findViewById(R.id.youtubePlayerControl).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // The zoom and the drawer are opened on top of full screen so the Back presses below can
        // show the closing order.
        activity.showImageZoom("http://127.0.0.1/pictures/avengers.png");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer, true);

        // The first Back only closes the drawer and leaves full screen on.
        activity.onBackPressed();
        settle(drawer, false);
        assertTrue(activity.getYoutubeFullscreen());

        activity.onBackPressed();
        assertFalse(activity.getYoutubeFullscreen());
        View wrapper = activity.findViewById(R.id.youtubePlayerWrapper);
        // Converts 1 dp to pixels for this display, so the restored wrapper is checked as 240 by
        // 165 dp, truncated to int like the layout params.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, activity.getResources().getDisplayMetrics());
        assertEquals((int) (240 * dp), wrapper.getLayoutParams().width);
        assertEquals((int) (165 * dp), wrapper.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtubePlayerControl).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Leaving full screen does not close the zoom; only the next Back does.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageZoomWrapper).getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.imageZoomWrapper).getVisibility());
        // The detail screen is still current, which means no Back press so far has popped it.
        waitForScreen(activity, MovieDetailFragment.class);

        // close: the trailer closes as its close button does
        activity.findViewById(R.id.youtubePlayerClose).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.youtubeViewWrapper).getVisibility());
        // Closing the trailer destroys the WebView player and does not only hide it.
        assertTrue(shadowOf(player).wasDestroyCalled());

        // With the trailer already closed, Back now leaves the detail screen for home.
        activity.onBackPressed();
        waitForScreen(activity, MainFragment.class);
    }

    // job 15
    @Test
    public void newerServerDataIsFetchedAgainOlderIsNot() {
        // Keeps the cached JSON so the test can show that an update time that is not newer leaves
        // it untouched.
        String cached = prefs().getString("initialData", "");
        serverDataChanged("2026-11-30 00:00:00");
        activity.checkForDataUpdate();
        // The flag turns false when the check ends, and the always-true wait then flushes any work
        // queued after it.
        waitFor(() -> !activity.getCacheUpdateChecked());
        waitFor(() -> true);
        assertEquals(cached, prefs().getString("initialData", ""));
        // Home still shows the old title, so nothing was refetched.
        assertEquals(Arrays.asList("PARASITE", "AVENGERS: ENDGAME", "JOKER"), homeMovies());

        serverDataChanged("2099-01-01 00:00:00");
        activity.checkForDataUpdate();
        // A far later update time makes the app refetch, and the renamed title shows on home and
        // is written into the cache.
        waitFor(() -> homeMovies().equals(Arrays.asList("PARASITE (2019)", "AVENGERS: ENDGAME", "JOKER")));
        assertTrue(prefs().getString("initialData", "").contains("PARASITE (2019)"));

        // With the server gone, the check fails and the app shows its offline toast.
        server.stop();
        activity.checkForDataUpdate();
        waitFor(() -> "Internet/sistem offline".equals(ShadowToast.getTextOfLatestToast()));
    }

    // job 16
    @Test
    public void networkComingBackRunsTheUpdateCheck() {
        serverDataChanged("2099-01-01 00:00:00");
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(ConnectivityManager.class);
        // Makes the shadow ConnectivityManager report a connected Wi-Fi network, so the app finds
        // the network up when it handles the broadcast.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast alone has to start the update check, and the renamed title on home proves
        // the newer data was fetched.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> homeMovies().equals(Arrays.asList("PARASITE (2019)", "AVENGERS: ENDGAME", "JOKER")));
    }
}
