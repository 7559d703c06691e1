package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Equality and hashing use all nine fields. Genres and casts hold untyped elements, so comparing
 * them relies on those elements' equals.
 */
public final class MovieDetail implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("title") public String title;
    @a.e.d.b0.c_2("trailer") public String trailer;
    @a.e.d.b0.c_2("picture") public String picture;
    @a.e.d.b0.c_2("sinopsis") public String sinopsis;
    @a.e.d.b0.c_2("time_long") public String timeLong;
    @a.e.d.b0.c_2("genres") public ArrayList<Object> genres;
    @a.e.d.b0.c_2("casts") public ArrayList<Object> casts;
    @a.e.d.b0.c_2("playing_at") public ArrayList<MovieDetailCity> playingAt;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieDetail)) {
            return false;
        }
        MovieDetail other = (MovieDetail) o;
        return id == other.id && e.h.b.d_2.a((Object) title, (Object) other.title)
                && e.h.b.d_2.a((Object) trailer, (Object) other.trailer) && e.h.b.d_2.a((Object) picture, (Object) other.picture)
                && e.h.b.d_2.a((Object) sinopsis, (Object) other.sinopsis) && e.h.b.d_2.a((Object) timeLong, (Object) other.timeLong)
                && e.h.b.d_2.a(genres, other.genres) && e.h.b.d_2.a(casts, other.casts) && e.h.b.d_2.a(playingAt, other.playingAt);
    }

    @Override
    public int hashCode() {
        // With id=1 and everything else null, this gives 31, 961, 29791, 923521 and so on. It
        // overflows after the sixth multiplication and wraps silently.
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
        return a.c.a.a.a_2.a("MovieDetail(id=").append(id).append(", title=").append(title).append(", trailer=").append(trailer)
                .append(", picture=").append(picture).append(", sinopsis=").append(sinopsis).append(", time_long=").append(timeLong)
                .append(", genres=").append(genres).append(", casts=").append(casts).append(", playing_at=").append(playingAt)
                .append(")").toString();
    }
}
