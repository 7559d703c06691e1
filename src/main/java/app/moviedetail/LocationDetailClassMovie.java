package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One movie's showtimes within a class. equals and hashCode both use all seven fields, so a new
 * field must go into both.
 */
public final class LocationDetailClassMovie implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("theater_location_type_id") public int theaterLocationTypeId;
    @a.e.d.b0.c_2("date") public String date;
    @a.e.d.b0.c_2("movie_id") public int movieId;
    @a.e.d.b0.c_2("price") public int price;
    @a.e.d.b0.c_2("screen_type") public String screenType;
    @a.e.d.b0.c_2("timing") public ArrayList<LocationDetailClassMovieTiming> timing;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationDetailClassMovie)) {
            return false;
        }
        LocationDetailClassMovie other = (LocationDetailClassMovie) o;
        return id == other.id && theaterLocationTypeId == other.theaterLocationTypeId
                && e.h.b.d_2.a((Object) date, (Object) other.date)
                && movieId == other.movieId && price == other.price
                && e.h.b.d_2.a((Object) screenType, (Object) other.screenType) && e.h.b.d_2.a(timing, other.timing);
    }

    @Override
    public int hashCode() {
        // With id=1 and every other field zero or null, this gives 961, then 28629151 after the
        // next line, and 887503681 at the end.
        int result = (id * 31 + theaterLocationTypeId) * 31;
        result = (((result + (date != null ? date.hashCode() : 0)) * 31 + movieId) * 31 + price) * 31;
        result = (result + (screenType != null ? screenType.hashCode() : 0)) * 31;
        return result + (timing != null ? timing.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a("LocationDetailClassMovie(id=").append(id).append(", theater_location_type_id=").append(theaterLocationTypeId)
                .append(", date=").append(date).append(", movie_id=").append(movieId).append(", price=").append(price)
                .append(", screen_type=").append(screenType).append(", timing=").append(timing).append(")").toString();
    }
}
