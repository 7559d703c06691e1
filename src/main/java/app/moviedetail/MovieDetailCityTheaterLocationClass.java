/*
 * Represents a seat class at a location: its id, a whole-number price, a class label, the screen
 * type and its list of show times. The JSON key class cannot be a Java field name, so
 * SerializedName maps it onto className, and toString labels that field class_name rather than
 * using the JSON key.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

public final class MovieDetailCityTheaterLocationClass implements Serializable {
    @SerializedName("class_id")
    public int classId;
    @SerializedName("price")
    public int price;
    @SerializedName("class")
    public String className;
    @SerializedName("screen_type")
    public String screenType;
    @SerializedName("timings")
    public ArrayList<ShowTime> timings;

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MovieDetailCityTheaterLocationClass))
                return false;
            MovieDetailCityTheaterLocationClass other = (MovieDetailCityTheaterLocationClass)o;
            // Both int fields are compared before any string or list, and price is part of
            // equality, so the same class at two prices counts as unequal.
            if ((this.classId != other.classId) || (this.price != other.price) || (!Intrinsics.areEqual(this.className, other.className)) || (!Intrinsics.areEqual(this.screenType, other.screenType)) || (!Intrinsics.areEqual(this.timings, other.timings)))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: classId 1 and price 100 give 31 * 131 = 4061, then 125891, then 3902621 with
        // the rest null; with large inputs the int arithmetic wraps around, which changes only the
        // hash value.
        int result = 31 * (31 * this.classId + this.price);
        result = (result + (className != null ? className.hashCode() : 0)) * 31;
        result = (result + (screenType != null ? screenType.hashCode() : 0)) * 31;
        return result + (timings != null ? timings.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("MovieDetailCityTheaterLocationClass(class_id=").append(this.classId).append(", price=").append(this.price).append(", class_name=").append(this.className).append(", screen_type=").append(this.screenType).append(", timings=").append(this.timings).append(")");
        return localStringBuilder.toString();
    }
}
