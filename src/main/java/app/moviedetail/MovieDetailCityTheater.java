/*
 * Models one theater within a city: its id, its name, a date string and its list of locations,
 * each filled by Gson from the matching JSON key. equals, hashCode and toString read the same four
 * fields, so value equality reaches down through the nested location lists.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

public final class MovieDetailCityTheater implements Serializable {
    @SerializedName("theater_id")
    public int theaterId;
    @SerializedName("theater")
    public String theater;
    @SerializedName("date")
    public String date;
    @SerializedName("locations")
    public ArrayList<MovieDetailCityTheaterLocation> locations;

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MovieDetailCityTheater))
                return false;
            MovieDetailCityTheater other = (MovieDetailCityTheater)o;
            // The first differing field ends the comparison with false, and so does a null on one
            // side only; date is compared as a raw string, so two spellings of one day are
            // unequal.
            if ((this.theaterId != other.theaterId) || (!Intrinsics.areEqual(this.theater, other.theater)) || (!Intrinsics.areEqual(this.date, other.date)) || (!Intrinsics.areEqual(this.locations, other.locations)))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: theaterId 1 with every reference null gives 31, then 961, then 29791.
        int result = 31 * this.theaterId;
        result = (result + (theater != null ? theater.hashCode() : 0)) * 31;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        return result + (locations != null ? locations.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("MovieDetailCityTheater(theater_id=").append(this.theaterId).append(", theater=").append(this.theater).append(", date=").append(this.date).append(", locations=").append(this.locations).append(")");
        return localStringBuilder.toString();
    }
}
