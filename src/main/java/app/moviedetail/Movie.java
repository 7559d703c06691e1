/*
 * Gson-mapped, serializable movie record with title, media links, synopsis, length, age rating, an
 * upcoming flag, where it plays, and raw genre and cast data. Equality, hash and string form cover
 * all twelve fields; LocationDetailTask finds movies by id alone.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class Movie implements Serializable {
    /**
     * The id LocationDetailTask matches against each class movie's movieId.
     */
    @com.google.gson.annotations.SerializedName("id") public int id;
    /**
     * Sort key for showtime groups through TheaterNameComparator.
     */
    @com.google.gson.annotations.SerializedName("title") public String title;
    @com.google.gson.annotations.SerializedName("trailer") public String trailer;
    @com.google.gson.annotations.SerializedName("picture") public String picture;
    @com.google.gson.annotations.SerializedName("sinopsis") public String sinopsis;
    @com.google.gson.annotations.SerializedName("time_long") public String timeLong;
    @com.google.gson.annotations.SerializedName("age_rating") public String ageRating;
    /**
     * Kept as the JSON's int, not converted to a boolean.
     */
    @com.google.gson.annotations.SerializedName("is_upcoming") public int isUpcoming;
    /**
     * Nested cities, each holding theaters, each holding raw location maps.
     */
    @com.google.gson.annotations.SerializedName("playing_at") public ArrayList<MovieCity> playingAt;
    @com.google.gson.annotations.SerializedName("playing_at_city") public int playingAtCity;
    /**
     * Gson fills each element with a map of the JSON object's keys, so genre fields are read by
     * key, not by typed getters.
     */
    @com.google.gson.annotations.SerializedName("genres") public ArrayList<Map<?, ?>> genres;
    @com.google.gson.annotations.SerializedName("casts") public ArrayList<Map<?, ?>> casts;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Movie)) {
            return false;
        }
        Movie other = (Movie) o;
        // Lists compare element by element; the maps inside genres and casts compare by their
        // entries.
        return id == other.id && kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)
                && kotlin.jvm.internal.Intrinsics.areEqual(trailer, other.trailer) && kotlin.jvm.internal.Intrinsics.areEqual(picture, other.picture)
                && kotlin.jvm.internal.Intrinsics.areEqual(sinopsis, other.sinopsis) && kotlin.jvm.internal.Intrinsics.areEqual(timeLong, other.timeLong)
                && kotlin.jvm.internal.Intrinsics.areEqual(ageRating, other.ageRating) && isUpcoming == other.isUpcoming
                && kotlin.jvm.internal.Intrinsics.areEqual(playingAt, other.playingAt) && playingAtCity == other.playingAtCity
                && kotlin.jvm.internal.Intrinsics.areEqual(genres, other.genres) && kotlin.jvm.internal.Intrinsics.areEqual(casts, other.casts);
    }

    @Override
    public int hashCode() {
        // Fold with factor 31, null counting as 0: id 3 starts at 93, a null title keeps 93 and
        // the multiply gives 2883, and so on down to casts.
        int result = id * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (trailer != null ? trailer.hashCode() : 0)) * 31;
        result = (result + (picture != null ? picture.hashCode() : 0)) * 31;
        result = (result + (sinopsis != null ? sinopsis.hashCode() : 0)) * 31;
        result = (result + (timeLong != null ? timeLong.hashCode() : 0)) * 31;
        result = ((result + (ageRating != null ? ageRating.hashCode() : 0)) * 31 + isUpcoming) * 31;
        result = ((result + (playingAt != null ? playingAt.hashCode() : 0)) * 31 + playingAtCity) * 31;
        result = (result + (genres != null ? genres.hashCode() : 0)) * 31;
        return result + (casts != null ? casts.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Movie(id=").append(id).append(", title=").append(title).append(", trailer=").append(trailer)
                .append(", picture=").append(picture).append(", sinopsis=").append(sinopsis).append(", time_long=").append(timeLong)
                .append(", age_rating=").append(ageRating).append(", is_upcoming=").append(isUpcoming).append(", playing_at=").append(playingAt)
                .append(", playing_at_city=").append(playingAtCity).append(", genres=").append(genres).append(", casts=").append(casts)
                .append(")").toString();
    }
}
