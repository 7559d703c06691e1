/*
 * Describes one location of a theater, holding the theater name again next to the location id, the
 * location name and the list of seat classes. Equality and hashing use all four fields, and both
 * start from the theater string rather than from the numeric id.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

public final class MovieDetailCityTheaterLocation implements Serializable {
    @SerializedName("theater")
    public String theater;
    @SerializedName("location_id")
    public int locationId;
    @SerializedName("location")
    public String location;
    @SerializedName("classes")
    public ArrayList<MovieDetailCityTheaterLocationClass> classes;

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MovieDetailCityTheaterLocation))
                return false;
            MovieDetailCityTheaterLocation other = (MovieDetailCityTheaterLocation)o;
            // Fields are compared in declaration order and the first mismatch returns false; a
            // null matches only another null.
            if ((!Intrinsics.areEqual(this.theater, other.theater)) || (this.locationId != other.locationId) || (!Intrinsics.areEqual(this.location, other.location)) || (!Intrinsics.areEqual(this.classes, other.classes)))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: theater null and locationId 5 give 31 * 5 = 155, then 4805, and with location
        // and classes also null the result stays 4805.
        int result = 31 * (31 * (theater != null ? theater.hashCode() : 0) + this.locationId);
        result = (result + (location != null ? location.hashCode() : 0)) * 31;
        return result + (classes != null ? classes.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("MovieDetailCityTheaterLocation(theater=").append(this.theater).append(", location_id=").append(this.locationId).append(", location=").append(this.location).append(", classes=").append(this.classes).append(")");
        return localStringBuilder.toString();
    }
}
