package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Equality and hashing use all four fields. A field added to equals must also feed hashCode, or
 * equal objects could hash to different buckets.
 */
public final class LocationDetailClass implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("theater_location_id") public int theaterLocationId;
    @a.e.d.b0.c_2("name") public String name;
    @a.e.d.b0.c_2("movies") public ArrayList<LocationDetailClassMovie> movies;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDetailClass)) {
            return false;
        }
        LocationDetailClass other = (LocationDetailClass) o;
        return id == other.id && theaterLocationId == other.theaterLocationId
                && e.h.b.d_2.a((Object) name, (Object) other.name) && e.h.b.d_2.a(movies, other.movies);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and wraps on overflow. With id=1, theaterLocationId=2 and a
        // null name: 33*31 = 1023, then 1023*31 = 31713. A null movies list then adds 0.
        int result = (id * 31 + theaterLocationId) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (movies != null ? movies.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a("LocationDetailClass(id=").append(id).append(", theater_location_id=").append(theaterLocationId)
                .append(", name=").append(name).append(", movies=").append(movies).append(")").toString();
    }
}
