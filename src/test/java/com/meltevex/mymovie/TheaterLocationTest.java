/*
 * Checks branch screens, opened from the home list or directly. It covers their header, schedule
 * grouping, prices and times, schedule answers that arrive after the branch was left, and the
 * default image and offline toast when the server is gone. openBranch clicks a home row, waits for
 * TheaterLocationFragment and then for the progress view to be gone, which marks the schedule as
 * loaded.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.moviedetail.MainFragment;
import app.moviedetail.SearchFragment;
import app.moviedetail.TheaterLocationFragment;

import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TheaterLocationTest extends AppAtHome {
    /** Opens the home screen's branch at this row, and waits for its schedule. */
    private TheaterLocationFragment openBranch(int row) {
        ((RecyclerView) activity.findViewById(R.id.theater_main_recycler)).getChildAt(row).performClick();
        TheaterLocationFragment branch = waitForScreen(activity, TheaterLocationFragment.class);
        // The progress view turns GONE once the schedule has arrived and been bound.
        waitFor(() -> activity.findViewById(R.id.theaterLocationProgress).getVisibility() == View.GONE);
        return branch;
    }

    // job 12
    @Test
    public void branchShowsItsHeaderAndItsScheduleByMovieTitle() {
        TheaterLocationFragment branch = openBranch(0);
        // Home row 0 is GRAND INDONESIA XXI, whose location id is 101.
        assertEquals(101, branch.getLocationId());
        assertEquals(Arrays.asList("GRAND INDONESIA XXI"), shown(R.id.theaterLocationName));
        assertEquals(Arrays.asList("XXI"), shown(R.id.theaterLocationFranchise));
        assertEquals(Arrays.asList("Jl. M.H. Thamrin No. 1"), shown(R.id.theaterLocationAddress));

        assertEquals(Arrays.asList("AVENGERS: ENDGAME", "PARASITE"), shown(R.id.theaterLocationMovieName));
        // Each info line joins the duration in minutes and the rating with " | ".
        assertEquals(Arrays.asList("181 Menit | R13+", "132 Menit | D17+"), shown(R.id.theaterLocationMovieInfo));
        // There is one row per class and screen type under each movie: two for AVENGERS, then two
        // for PARASITE.
        assertEquals(Arrays.asList("Regular 2D", "Gold Class", "Regular 2D", "Regular 3D"), shown(R.id.theaterLocationClassName));
        assertEquals(Arrays.asList("Rp 50,000", "Rp 150,000", "Rp 50,000", "Rp 60,000"), shown(R.id.theaterLocationClassPrice));
        // The times of one row are joined with eight spaces.
        assertEquals(Arrays.asList("12:30        15:00", "19:00", "13:00        18:30", "16:00"), shown(R.id.theaterLocationClassTiming));

        activity.findViewById(R.id.theaterLocationToolbarSearch).performClick();
        waitForScreen(activity, SearchFragment.class);
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, TheaterLocationFragment.class);
        activity.findViewById(R.id.theaterLocationToolbarBack).performClick();
        waitForScreen(activity, MainFragment.class);
    }

    // job 12: the schedule's answer arriving after the user has moved on, or gone back
    @Test
    public void scheduleArrivingAfterTheBranchWasLeftFailsNothingAndShowsOnReturn() {
        activity.showTheaterDetail(101);
        // screen returns the current fragment without waiting for its data, so the branch is left
        // while its request is still running.
        TheaterLocationFragment branch = (TheaterLocationFragment) screen(activity);
        activity.findViewById(R.id.theaterLocationToolbarSearch).performClick();
        screen(activity);
        // Waits until the branch that was left has its showtimes, even though it is off screen.
        waitFor(() -> !branch.showtimes.isEmpty());
        pause();
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, TheaterLocationFragment.class);
        // Returning to the branch shows the schedule that arrived while it was away.
        assertEquals(Arrays.asList("AVENGERS: ENDGAME", "PARASITE"), shown(R.id.theaterLocationMovieName));

        activity.showTheaterDetail(102);
        // Branch 102 is opened and popped at once, so its answer arrives after the fragment has
        // left.
        TheaterLocationFragment left = (TheaterLocationFragment) screen(activity);
        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> !left.showtimes.isEmpty());
        pause();
        assertEquals(Arrays.asList(), threadFailures);
    }

    @Test
    public void branchWithoutPictureShowsTheDefaultImageAndOfflineToasts() {
        // The server is stopped first, so the schedule request fails while the header still shows
        // from cached data.
        server.stop();
        ((RecyclerView) activity.findViewById(R.id.theater_main_recycler)).getChildAt(3).performClick();
        waitForScreen(activity, TheaterLocationFragment.class);
        assertEquals(Arrays.asList("CINEPOLIS SENAYAN PARK"), shown(R.id.theaterLocationName));
        ImageView picture = activity.findViewById(R.id.theaterLocationImage);
        // Row 3's branch has no picture, so the image view holds the default drawable resource.
        assertEquals(R.drawable.default_image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        waitFor(() -> "Internet/sistem offline".equals(ShadowToast.getTextOfLatestToast()));
    }

    // LocationDetailTask: groups by movie, then by class and screen type; the first row's price; times in order
    @Test
    public void scheduleGroupsByMovieThenClassAndScreenType() {
        // Adds two shows for branch 102 and movie 5, before the branch is opened so that its fetch
        // includes them. They share a screen type and differ in class.
        server.data.getAsJsonArray("shows").add(JsonParser.parseString("{\"branch_id\": 102, \"movie_id\": 5, \"class_id\": 1, "
                + "\"screen_type\": \"2D\", \"price\": 99000, \"date\": \"2026-12-15\", \"times\": [\"22:00:00\"]}"));
        server.data.getAsJsonArray("shows").add(JsonParser.parseString("{\"branch_id\": 102, \"movie_id\": 5, \"class_id\": 2, "
                + "\"screen_type\": \"2D\", \"price\": 120000, \"date\": \"2026-12-15\", \"times\": [\"21:00:00\", \"19:30:00\"]}"));
        openBranch(1);
        assertEquals(Arrays.asList("JOKER", "PARASITE"), shown(R.id.theaterLocationMovieName));
        // The class-1 2D show joins JOKER's Regular 2D row, times 20:00 then 22:00, and that row
        // keeps its first price of 45,000 and not 99,000. The class-2 show gets its own row, "Gold
        // Class 2D", priced 120,000.
        assertEquals(Arrays.asList("Regular 2D", "Gold Class 2D", "Regular 2D"), shown(R.id.theaterLocationClassName));
        assertEquals(Arrays.asList("Rp 45,000", "Rp 120,000", "Rp 45,000"), shown(R.id.theaterLocationClassPrice));
        // The times within a row stay in data order, so 21:00 comes before 19:30.
        assertEquals(Arrays.asList("20:00        22:00", "21:00        19:30", "14:00"), shown(R.id.theaterLocationClassTiming));
    }
}
