package app.moviedetail;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson fills these fields from the serialized names shown. Two instances are equal only when the
 * id, the name and the whole theater list all match.
 */
public final class MovieDetailCity implements Serializable {
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("city")
    public String city;
    @SerializedName("theaters")
    public ArrayList<MovieDetailCityTheater> theaters;

    public final boolean equals(Object paramObject) {
        if (this != paramObject) {
            if (!(paramObject instanceof MovieDetailCity))
                return false;
            MovieDetailCity localMovieDetailCity = (MovieDetailCity)paramObject;
            if ((this.cityId != localMovieDetailCity.cityId) || (!Intrinsics.areEqual(this.city, localMovieDetailCity.city)) || (!Intrinsics.areEqual(this.theaters, localMovieDetailCity.theaters)))
                return false;
        }
        return true;
    }

    /**
     * Hashes the same three fields as equals, so equal objects hash alike, and a null field adds
     * 0. With cityId 2 and both other fields null: 31*2 = 62, and 62*31 = 1922.
     */
    public final int hashCode() {
        int i = 31 * this.cityId;
        String str = this.city;
        int k = (i + (str != null ? str.hashCode() : 0)) * 31;
        ArrayList<MovieDetailCityTheater> localArrayList = this.theaters;
        return k + (localArrayList != null ? localArrayList.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("MovieDetailCity(city_id=").append(this.cityId).append(", city=").append(this.city).append(", theaters=").append(this.theaters).append(")");
        return localStringBuilder.toString();
    }
}
