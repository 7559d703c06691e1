package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Equality and hashing use all twelve fields. Genres and casts hold untyped maps, so comparing
 * them depends on the map entries' own equals.
 */
public final class Movie implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("title") public String title;
    @a.e.d.b0.c_2("trailer") public String trailer;
    @a.e.d.b0.c_2("picture") public String picture;
    @a.e.d.b0.c_2("sinopsis") public String sinopsis;
    @a.e.d.b0.c_2("time_long") public String timeLong;
    @a.e.d.b0.c_2("age_rating") public String ageRating;
    @a.e.d.b0.c_2("is_upcoming") public int isUpcoming;
    @a.e.d.b0.c_2("playing_at") public ArrayList<MovieCity> playingAt;
    @a.e.d.b0.c_2("playing_at_city") public int playingAtCity;
    @a.e.d.b0.c_2("genres") public ArrayList<Map<?, ?>> genres;
    @a.e.d.b0.c_2("casts") public ArrayList<Map<?, ?>> casts;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Movie)) {
            return false;
        }
        Movie other = (Movie) o;
        return id == other.id && e.h.b.d_2.a((Object) title, (Object) other.title)
                && e.h.b.d_2.a((Object) trailer, (Object) other.trailer) && e.h.b.d_2.a((Object) picture, (Object) other.picture)
                && e.h.b.d_2.a((Object) sinopsis, (Object) other.sinopsis) && e.h.b.d_2.a((Object) timeLong, (Object) other.timeLong)
                && e.h.b.d_2.a((Object) ageRating, (Object) other.ageRating) && isUpcoming == other.isUpcoming
                && e.h.b.d_2.a(playingAt, other.playingAt) && playingAtCity == other.playingAtCity
                && e.h.b.d_2.a(genres, other.genres) && e.h.b.d_2.a(casts, other.casts);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and wraps on overflow. With id=1 and everything else null or
        // zero, this gives 31, then 961 after the title step.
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
        return a.c.a.a.a_2.a("Movie(id=").append(id).append(", title=").append(title).append(", trailer=").append(trailer)
                .append(", picture=").append(picture).append(", sinopsis=").append(sinopsis).append(", time_long=").append(timeLong)
                .append(", age_rating=").append(ageRating).append(", is_upcoming=").append(isUpcoming).append(", playing_at=").append(playingAt)
                .append(", playing_at_city=").append(playingAtCity).append(", genres=").append(genres).append(", casts=").append(casts)
                .append(")").toString();
    }
}
