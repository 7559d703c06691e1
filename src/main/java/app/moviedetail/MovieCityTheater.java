/*
 * Gson-mapped, serializable value type for one theater in a city: its name, id and raw location
 * data, with value equality over all three.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class MovieCityTheater implements Serializable {
    @com.google.gson.annotations.SerializedName("theater") public String theater;
    @com.google.gson.annotations.SerializedName("theater_id") public int theaterId;
    /**
     * Locations stay as raw key-value maps rather than a typed class.
     */
    @com.google.gson.annotations.SerializedName("locations") public ArrayList<Map<?, ?>> locations;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieCityTheater)) {
            return false;
        }
        MovieCityTheater other = (MovieCityTheater) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(theater, other.theater) && theaterId == other.theaterId
                && kotlin.jvm.internal.Intrinsics.areEqual(locations, other.locations);
    }

    @Override
    public int hashCode() {
        // Example: null theater and theaterId 6 give (0+6)*31 = 186, to which the locations hash
        // is added, or 0 if null.
        int result = ((theater != null ? theater.hashCode() : 0) * 31 + theaterId) * 31;
        return result + (locations != null ? locations.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MovieCityTheater(theater=").append(theater).append(", theater_id=").append(theaterId)
                .append(", locations=").append(locations).append(")").toString();
    }
}
