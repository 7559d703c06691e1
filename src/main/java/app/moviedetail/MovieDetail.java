/*
 * Gson-mapped, serializable movie detail record: id, title, trailer, picture, synopsis, length,
 * genres, casts and playing locations. Unlike Movie, it has no age rating, upcoming flag or
 * playing city id, and it uses MovieDetailCity for its places.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class MovieDetail implements Serializable {
    @com.google.gson.annotations.SerializedName("id") public int id;
    @com.google.gson.annotations.SerializedName("title") public String title;
    @com.google.gson.annotations.SerializedName("trailer") public String trailer;
    @com.google.gson.annotations.SerializedName("picture") public String picture;
    @com.google.gson.annotations.SerializedName("sinopsis") public String sinopsis;
    @com.google.gson.annotations.SerializedName("time_long") public String timeLong;
    /**
     * Element type is Object, so Gson builds generic values such as maps for JSON objects; readers
     * must cast.
     */
    @com.google.gson.annotations.SerializedName("genres") public ArrayList<Object> genres;
    @com.google.gson.annotations.SerializedName("casts") public ArrayList<Object> casts;
    /**
     * Typed as MovieDetailCity, not the MovieCity that Movie uses.
     */
    @com.google.gson.annotations.SerializedName("playing_at") public ArrayList<MovieDetailCity> playingAt;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieDetail)) {
            return false;
        }
        MovieDetail other = (MovieDetail) o;
        // All nine fields take part, each reference field compared null-safely.
        return id == other.id && kotlin.jvm.internal.Intrinsics.areEqual(title, other.title)
                && kotlin.jvm.internal.Intrinsics.areEqual(trailer, other.trailer) && kotlin.jvm.internal.Intrinsics.areEqual(picture, other.picture)
                && kotlin.jvm.internal.Intrinsics.areEqual(sinopsis, other.sinopsis) && kotlin.jvm.internal.Intrinsics.areEqual(timeLong, other.timeLong)
                && kotlin.jvm.internal.Intrinsics.areEqual(genres, other.genres) && kotlin.jvm.internal.Intrinsics.areEqual(casts, other.casts) && kotlin.jvm.internal.Intrinsics.areEqual(playingAt, other.playingAt);
    }

    @Override
    public int hashCode() {
        // Example: id 2 gives 62; a null title adds 0 and the multiply gives 1922, continuing
        // through playingAt.
        int result = id * 31;
        result = (result + (title != null ? title.hashCode() : 0)) * 31;
        result = (result + (trailer != null ? trailer.hashCode() : 0)) * 31;
        result = (result + (picture != null ? picture.hashCode() : 0)) * 31;
        result = (result + (sinopsis != null ? sinopsis.hashCode() : 0)) * 31;
        result = (result + (timeLong != null ? timeLong.hashCode() : 0)) * 31;
        result = (result + (genres != null ? genres.hashCode() : 0)) * 31;
        result = (result + (casts != null ? casts.hashCode() : 0)) * 31;
        return result + (playingAt != null ? playingAt.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("MovieDetail(id=").append(id).append(", title=").append(title).append(", trailer=").append(trailer)
                .append(", picture=").append(picture).append(", sinopsis=").append(sinopsis).append(", time_long=").append(timeLong)
                .append(", genres=").append(genres).append(", casts=").append(casts).append(", playing_at=").append(playingAt)
                .append(")").toString();
    }
}
