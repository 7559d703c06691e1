/*
 * Exercises the search screen opened from home, across its city, branch (Bioskop) and movie tabs.
 * Before each test the search icon is clicked and the test waits for SearchFragment. The helpers
 * wait for the count label, read one column of the result list, get a row view and set the query
 * text. Filtering ends after the text or tab changes, so each step waits on the count label before
 * it reads rows. The chosen tab is stored in preferences under searchType, which several tests
 * check along with the screen that a tapped row opens.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.moviedetail.MainFragment;
import app.moviedetail.SearchFragment;
import app.moviedetail.TheaterLocationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class SearchTest extends AppAtHome {
    @Before
    public void openSearchFromHome() {
        activity.findViewById(R.id.mainFragmentMenuSearch).performClick();
        waitForScreen(activity, SearchFragment.class);
    }

    private void waitForCount(String count) {
        // The count label is the sign that a filter has ended, so the exact expected text is
        // awaited, such as "7 Kota".
        waitFor(() -> shown(R.id.optionMenuCount).equals(Arrays.asList(count)));
    }

    private List<String> rows(int id) {
        return texts(activity.findViewById(R.id.searchFragmentRecycler), id);
    }

    private View row(int index) {
        // getChildAt indexes attached child views, which match adapter positions only while every
        // row fits on screen, as with these short lists.
        return ((RecyclerView) activity.findViewById(R.id.searchFragmentRecycler)).getChildAt(index);
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.searchFragmentText)).setText(text);
    }

    // job 4: the five cities with most branches first, by count, then the rest by name
    @Test
    public void citiesComeTopFiveByBranchCountThenByName() {
        waitForCount("7 Kota");
        // The first five come by branch count, 4, 3, 2, 2, 1, with ties not ordered by name
        // (SURABAYA before BOGOR, MEDAN ahead of BEKASI); only the last two, BEKASI and DEPOK, are
        // sorted by name.
        assertEquals(Arrays.asList("JAKARTA", "BANDUNG", "SURABAYA", "BOGOR", "MEDAN", "BEKASI", "DEPOK"), rows(R.id.cityName));
        assertEquals(Arrays.asList("4", "3", "2", "2", "1", "1", "1"), rows(R.id.theaterBranchCount));
    }

    @Test
    public void cityTabFindsByTheaterNameAndATapLoadsThatCity() {
        waitForCount("7 Kota");
        type("CGV");
        // The reset button shows as soon as the field holds text, before the filter has ended.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.movieListToolbarSearchReset).getVisibility());
        waitForCount("4 Kota");
        // Matching on theater names keeps only the four cities that have a CGV branch.
        assertEquals(Arrays.asList("JAKARTA", "BANDUNG", "BOGOR", "BEKASI"), rows(R.id.cityName));
        CharSequence theaters = ((TextView) row(1).findViewById(R.id.theaters)).getText();
        // Row 1 is BANDUNG, whose theaters line joins its franchises with " | ".
        assertEquals("XXI | CGV", theaters.toString());
        List<String> marked = new ArrayList<>();
        for (ForegroundColorSpan mark : ((Spanned) theaters).getSpans(0, theaters.length(), ForegroundColorSpan.class)) {
            // Collects only the text under spans of the expected highlight color, proving that
            // just the matched word is marked and not the whole line.
            if (mark.getForegroundColor() == 0xFFFF8000) {
                marked.add(theaters.subSequence(((Spanned) theaters).getSpanStart(mark), ((Spanned) theaters).getSpanEnd(mark)).toString());
            }
        }
        assertEquals(Arrays.asList("CGV"), marked);

        // Reset clears the query, and the full list of seven cities comes back.
        activity.findViewById(R.id.movieListToolbarSearchReset).performClick();
        waitForCount("7 Kota");

        type("CGV");
        waitForCount("4 Kota");
        tap(row(1));
        waitForScreen(activity, MainFragment.class);
        // Tapping BANDUNG stores its city id, 3, as the current city and returns home, which then
        // lists only that city's branches and now-playing movie.
        assertEquals(3, prefs().getInt("currentCityId", 0));
        waitFor(() -> texts(activity.findViewById(R.id.theater_main_recycler), R.id.locationName)
                .equals(Arrays.asList("BRAGA XXI - XXI", "CGV PARIS VAN JAVA - CGV", "CGV 23 PASKAL - CGV")));
        assertEquals(Arrays.asList("AVENGERS: ENDGAME"), texts(activity.findViewById(R.id.now_playing_main_recycler), R.id.nowPlayingTitle));
    }

    // leaving search before the typing delay or a tab's filter has ended
    @Test
    public void leavingBeforeTheTypingDelayOrAFilterEndsFailsNothing() {
        waitForCount("7 Kota");
        type("b");
        // Leaves search while the typing delay for "b" is still running.
        activity.findViewById(R.id.searchFragmentToolbarBack).performClick();
        waitForScreen(activity, MainFragment.class);
        // Gives the delayed search time to run after its screen is gone.
        pause();

        activity.showHome();
        waitForScreen(activity, SearchFragment.class);
        activity.findViewById(R.id.searchOptionMenuBioskop).performClick();
        // Switching tab starts that tab's filter, and the screen is popped at once, before the
        // filter ends.
        activity.getSupportFragmentManager().popBackStackImmediate();
        pause();
        // Work that finishes after its screen has gone must not fail.
        assertEquals(Arrays.asList(), threadFailures);
    }

    // job 5
    @Test
    public void branchTabFindsByAddressAndATapOpensTheBranch() {
        waitForCount("7 Kota");
        activity.findViewById(R.id.searchOptionMenuBioskop).performClick();
        waitForCount("14 Bioskop");
        assertEquals("theaterBranch", prefs().getString("searchType", ""));
        // The active tab's label and the inactive one must each have their exact expected colors.
        assertEquals(0xFFF4511E, ((TextView) activity.findViewById(R.id.searchOptionMenuBioskopText)).getCurrentTextColor());
        assertEquals(0xFF777676, ((TextView) activity.findViewById(R.id.searchOptionMenuCityText)).getCurrentTextColor());

        type("pajajaran");
        waitForCount("2 Bioskop");
        // The lowercase query matches the uppercase "PAJAJARAN" in both addresses, so address
        // matching ignores case.
        assertEquals(Arrays.asList("BOTANI XXI", "CGV BOTANI SQUARE"), rows(R.id.branchname));
        assertEquals(Arrays.asList("JL. RAYA PAJAJARAN NO. 41", "JL. RAYA PAJAJARAN NO. 40"), rows(R.id.address));

        tap(row(1));
        TheaterLocationFragment branch = waitForScreen(activity, TheaterLocationFragment.class);
        // Row 1 is CGV BOTANI SQUARE, whose location id is 501.
        assertEquals(501, branch.getLocationId());
        assertEquals(Arrays.asList("CGV BOTANI SQUARE"), texts(activity.findViewById(R.id.mainLayoutFrames), R.id.theaterLocationName));
    }

    // job 6
    @Test
    public void movieTabFindsByTheFirstThreeGenresATapOpensTheMovieAndTheTabIsKept() {
        waitForCount("7 Kota");
        activity.findViewById(R.id.searchOptionMenuMovie).performClick();
        waitForCount("6 Film");
        assertEquals("movie", prefs().getString("searchType", ""));

        // AVENGERS' fourth genre is Drama: it is not searched
        type("drama");
        // Only the first three genres are matched, so the three films with Drama among them are
        // found.
        waitForCount("3 Film");
        assertEquals(Arrays.asList("PARASITE", "JOKER", "DILAN 1991"), rows(R.id.movieName));

        // Row 1 is JOKER.
        tap(row(1));
        waitForDetail(activity);
        assertEquals(Arrays.asList("JOKER"), texts(activity.findViewById(R.id.mainLayoutFrames), R.id.movieDetailTitle));

        activity.getSupportFragmentManager().popBackStackImmediate();
        waitForScreen(activity, SearchFragment.class);
        // Back from the detail returns to search with the movie tab still chosen and all six films
        // listed.
        waitForCount("6 Film");
        activity.findViewById(R.id.searchFragmentToolbarBack).performClick();
        waitForScreen(activity, MainFragment.class);
        assertTrue(activity.findViewById(R.id.now_playing_main_recycler).isShown());
    }
}
