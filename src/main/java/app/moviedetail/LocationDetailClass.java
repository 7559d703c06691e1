/*
 * Gson-mapped, serializable value type for one class entry in a location detail, carrying its id,
 * location id, name and movies. It is the outer level that LocationDetailTask walks when grouping
 * showtimes.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class LocationDetailClass implements Serializable {
    @com.google.gson.annotations.SerializedName("id") public int id;
    @com.google.gson.annotations.SerializedName("theater_location_id") public int theaterLocationId;
    @com.google.gson.annotations.SerializedName("name") public String name;
    /**
     * May be null if the JSON lacks the key; the grouping loop iterates it directly.
     */
    @com.google.gson.annotations.SerializedName("movies") public ArrayList<LocationDetailClassMovie> movies;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDetailClass)) {
            return false;
        }
        LocationDetailClass other = (LocationDetailClass) o;
        // Null fields equal only null; the movie lists compare element by element.
        return id == other.id && theaterLocationId == other.theaterLocationId
                && kotlin.jvm.internal.Intrinsics.areEqual(name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(movies, other.movies);
    }

    @Override
    public int hashCode() {
        // Fields are folded with factor 31, null counting as 0: id 2 and theaterLocationId 5 give
        // (2*31+5)*31 = 2077 before name and movies are added.
        int result = (id * 31 + theaterLocationId) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (movies != null ? movies.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LocationDetailClass(id=").append(id).append(", theater_location_id=").append(theaterLocationId)
                .append(", name=").append(name).append(", movies=").append(movies).append(")").toString();
    }
}
