package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city with its theaters. Equality needs the city name, id and theater list to all match.
 */
public final class MovieCity implements Serializable {
    @a.e.d.b0.c_2("city") public String city;
    @a.e.d.b0.c_2("city_id") public int cityId;
    @a.e.d.b0.c_2("theaters") public ArrayList<MovieCityTheater> theaters;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieCity)) {
            return false;
        }
        MovieCity other = (MovieCity) o;
        return e.h.b.d_2.a((Object) city, (Object) other.city) && cityId == other.cityId && e.h.b.d_2.a(theaters, other.theaters);
    }

    @Override
    public int hashCode() {
        // A null city counts as 0. So a null city, cityId=5 and null theaters give 5*31 = 155.
        int result = ((city != null ? city.hashCode() : 0) * 31 + cityId) * 31;
        return result + (theaters != null ? theaters.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a("MovieCity(city=").append(city).append(", city_id=").append(cityId).append(", theaters=").append(theaters)
                .append(")").toString();
    }
}
