/*
 * Gson-mapped, serializable value type for one showtime of a class movie: an id, its parent movie
 * entry id and a time string, with value equality over all three.
 */
package app.moviedetail;

import java.io.Serializable;

public final class LocationDetailClassMovieTiming implements Serializable {
    @com.google.gson.annotations.SerializedName("id") public int id;
    @com.google.gson.annotations.SerializedName("theater_location_type_movie_id") public int theaterLocationTypeMovieId;
    @com.google.gson.annotations.SerializedName("time") public String time;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDetailClassMovieTiming)) {
            return false;
        }
        LocationDetailClassMovieTiming other = (LocationDetailClassMovieTiming) o;
        return id == other.id && theaterLocationTypeMovieId == other.theaterLocationTypeMovieId
                && kotlin.jvm.internal.Intrinsics.areEqual(time, other.time);
    }

    @Override
    public int hashCode() {
        // Example: id 1 and theaterLocationTypeMovieId 2 give (31+2)*31 = 1023, to which the time
        // hash is added, or 0 if time is null.
        int result = (id * 31 + theaterLocationTypeMovieId) * 31;
        return result + (time != null ? time.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LocationDetailClassMovieTiming(id=").append(id)
                .append(", theater_location_type_movie_id=").append(theaterLocationTypeMovieId).append(", time=").append(time).append(")").toString();
    }
}
