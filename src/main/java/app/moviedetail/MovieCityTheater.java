package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class MovieCityTheater implements Serializable {
    @a.e.d.b0.c_2("theater") public String theater;
    @a.e.d.b0.c_2("theater_id") public int theaterId;
    @a.e.d.b0.c_2("locations") public ArrayList<Map<?, ?>> locations;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieCityTheater)) {
            return false;
        }
        MovieCityTheater other = (MovieCityTheater) o;
        return e.h.b.d_2.a((Object) theater, (Object) other.theater) && theaterId == other.theaterId
                && e.h.b.d_2.a(locations, other.locations);
    }

    @Override
    public int hashCode() {
        int result = ((theater != null ? theater.hashCode() : 0) * 31 + theaterId) * 31;
        return result + (locations != null ? locations.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a("MovieCityTheater(theater=").append(theater).append(", theater_id=").append(theaterId)
                .append(", locations=").append(locations).append(")").toString();
    }
}
