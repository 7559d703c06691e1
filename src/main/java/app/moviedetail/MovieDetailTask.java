package app.moviedetail;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs on the thread MovieDetailCallback starts. Fragment fields are written here, but views are
 * touched only inside runOnUiThread.
 */
public final class MovieDetailTask implements Runnable {
    public final MovieDetailCallback owner;
    public final JSONObject response;

    @Override
    public final void run() {
        MovieDetailFragment fragment = owner.owner;
        // Each response replaces the fragment's movieDetail, reparsed from the response's string
        // form.
        fragment.movieDetail = new Gson().fromJson(this.response.toString(), MovieDetail.class);
        MovieDetail movieDetail = owner.owner.movieDetail;
        // Cities of the movie that match the currently selected city
        Collection matchingCities = new ArrayList<>();
        for (Object item : movieDetail.playingAt) {
            // Cities match on an exact int id against the currently selected city.
            if (((MovieDetailCity) item).cityId == owner.owner.currentCity.id) {
                matchingCities.add(item);
            }
        }
        // With no matching city, theaters is left untouched and the schedules are still shown.
        if (matchingCities.size() > 0) {
            MovieDetail detail = owner.owner.movieDetail;
            ArrayList cities = new ArrayList<>();
            for (Object item : detail.playingAt) {
                if (((MovieDetailCity) item).cityId == owner.owner.currentCity.id) {
                    cities.add(item);
                }
            }
            // Collect every location of the first matching city, tagged with its theater
            for (MovieDetailCityTheater theater : ((MovieDetailCity) kotlin.collections.CollectionsKt.first(cities)).theaters) {
                for (MovieDetailCityTheaterLocation location : theater.locations) {
                    location.theater = theater.theater;
                    // Locations are appended to whatever theaters already holds; the list is not
                    // cleared here.
                    owner.owner.theaters.add(location);
                }
            }
            MovieDetailFragment target = owner.owner;
            List sorted = kotlin.collections.CollectionsKt.sortedWith(target.theaters, new TimeComparator());
            // The sorted result is copied into a new ArrayList that replaces the fragment's list.
            target.theaters = new ArrayList<>(sorted);
        }
        Activity activity = owner.owner.getActivity();
        // A detached fragment has no activity, and one whose view is gone has been left: the
        // schedules are not shown then, and a view rebuilt later lists what theaters holds.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (MovieDetailTask.this.owner.owner.getView() == null) {
                    return;
                }
                MovieDetailTask.this.owner.owner._$_findCachedViewById(ViewIds.movieDetailProgress).setVisibility(View.GONE);
                MovieDetailTask.this.owner.owner.showTheaterSchedules();
            }
        });
    }

    public MovieDetailTask(MovieDetailCallback owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }
}
