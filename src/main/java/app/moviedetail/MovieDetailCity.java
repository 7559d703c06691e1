/*
 * Holds one city from a movie-detail payload, with Gson filling the public fields from the
 * city_id, city and theaters keys. equals and hashCode both cover all three fields, including the
 * nested theater list, so two instances built from the same data compare equal and hash alike.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

public final class MovieDetailCity implements Serializable {
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("city")
    public String city;
    @SerializedName("theaters")
    public ArrayList<MovieDetailCityTheater> theaters;

    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MovieDetailCity))
                return false;
            MovieDetailCity other = (MovieDetailCity)o;
            // Intrinsics.areEqual treats two nulls as equal, and the lists are compared element by
            // element through ArrayList.equals.
            if ((this.cityId != other.cityId) || (!Intrinsics.areEqual(this.city, other.city)) || (!Intrinsics.areEqual(this.theaters, other.theaters)))
                return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: cityId 2 with both references null gives 62, then 1922, and the result stays
        // 1922.
        int result = 31 * this.cityId;
        result = (result + (city != null ? city.hashCode() : 0)) * 31;
        return result + (theaters != null ? theaters.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("MovieDetailCity(city_id=").append(this.cityId).append(", city=").append(this.city).append(", theaters=").append(this.theaters).append(")");
        return localStringBuilder.toString();
    }
}
