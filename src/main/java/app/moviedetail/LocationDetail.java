package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class LocationDetail implements Serializable {
   @a.e.d.b0.c_2("id")
   public int locationId;
   @a.e.d.b0.c_2("theater_id")
   public int theaterId;
   @a.e.d.b0.c_2("city_id")
   public int cityId;
   @a.e.d.b0.c_2("name")
   public String name;
   @a.e.d.b0.c_2("theater_name")
   public String theaterName;
   @a.e.d.b0.c_2("address")
   public String address;
   @a.e.d.b0.c_2("picture")
   public String picture;
   @a.e.d.b0.c_2("classes")
   public ArrayList<TheaterClass> classes;

   @Override
   public boolean equals(Object other) {
      matched: {
         if(this != other) {
            if(other instanceof LocationDetail) {
               LocationDetail detail = (LocationDetail)other;
               // Control breaks out to return true only when all eight fields match. Any mismatch,
               // a null argument or a non-LocationDetail falls through to false.
               if(this.locationId == detail.locationId && this.theaterId == detail.theaterId && this.cityId == detail.cityId && e.h.b.d_2.a(this.name, detail.name) && e.h.b.d_2.a(this.theaterName, detail.theaterName) && e.h.b.d_2.a(this.address, detail.address) && e.h.b.d_2.a(this.picture, detail.picture) && e.h.b.d_2.a(this.classes, detail.classes)) {
                  break matched;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Ids 1, 2 and 3 give ((1 * 31 + 2) * 31 + 3) * 31 = 31806 before the strings are added.
      // With large ids the int arithmetic wraps silently, which a hash value tolerates.
      int result = ((this.locationId * 31 + this.theaterId) * 31 + this.cityId) * 31;
      String text = this.name;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.theaterName;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.address;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.picture;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      ArrayList<TheaterClass> list = this.classes;
      return result + (list != null ? list.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The labels use the keys from the field annotations ("id", "theater_id"), not the field
      // names. Renaming a field therefore leaves this output unchanged.
      StringBuilder builder = a.c.a.a.a_2.a("LocationDetail(id=");
      builder.append(this.locationId);
      builder.append(", theater_id=");
      builder.append(this.theaterId);
      builder.append(", city_id=");
      builder.append(this.cityId);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", theater_name=");
      builder.append(this.theaterName);
      builder.append(", address=");
      builder.append(this.address);
      builder.append(", picture=");
      builder.append(this.picture);
      builder.append(", classes=");
      builder.append(this.classes);
      builder.append(")");
      return builder.toString();
   }
}
