package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Equality compares the id, the name and the raw branch maps.
 */
public final class Theater implements Serializable {
    @a.e.d.b0.c_2("id") public int id;
    @a.e.d.b0.c_2("name") public String name;
    @a.e.d.b0.c_2("branches") public ArrayList<Map<?, ?>> branches;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Theater)) {
            return false;
        }
        Theater other = (Theater) o;
        return id == other.id && e.h.b.d_2.a((Object) name, (Object) other.name) && e.h.b.d_2.a(branches, other.branches);
    }

    @Override
    public int hashCode() {
        // With id=1 and a null name and branches: 31*31 = 961.
        int result = id * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        return result + (branches != null ? branches.hashCode() : 0);
    }

    @Override
    public String toString() {
        return a.c.a.a.a_2.a("Theater(id=").append(id).append(", name=").append(name).append(", branches=").append(branches)
                .append(")").toString();
    }
}
