/*
 * Runs MainActivity under Robolectric, with a fixed large screen qualifier, against the local API
 * server. It covers the first start with its fetch and caching, a start with no server, a server
 * that never answers, and the home screen's lists and links. Unlike the other tests here, it
 * starts its own server and app, and after each test it stops the server if one is still set.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.moviedetail.MainFragment;
import app.moviedetail.MovieListFragment;
import app.moviedetail.SearchFragment;
import apiserver.MovieApiServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2048dp")
public class StartAndHomeTest {
    private MovieApiServer server;

    @After
    public void stopServer() {
        // Tests that stop the server themselves set the field to null, so it is not stopped twice.
        if (server != null) {
            server.stop();
        }
    }

    // job 1
    @Test
    public void firstStartFetchesAndCachesSecondStartNeedsNoServer() throws Exception {
        server = startServer();
        MainActivity first = startApp();
        waitForScreen(first, MainFragment.class);
        assertEquals(View.GONE, first.findViewById(R.id.mainLoader).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.appbar).getVisibility());
        assertTrue(prefs().getString("initialData", "").contains("GRAND INDONESIA XXI"));
        // The update time is saved in a fixed date and time pattern, and the test checks only that
        // shape.
        assertTrue(prefs().getString("lastCacheUpdate", "").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(16, prefs().getInt("currentCityId", 0));

        // With the server gone, the second start has to build home from the cache alone, with no
        // loader and no offline toast.
        server.stop();
        server = null;
        MainActivity second = startApp();
        assertEquals(View.GONE, second.findViewById(R.id.mainLoader).getVisibility());
        waitForScreen(second, MainFragment.class);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void loaderShowsUntilTheServerFailsThenToastsAndShowsTheContent() throws Exception {
        // a server that takes the connection and never answers, then goes away
        ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        pointAppAt("http://127.0.0.1:" + silent.getLocalPort());
        MainActivity activity = startApp();
        // While the request hangs, only the loader shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLoader).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.appbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayoutFrames).getVisibility());
        // Closing the socket makes the pending request fail, which brings the offline toast and
        // shows the content.
        silent.close();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Internet/sistem offline", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.mainLoader).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainLayoutFrames).getVisibility());
        // The failed start cached nothing.
        assertEquals("", prefs().getString("initialData", ""));
    }

    // job 2
    @Test
    public void homeListsTheCitysMoviesAndBranchesAndItsLinksOpenTheirScreens() throws Exception {
        server = startServer();
        MainActivity activity = startHome();
        View home = activity.findViewById(R.id.mainLayoutFrames);

        // now playing in Jakarta, most locations first; upcoming in data order; Jakarta's branches
        assertEquals(Arrays.asList("PARASITE", "AVENGERS: ENDGAME", "JOKER"),
                texts(home.findViewById(R.id.now_playing_main_recycler), R.id.nowPlayingTitle));
        assertEquals(Arrays.asList("FROZEN II", "DILAN 1991"),
                texts(home.findViewById(R.id.upcoming_main_recycler), R.id.nowPlayingTitle));
        assertEquals(Arrays.asList("GRAND INDONESIA XXI - XXI", "PLAZA SENAYAN XXI - XXI", "CGV PACIFIC PLACE - CGV",
                "CINEPOLIS SENAYAN PARK - CINEPOLIS"), texts(home.findViewById(R.id.theater_main_recycler), R.id.locationName));

        activity.findViewById(R.id.mainFragmentMenuHamburger).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        settle(drawer, true);
        // Closes the drawer without animation so the clicks below reach the home screen at once.
        drawer.closeDrawer(GravityCompat.START, false);

        activity.findViewById(R.id.nowPlayingMore).performClick();
        waitForScreen(activity, MovieListFragment.class);
        assertEquals("3 Film Ditemukan", texts(activity.findViewById(R.id.mainLayoutFrames), R.id.optionMenuCount).get(0));
        // Popping the list screen returns to home.
        activity.getSupportFragmentManager().popBackStackImmediate();

        waitForScreen(activity, MainFragment.class);
        activity.findViewById(R.id.theaterLocationsMore).performClick();
        waitForScreen(activity, SearchFragment.class);
        // The branches' "more" link opens search on the branch tab, listing all fourteen branches.
        assertEquals("theaterBranch", prefs().getString("searchType", ""));
        waitFor(() -> texts(activity.findViewById(R.id.mainLayoutFrames), R.id.optionMenuCount).equals(Arrays.asList("14 Bioskop")));
        assertFalse(activity.isFinishing());
    }
}
