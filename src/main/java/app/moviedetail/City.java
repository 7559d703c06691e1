/*
 * Holds one city with its id, name and theater list, each read from its JSON key through Gson
 * annotations, and gives it value semantics: equals, hashCode and toString all read the same three
 * fields, so cities with equal id, name and theater lists compare equal and hash alike.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class City implements Serializable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("theaters")
    public final ArrayList<Theater> theaters;

    /**
     * No-arg constructor that leaves theaters null, so any caller reading theaters from such an
     * instance must handle null.
     */
    public City() {
        id = 0;
        name = "";
        theaters = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof City) {
                City other = (City) o;
                if (id == other.id && Intrinsics.areEqual(name, other.name)
                        && Intrinsics.areEqual(theaters, other.theaters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = id * 31;
        String name = this.name;
        // A null field adds 0; with id 1 and both other fields null the hash is (31+0)*31+0 = 961.
        int result1 = (result + (name != null ? name.hashCode() : 0)) * 31;
        ArrayList<Theater> theaters = this.theaters;
        return result1 + (theaters != null ? theaters.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("City(id=").append(id).append(", name=").append(name).append(", theaters=")
                .append(theaters).append(")").toString();
    }
}
