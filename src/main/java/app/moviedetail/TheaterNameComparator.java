package app.moviedetail;

import java.util.Comparator;

// Orders showtime groups by movie title
public final class TheaterNameComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t, T t2) {
        // Reads detail.title from both groups; a null detail throws NullPointerException.
        return d.r.y.a((Comparable) ((MovieClasses) t).detail.title, (Comparable) ((MovieClasses) t2).detail.title);
    }
}
