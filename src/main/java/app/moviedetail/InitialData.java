/*
 * Holds the data Gson builds from a JSON object with "cities" and "movies" arrays. It supplies
 * field-by-field equality, a matching hash and a readable string, and implements Serializable.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class InitialData implements Serializable {
   @com.google.gson.annotations.SerializedName("cities")
   public ArrayList<City> cities;
   @com.google.gson.annotations.SerializedName("movies")
   public ArrayList<Movie> movies;

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof InitialData) {
            InitialData data = (InitialData)other;
            // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the
            // lists must match element by element and in order.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.cities, data.cities) || !kotlin.jvm.internal.Intrinsics.areEqual(this.movies, data.movies)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int moviesHash = 0;
      ArrayList<?> list = this.cities;
      int citiesHash;
      if(list != null) {
         citiesHash = list.hashCode();
      } else {
         citiesHash = 0;
      }

      list = this.movies;
      if(list != null) {
         moviesHash = list.hashCode();
      }

      // A null list counts as 0. With cities null and movies empty, the result is 0 * 31 + 1 = 1,
      // because an empty list hashes to 1.
      return citiesHash * 31 + moviesHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("InitialData(cities=");
      builder.append(this.cities);
      builder.append(", movies=");
      builder.append(this.movies);
      builder.append(")");
      return builder.toString();
   }
}
