package app.moviedetail;

import java.io.Serializable;

/**
 * One showtime. Equality needs id, parent movie id and time to all match.
 */
public final class LocationDetailClassMovieTiming implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("theater_location_type_movie_id") public int theaterLocationTypeMovieId;
    @a.e.d.b0.c_2("time") public String time;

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
                && e.h.b.d_2.a((Object) time, (Object) other.time);
    }

    @Override
    public int hashCode() {
        // With id=1, theaterLocationTypeMovieId=2 and a null time: (31+2)*31 = 1023.
        int result = (id * 31 + theaterLocationTypeMovieId) * 31;
        return result + (time != null ? time.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a(a.c.a.a.a_2.a("LocationDetailClassMovieTiming(id=").append(id)
                .append(", theater_location_type_movie_id=").append(theaterLocationTypeMovieId).append(", time="), time, ")");
    }
}
