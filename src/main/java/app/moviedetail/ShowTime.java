/*
 * Holds one show time string read from the JSON key time; equality and hash depend on that string
 * only, with a null time hashing to 0.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ShowTime implements Serializable {
    @SerializedName("time")
    public String time;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowTime) {
                ShowTime other = (ShowTime) o;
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
        return new StringBuilder("MovieDetailCityTheaterLocationClassTiming(time=").append(time).append(")").toString();
    }
}
