/*
 * Groups a movie id, its Movie detail and the seat classes offered for it, read from the keys
 * movie_id, detail and classes. Equality and hashing delegate to Movie's equals and hashCode and
 * to each MovieClass, so comparing two instances walks down to every ClassTiming.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MovieClasses implements Serializable {
    @SerializedName("movie_id")
    public final int movieId;
    @SerializedName("detail")
    public final Movie movie;
    @SerializedName("classes")
    public ArrayList<MovieClass> classes;

    public MovieClasses(int movieId, Movie movie, ArrayList<MovieClass> classes) {
        this.movieId = movieId;
        this.movie = movie;
        this.classes = classes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MovieClasses) {
                MovieClasses other = (MovieClasses) o;
                if (movieId == other.movieId && Intrinsics.areEqual(movie, other.movie)
                        && Intrinsics.areEqual(classes, other.classes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = movieId * 31;
        Movie movie = this.movie;
        int result1 = (result + (movie != null ? movie.hashCode() : 0)) * 31;
        ArrayList<MovieClass> classes = this.classes;
        return result1 + (classes != null ? classes.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ClassesByMovie(movie_id=").append(movieId).append(", detail=").append(movie)
                .append(", classes=").append(classes).append(")").toString();
    }
}
