/*
 * Gson-mapped, serializable theater record: id, name and raw branch data, with value equality over
 * all three.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class Theater implements Serializable {
    @com.google.gson.annotations.SerializedName("id") public int id;
    @com.google.gson.annotations.SerializedName("name") public String name;
    /**
     * Branches stay as raw key-value maps built by Gson.
     */
    @com.google.gson.annotations.SerializedName("branches") public ArrayList<Map<?, ?>> branches;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Theater)) {
            return false;
        }
        Theater other = (Theater) o;
        return id == other.id && kotlin.jvm.internal.Intrinsics.areEqual(name, other.name) && kotlin.jvm.internal.Intrinsics.areEqual(branches, other.branches);
    }

    @Override
    public int hashCode() {
        // Example: id 2 and a null name give (62+0)*31 = 1922, to which the branches hash is
        // added.
        int result = id * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (branches != null ? branches.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Theater(id=").append(id).append(", name=").append(name).append(", branches=").append(branches)
                .append(")").toString();
    }
}
