/*
 * Gson-mapped, serializable value type for one city a movie plays in: its name, id and theaters,
 * with value equality over all three.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class MovieCity implements Serializable {
    @com.google.gson.annotations.SerializedName("city") public String city;
    @com.google.gson.annotations.SerializedName("city_id") public int cityId;
    @com.google.gson.annotations.SerializedName("theaters") public ArrayList<MovieCityTheater> theaters;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieCity)) {
            return false;
        }
        MovieCity other = (MovieCity) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(city, other.city) && cityId == other.cityId && kotlin.jvm.internal.Intrinsics.areEqual(theaters, other.theaters);
    }

    @Override
    public int hashCode() {
        // Example: null city and cityId 4 give (0*31+4)*31 = 124, to which the theaters hash is
        // added.
        int result = ((city != null ? city.hashCode() : 0) * 31 + cityId) * 31;
        return result + (theaters != null ? theaters.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MovieCity(city=").append(city).append(", city_id=").append(cityId).append(", theaters=").append(theaters)
                .append(")").toString();
    }
}
