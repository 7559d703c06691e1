/*
 * Wraps one show time string for a seat class, read from the JSON key time, and compares and
 * hashes by that string alone, so timings with equal text are equal and a null time hashes to 0.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ClassTiming implements Serializable {
    @SerializedName("time")
    public final String time;

    public ClassTiming(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ClassTiming) {
                ClassTiming other = (ClassTiming) o;
                if (Intrinsics.areEqual(time, other.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String time = this.time;
        return time != null ? time.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Printed under the label ClassesByMovieClassTiming.
        return new StringBuilder("ClassesByMovieClassTiming(time=").append(time).append(")").toString();
    }
}
