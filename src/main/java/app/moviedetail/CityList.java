/*
 * Carries a city's id, name, location count and theater names as plain strings, each mapped from
 * its JSON key by Gson, with field-by-field equality, a hash built from the same fields in the
 * same order, and a readable toString.
 */
package app.moviedetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CityList implements Serializable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("location_count")
    public final int locationCount;
    @SerializedName("theaters")
    public final ArrayList<String> theaters;

    /**
     * The theaters list is stored as given, not copied, so later changes made by the caller show
     * through this object and alter its hash.
     */
    public CityList(int id, String name, int locationCount, ArrayList<String> theaters) {
        this.id = id;
        this.name = name;
        this.locationCount = locationCount;
        this.theaters = theaters;
    }

    /**
     * Returns the same list instance, so edits made through it change what equals and hashCode
     * see.
     */
    public final ArrayList<String> getTheaters() {
        return theaters;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CityList) {
                CityList other = (CityList) o;
                if (id == other.id && Intrinsics.areEqual(name, other.name)
                        && locationCount == other.locationCount && Intrinsics.areEqual(theaters, other.theaters)) {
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
        // Each field folds in as result*31 plus the field; for id 1, a null name, count 2 and null
        // theaters this gives ((31+0)*31+2)*31 = 29853, plus 0.
        int result1 = ((result + (name != null ? name.hashCode() : 0)) * 31 + locationCount) * 31;
        ArrayList<String> theaters = this.theaters;
        return result1 + (theaters != null ? theaters.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed label is CityListData and the count appears under its JSON key
        // location_count rather than the field name.
        return new StringBuilder("CityListData(id=").append(id).append(", name=").append(name)
                .append(", location_count=").append(locationCount).append(", theaters=").append(theaters)
                .append(")").toString();
    }
}
