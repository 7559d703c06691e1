/*
 * Worker-thread step for a location detail response. It parses the JSON into the fragment's
 * locationDetail, then folds every class's movies into the fragment's showtimes list: one
 * MovieClasses group per movie id, each holding one MovieClass per class id and screen type, with
 * the times appended. The groups are sorted by movie title and the list is replaced, after which
 * the UI thread hides the progress view and fills the schedule if the fragment still has its view.
 * It reads and mutates the fragment's movieList and showtimes from this thread.
 */
package app.moviedetail;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LocationDetailTask implements Runnable {
    public final LocationDetailCallback owner;
    public final JSONObject response;

    public LocationDetailTask(LocationDetailCallback locationDetailCallback, JSONObject response) {
        this.owner = locationDetailCallback;
        this.response = response;
    }

    @Override
    public final void run() {
        TheaterLocationFragment theaterLocationFragment = this.owner.fragment;
        // Assigned on the worker thread; the fragment's field is overwritten by each response.
        theaterLocationFragment.locationDetail = new com.google.gson.Gson().fromJson(this.response.toString(), LocationDetail.class);
        LocationDetail locationDetail = this.owner.fragment.locationDetail;
        // If parsing yields null, the uninitialized-property exception is thrown and nothing is
        // grouped.
        if (locationDetail == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationDetail");
            throw null;
        }
        // Group the showtimes by movie, then by class and screen type
        for (LocationDetailClass locationDetailClass : locationDetail.classes) {
            for (LocationDetailClassMovie locationDetailMovie : locationDetailClass.movies) {
                // Stays true when showtimes is empty; otherwise it is true only when no group yet
                // has this movie id.
                boolean missing = true;
                if (this.owner.fragment.showtimes.size() != 0) {
                    ArrayList<Object> matches = new ArrayList<>();
                    for (Object next : this.owner.fragment.showtimes) {
                        if (((MovieClasses) next).movieId == locationDetailMovie.movieId) {
                            matches.add(next);
                        }
                    }
                    missing = matches.size() == 0;
                }
                if (missing) {
                    Iterable movieList = this.owner.fragment.movieList;
                    ArrayList<Object> movies = new ArrayList<>();
                    // The Movie comes from the fragment's movieList by id; first throws
                    // NoSuchElementException if no movie there has this id.
                    for (Object next : movieList) {
                        if (((Movie) next).id == locationDetailMovie.movieId) {
                            movies.add(next);
                        }
                    }
                    Movie movie = (Movie) kotlin.collections.CollectionsKt.first(movies);
                    // New group for the movie, starting with no classes; appended, so groups
                    // follow first appearance until the sort below.
                    this.owner.fragment.showtimes.add(new MovieClasses(locationDetailMovie.movieId, movie, new ArrayList<>()));
                }
                ArrayList<Object> sameMovie = new ArrayList<>();
                for (Object next : this.owner.fragment.showtimes) {
                    if (((MovieClasses) next).movieId == locationDetailMovie.movieId) {
                        sameMovie.add(next);
                    }
                }
                // At least one group matches here, since a missing one was just added, so first
                // succeeds.
                MovieClasses movieClasses = (MovieClasses) kotlin.collections.CollectionsKt.first(sameMovie);
                ArrayList<Object> sameClass = new ArrayList<>();
                for (Object next : movieClasses.classes) {
                    MovieClass movieClass = (MovieClass) next;
                    // Key is class id plus screen type: class 3 with movie 7 in "2D" and in "3D"
                    // yields two MovieClass entries in movie 7's group.
                    if (movieClass.classId == locationDetailClass.id && kotlin.jvm.internal.Intrinsics.areEqual(movieClass.screenType, locationDetailMovie.screenType)) {
                        sameClass.add(next);
                    }
                }
                if (sameClass.size() == 0) {
                    // Price and name are taken from the first entry that creates this class; later
                    // matches keep them.
                    movieClasses.classes.add(new MovieClass(locationDetailClass.id, locationDetailClass.name, locationDetailMovie.screenType, locationDetailMovie.price, new ArrayList<>()));
                }
                ArrayList<Object> classMatches = new ArrayList<>();
                for (Object next : movieClasses.classes) {
                    MovieClass movieClass = (MovieClass) next;
                    if (movieClass.classId == locationDetailClass.id && kotlin.jvm.internal.Intrinsics.areEqual(movieClass.screenType, locationDetailMovie.screenType)) {
                        classMatches.add(next);
                    }
                }
                // Re-filters to reach either the existing entry or the one just added.
                MovieClass movieClass = (MovieClass) kotlin.collections.CollectionsKt.first(classMatches);
                // Times are appended without a duplicate check, so a movie listed twice under one
                // class and screen type gets both sets of times.
                for (LocationDetailClassMovieTiming timing : locationDetailMovie.timing) {
                    movieClass.timings.add(new ClassTiming(timing.time));
                }
            }
        }
        TheaterLocationFragment fragment = this.owner.fragment;
        // TheaterNameComparator compares movie titles, so groups end up ordered by title with null
        // titles first; a group with a null movie makes the sort throw.
        List sorted = kotlin.collections.CollectionsKt.sortedWith(fragment.showtimes, new TheaterNameComparator());
        // Replaces the list reference with a new ArrayList holding the sorted groups.
        fragment.showtimes = new ArrayList<>(sorted);
        Activity activity = this.owner.fragment.getActivity();
        // A detached fragment has no activity, and one whose view is gone has been left: the
        // schedule is not shown then, and a view rebuilt later lists what showtimes holds.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Checked on the UI thread at run time, since the view can go away between posting
                // and running.
                if (LocationDetailTask.this.owner.fragment.getView() == null) {
                    return;
                }
                LocationDetailTask.this.owner.fragment._$_findCachedViewById(ViewIds.theaterLocationProgress).setVisibility(View.GONE);
                // Called only after the progress view is hidden, on the sorted showtimes.
                LocationDetailTask.this.owner.fragment.populateSchedule();
            }
        });
    }
}
