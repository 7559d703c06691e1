/*
 * Gson-mapped, serializable value type for one movie's entry under a location class, with its
 * date, price, screen type and list of times. LocationDetailTask groups these by movieId, then by
 * class id and screen type, copying price and screen type into the group it creates.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class LocationDetailClassMovie implements Serializable {
    @com.google.gson.annotations.SerializedName("id") public int id;
    @com.google.gson.annotations.SerializedName("theater_location_type_id") public int theaterLocationTypeId;
    @com.google.gson.annotations.SerializedName("date") public String date;
    @com.google.gson.annotations.SerializedName("movie_id") public int movieId;
    @com.google.gson.annotations.SerializedName("price") public int price;
    /**
     * Part of the grouping key together with the class id, so one class can hold a 2D and a 3D
     * entry for the same movie.
     */
    @com.google.gson.annotations.SerializedName("screen_type") public String screenType;
    /**
     * Each element becomes a ClassTiming holding only its time string.
     */
    @com.google.gson.annotations.SerializedName("timing") public ArrayList<LocationDetailClassMovieTiming> timing;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDetailClassMovie)) {
            return false;
        }
        LocationDetailClassMovie other = (LocationDetailClassMovie) o;
        // All seven fields take part; date, screenType and timing compare null-safely.
        return id == other.id && theaterLocationTypeId == other.theaterLocationTypeId
                && kotlin.jvm.internal.Intrinsics.areEqual(date, other.date)
                && movieId == other.movieId && price == other.price
                && kotlin.jvm.internal.Intrinsics.areEqual(screenType, other.screenType) && kotlin.jvm.internal.Intrinsics.areEqual(timing, other.timing);
    }

    @Override
    public int hashCode() {
        int result = (id * 31 + theaterLocationTypeId) * 31;
        // Continues the factor-31 fold: id 1 and theaterLocationTypeId 2 give (31+2)*31 = 1023,
        // then the date hash is added, and movieId and price follow, each after another multiply
        // by 31.
        result = (((result + (date != null ? date.hashCode() : 0)) * 31 + movieId) * 31 + price) * 31;
        result = (result + (screenType != null ? screenType.hashCode() : 0)) * 31;
        return result + (timing != null ? timing.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LocationDetailClassMovie(id=").append(id).append(", theater_location_type_id=").append(theaterLocationTypeId)
                .append(", date=").append(date).append(", movie_id=").append(movieId).append(", price=").append(price)
                .append(", screen_type=").append(screenType).append(", timing=").append(timing).append(")").toString();
    }
}
