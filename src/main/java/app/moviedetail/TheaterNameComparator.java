package app.moviedetail;

import java.util.Comparator;

// Orders showtime groups by movie title
public final class TheaterNameComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        // Reads movie.title (the "detail" key) from both groups; a null movie throws NullPointerException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((MovieClasses) t).movie.title, ((MovieClasses) t2).movie.title);
    }
}
