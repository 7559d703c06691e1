/*
 * Describes one seat class for a movie: its id, name, screen type, price and list of show timings,
 * each read from its JSON key by Gson. Equality covers all five fields, with the timing lists
 * compared element by element through ClassTiming.equals, and hashCode folds the same fields in
 * the same order so equal objects hash alike.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MovieClass implements Serializable {
    @SerializedName("class_id")
    public final int classId;
    @SerializedName("class_name")
    public final String className;
    @SerializedName("screen_type")
    public final String screenType;
    @SerializedName("price")
    public final int price;
    @SerializedName("timings")
    public final ArrayList<ClassTiming> timings;

    public MovieClass(int classId, String className, String screenType, int price, ArrayList<ClassTiming> timings) {
        this.classId = classId;
        this.className = className;
        this.screenType = screenType;
        this.price = price;
        // The timings list is kept by reference, not copied.
        this.timings = timings;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MovieClass) {
                MovieClass other = (MovieClass) o;
                if (classId == other.classId && Intrinsics.areEqual(className, other.className)
                        && Intrinsics.areEqual(screenType, other.screenType)
                        && price == other.price && Intrinsics.areEqual(timings, other.timings)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = classId * 31;
        String className = this.className;
        int result1 = (result + (className != null ? className.hashCode() : 0)) * 31;
        String screenType = this.screenType;
        // For classId 1, both strings null, price 0 and no timings the steps give 31, then 961,
        // then (961*31+0)*31 = 923521, plus 0 for timings.
        int result2 = ((result1 + (screenType != null ? screenType.hashCode() : 0)) * 31 + price) * 31;
        ArrayList<ClassTiming> timings = this.timings;
        return result2 + (timings != null ? timings.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is ClassesByMovieClass and the keys are the JSON names, such as
        // class_id.
        return new StringBuilder("ClassesByMovieClass(class_id=").append(classId).append(", class_name=")
                .append(className).append(", screen_type=").append(screenType).append(", price=").append(price)
                .append(", timings=").append(timings).append(")").toString();
    }
}
