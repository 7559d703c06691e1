/*
 * Drives the app end to end from the home screen against the stub API. Clicks on buttons and
 * recycler rows, or direct MainActivity calls, move between screens. Each test then checks the
 * texts gathered by shown, fragment fields, preferences, toasts and started intents. Screen
 * changes and server answers land asynchronously, so each step waits through waitForScreen,
 * waitForDetail or waitFor before asserting. Titles, counts, prices and ids all come from the stub
 * data file that startServer loads.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.moviedetail.MovieDetailFragment;
import app.moviedetail.MovieListFragment;
import app.moviedetail.SearchFragment;
import app.moviedetail.TheaterLocationFragment;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MovieScreensTest extends AppAtHome {
    /**
     * Searches only the rows the RecyclerView has laid out as children, so a row outside the
     * laid-out area counts as not listed.
     */
    private View childWithText(int recycler, int id, String text) {
        RecyclerView list = activity.findViewById(recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), id).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Skips the list screens by calling MainActivity directly, then waits for the detail and its
     * schedule answer.
     */
    private MovieDetailFragment openDetail(int movieId) {
        activity.showMovieDetail(movieId);
        return waitForDetail(activity);
    }

    // job 3
    @Test
    public void movieListSwitchesCityOptionShowsUpcomingAndOpensAMovie() {
        // Goes through MainFragment's index 2, showMovieList("currentCity").
        activity.findViewById(R.id.nowPlayingMore).performClick();
        waitForScreen(activity, MovieListFragment.class);
        // The count is read at once, while the rows are polled for below.
        assertEquals(Arrays.asList("Di Jakarta"), shown(R.id.optionMenuCurrentCityText));
        assertEquals(Arrays.asList("3 Film Ditemukan"), shown(R.id.optionMenuCount));
        // Polled, because the rows can bind after the screen appears.
        waitFor(() -> shown(R.id.nowPlayingTitle).equals(Arrays.asList("AVENGERS: ENDGAME", "PARASITE", "JOKER")));

        // All cities add TOY STORY 4, so the count goes from 3 to 4, and the new title takes its
        // place in the list's order.
        activity.findViewById(R.id.optionMenuAllCity).performClick();
        assertEquals(Arrays.asList("4 Film Ditemukan"), shown(R.id.optionMenuCount));
        waitFor(() -> shown(R.id.nowPlayingTitle).equals(Arrays.asList("AVENGERS: ENDGAME", "PARASITE", "TOY STORY 4", "JOKER")));
        childWithText(R.id.movieListRecycler, R.id.nowPlayingTitle, "TOY STORY 4").performClick();
        waitForDetail(activity);
        // Back from the detail rebuilds the list's view. The count and the all-city label's text
        // colour show that the all-city choice survived it.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, MovieListFragment.class);
        assertEquals(Arrays.asList("4 Film Ditemukan"), shown(R.id.optionMenuCount));
        assertEquals(0xFFF4511E, ((TextView) activity.findViewById(R.id.optionMenuAllCityText)).getCurrentTextColor());
        // Switching back to the current city gives 3 again.
        activity.findViewById(R.id.optionMenuCurrentCity).performClick();
        assertEquals(Arrays.asList("3 Film Ditemukan"), shown(R.id.optionMenuCount));

        // The list's toolbar back pops to the home screen.
        activity.findViewById(R.id.movieListToolbarBack).performClick();
        waitForScreen(activity, app.moviedetail.MainFragment.class);
        // Goes through index 3, showMovieList("upcoming"): the toolbar title changes and the city
        // option menu is gone.
        activity.findViewById(R.id.upcomingMore).performClick();
        waitForScreen(activity, MovieListFragment.class);
        assertEquals("Film Segera Tayang", ((TextView) activity.findViewById(R.id.movieListToolbarText)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.movieListOptionMenu).getVisibility());
        waitFor(() -> shown(R.id.nowPlayingTitle).equals(Arrays.asList("FROZEN II", "DILAN 1991")));

        // An upcoming movie opens its detail the same way, and its title is checked there.
        childWithText(R.id.movieListRecycler, R.id.nowPlayingTitle, "DILAN 1991").performClick();
        waitForDetail(activity);
        assertEquals(Arrays.asList("DILAN 1991"), shown(R.id.movieDetailTitle));
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, MovieListFragment.class);
        // The list's search button leads to SearchFragment.
        activity.findViewById(R.id.movieListToolbarSearch).performClick();
        waitForScreen(activity, SearchFragment.class);
    }

    // job 7: a movie playing in the city, opened from home, with its schedule from the server
    @Test
    public void detailListsTheCitysTheatersWithClassesPricesAndTimes() {
        // A home row opens the detail directly, without openDetail.
        childWithText(R.id.now_playing_main_recycler, R.id.nowPlayingTitle, "AVENGERS: ENDGAME").performClick();
        waitForScreen(activity, MovieDetailFragment.class);
        // The playing-at line appears only after the schedule answer, so the test waits on it; the
        // city has two branches for this movie.
        waitFor(() -> shown(R.id.movieDetailFragmentPlayingAt).equals(Arrays.asList("Tayang di 2 Bioskop di Jakarta")));
        assertEquals(View.GONE, activity.findViewById(R.id.movieDetailProgress).getVisibility());
        // Texts come in layout order, so the class, price and time lists line up row by row. The
        // first branch has one Regular 2D showing at 11:00 for 55,000. The second has a Regular 2D
        // at 12:30 and 15:00, and a Gold Class at 19:00.
        assertEquals(Arrays.asList("CGV PACIFIC PLACE", "GRAND INDONESIA XXI"), shown(R.id.movieDetailBranch));
        assertEquals(Arrays.asList("CGV", "XXI"), shown(R.id.movieDetailFranchise));
        assertEquals(Arrays.asList("Regular 2D", "Regular 2D", "Gold Class"), shown(R.id.movieDetailClass));
        assertEquals(Arrays.asList("Rp 55,000", "Rp 50,000", "Rp 150,000"), shown(R.id.movieDetailClassPrice));
        // Two times of one class share a line, joined by eight spaces.
        assertEquals(Arrays.asList("11:00", "12:30        15:00", "19:00"), shown(R.id.movieDetailTiming));

        ViewGroup schedules = activity.findViewById(R.id.movieDetailScheduleWrapper);
        // Child 1 is the second branch's block, and its link opens that branch's
        // TheaterLocationFragment.
        schedules.getChildAt(1).findViewById(R.id.theaterMovieDetail).performClick();
        TheaterLocationFragment branch = waitForScreen(activity, TheaterLocationFragment.class);
        // 101 is the stub data's id for that branch.
        assertEquals(101, branch.getLocationId());
    }

    @Test
    public void detailWithoutAScheduleSaysWhyAndChangeCityOpensTheCityTab() {
        // Movie 4 has no schedule: the playing-at line gives its message, and the change-city
        // button is hidden.
        openDetail(4);
        assertEquals(Arrays.asList("Film Akan Segera Ditayangkan"), shown(R.id.movieDetailFragmentPlayingAt));
        assertEquals(View.GONE, activity.findViewById(R.id.movieDetailChangeCity).getVisibility());
        // the view rebuilt on return keeps the message and the hidden button
        activity.findViewById(R.id.movieDetailToolbarSearch).performClick();
        waitForScreen(activity, SearchFragment.class);
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, MovieDetailFragment.class);
        assertEquals(Arrays.asList("Film Akan Segera Ditayangkan"), shown(R.id.movieDetailFragmentPlayingAt));
        assertEquals(View.GONE, activity.findViewById(R.id.movieDetailChangeCity).getVisibility());

        // Movie 3 gets another message, and its change-city button is visible and used below.
        openDetail(3);
        assertEquals(Arrays.asList("Tidak/Belum Tayang di Jakarta"), shown(R.id.movieDetailFragmentPlayingAt));
        // Preset to another value, so the assert below shows that the change-city click wrote
        // "city".
        prefs().edit().putString("searchType", "movie").commit();
        activity.findViewById(R.id.movieDetailChangeCity).performClick();
        waitForScreen(activity, SearchFragment.class);
        assertEquals("city", prefs().getString("searchType", ""));
        // The city tab lists seven cities from the stub data.
        waitFor(() -> shown(R.id.optionMenuCount).equals(Arrays.asList("7 Kota")));

        // With the server stopped, the next detail's request fails, and that must end in the
        // offline toast.
        server.stop();
        activity.showMovieDetail(2);
        waitFor(() -> "Internet/sistem offline".equals(ShadowToast.getTextOfLatestToast()));
    }

    // job 7: the schedule's answer arriving after the user has moved on, or gone back
    @Test
    public void scheduleArrivingAfterTheDetailWasLeftFailsNothingAndShowsOnReturn() {
        // The detail is left for search right away, before its schedule answer can arrive.
        activity.showMovieDetail(1);
        MovieDetailFragment detail = (MovieDetailFragment) screen(activity);
        activity.findViewById(R.id.movieDetailToolbarSearch).performClick();
        // Runs the pending transaction, so the search screen has replaced the detail.
        screen(activity);
        // The answer still lands in the fragment kept on the back stack, whose view no longer
        // exists.
        waitFor(() -> detail.theaters.size() == 2);
        // Lets any follow-up work on the main looper run while the detail is off screen.
        pause();
        // Back to the detail: its rebuilt view shows the stored answer.
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, MovieDetailFragment.class);
        assertEquals(Arrays.asList("Tayang di 2 Bioskop di Jakarta"), shown(R.id.movieDetailFragmentPlayingAt));

        // Movie 5's detail is left at once, so its answer arrives for a fragment no longer on
        // screen.
        activity.showMovieDetail(5);
        MovieDetailFragment left = (MovieDetailFragment) screen(activity);
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !left.theaters.isEmpty());
        pause();
        // No thread of the app threw along the way; AppAtHome recorded any uncaught failure.
        assertEquals(Arrays.asList(), threadFailures);
    }

    // job 7: the text rules
    @Test
    public void detailShowsInfoFirstThreeGenresAndDistinctCapitalisedCasts() {
        openDetail(1);
        // The info line joins length and rating with " | ".
        assertEquals(Arrays.asList("181 Menit | R13+"), shown(R.id.movieDetailInfo));
        assertEquals(Arrays.asList("Action, Adventure, Sci-Fi"), shown(R.id.movieDetailGenre));
        assertEquals(Arrays.asList("Robert Downey Jr., Chris Evans, Mark Ruffalo"), shown(R.id.movieDetailCasts));
        assertEquals(Arrays.asList("Para Avengers yang tersisa berkumpul sekali lagi."), shown(R.id.movieDetailSynopsis));
        TextView casts = activity.findViewById(R.id.movieDetailCasts);
        // Each click toggles the cast line between 500 lines and one.
        casts.performClick();
        assertEquals(500, casts.getMaxLines());
        casts.performClick();
        assertEquals(1, casts.getMaxLines());

        // Movie 4 has no info, so the line is hidden, and its synopsis starts unfolded to 500
        // lines.
        openDetail(4);
        assertEquals(View.GONE, activity.findViewById(R.id.movieDetailInfo).getVisibility());
        assertEquals(500, ((TextView) activity.findViewById(R.id.movieDetailSynopsis)).getMaxLines());
    }

    // job 8
    @Test
    public void shareGoesStraightToAnInstalledAppElseToTheChooser() {
        openDetail(1);
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registers an installed package with a launcher activity in the shadow package manager,
        // so this button finds it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);

        // With that package present, the share goes straight to it as ACTION_SEND, without a
        // chooser.
        activity.findViewById(R.id.shareResultWA).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://showtimes.example/jakarta/film/avengers%3A+endgame", sent.getStringExtra(Intent.EXTRA_TEXT));

        // No package for this button is registered, so it falls back to a chooser wrapping an
        // intent with no package set.
        activity.findViewById(R.id.shareResultFB).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, shared.getPackage());
        assertEquals("Share Film AVENGERS: ENDGAME", shared.getStringExtra(Intent.EXTRA_SUBJECT));

        // The plain share button opens a chooser too.
        activity.findViewById(R.id.shareResult).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // job 9
    @Test
    public void posterTapShowsItFullSizeAndBackHidesIt() {
        openDetail(1);
        // A poster tap shows the zoom layer. Back first hides the layer and leaves the detail as
        // the current screen.
        activity.findViewById(R.id.movieDetailImageWrapper).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageZoomWrapper).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.imageZoomWrapper).getVisibility());
        waitForScreen(activity, MovieDetailFragment.class);
    }

    // job 10
    @Test
    public void trailerPlaysItsVideoInTheDetailAndCloseReleasesIt() {
        openDetail(1);
        activity.findViewById(R.id.playTrailer).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtubeViewWrapper).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.closeTrailer).getVisibility());
        // The web player sits somewhere inside the youtubePlayer view and is found by walking it.
        WebViewYouTubePlayer player = playerIn(activity.findViewById(R.id.youtubePlayer));
        playerReady(player);
        // The last URL loaded into the web view holds the video id and a start at second 0.
        assertTrue(shadowOf(player).getLastLoadedUrl().startsWith("javascript:loadVideo('TcMBFSGVi1c', 0"));

        // Closing hides the wrapper, brings back the play button and destroys the web view.
        activity.findViewById(R.id.closeTrailer).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.youtubeViewWrapper).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playTrailer).getVisibility());
        assertTrue(shadowOf(player).wasDestroyCalled());

        // a short link has no "=": its id is the text after the last "/"
        openDetail(3);
        // The second trailer uses a new player, found again after the click.
        activity.findViewById(R.id.playTrailer).performClick();
        WebViewYouTubePlayer shortLinkPlayer = playerIn(activity.findViewById(R.id.youtubePlayer));
        playerReady(shortLinkPlayer);
        assertTrue(shadowOf(shortLinkPlayer).getLastLoadedUrl().startsWith("javascript:loadVideo('wmiIUN-7qhE', 0"));
    }
}
