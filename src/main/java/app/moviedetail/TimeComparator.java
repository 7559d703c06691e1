/*
 * Orders MovieDetailCityTheaterLocation items by their location field; compareValues puts null
 * before any non-null value.
 */
package app.moviedetail;

import java.util.Comparator;

public final class TimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MovieDetailCityTheaterLocation) first).location,
                ((MovieDetailCityTheaterLocation) second).location);
    }
}
