/*
 * Holds one theater location as Gson reads it from JSON: three int ids, four strings and a list of
 * LocationDetailClass entries, each bound to a JSON key by its SerializedName. Equality compares
 * all eight fields, treating nulls as equal to nulls. hashCode folds the same eight fields, so
 * equal objects always hash alike. toString prints every field under its JSON key name.
 */
package app.moviedetail;

import java.io.Serializable;
import java.util.ArrayList;

public final class LocationDetail implements Serializable {
   /**
    * Gson binds this field to the JSON key in the annotation and not to the field name. Renaming
    * locationId keeps the mapping, but changing "id" would break it.
    */
   @com.google.gson.annotations.SerializedName("id")
   public int locationId;
   @com.google.gson.annotations.SerializedName("theater_id")
   public int theaterId;
   @com.google.gson.annotations.SerializedName("city_id")
   public int cityId;
   @com.google.gson.annotations.SerializedName("name")
   public String name;
   @com.google.gson.annotations.SerializedName("theater_name")
   public String theaterName;
   @com.google.gson.annotations.SerializedName("address")
   public String address;
   @com.google.gson.annotations.SerializedName("picture")
   public String picture;
   @com.google.gson.annotations.SerializedName("classes")
   public ArrayList<LocationDetailClass> classes;

   @Override
   public boolean equals(Object other) {
      // Every path that fully matches breaks out of this labelled block to the shared return true.
      // The same object also skips straight there. A different type, or any field that differs,
      // falls through to return false.
      matched: {
         if(this != other) {
            if(other instanceof LocationDetail) {
               LocationDetail detail = (LocationDetail)other;
               // The ints compare with ==. The strings and the class list go through
               // Intrinsics.areEqual, so a null field only equals a null field.
               if(this.locationId == detail.locationId && this.theaterId == detail.theaterId && this.cityId == detail.cityId && kotlin.jvm.internal.Intrinsics.areEqual(this.name, detail.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.theaterName, detail.theaterName) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, detail.address) && kotlin.jvm.internal.Intrinsics.areEqual(this.picture, detail.picture) && kotlin.jvm.internal.Intrinsics.areEqual(this.classes, detail.classes)) {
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
      // With locationId 1, theaterId 2 and cityId 3, this gives ((1 * 31 + 2) * 31 + 3) * 31 =
      // 1026 * 31 = 31806 before the strings are folded in.
      int result = ((this.locationId * 31 + this.theaterId) * 31 + this.cityId) * 31;
      String text = this.name;
      // Each null string adds 0. The trailing * 31 shifts the running total before the next field,
      // so swapping the values of two fields changes the hash.
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.theaterName;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.address;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.picture;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      ArrayList<LocationDetailClass> list = this.classes;
      // int arithmetic wraps silently on overflow. For example, 31806 multiplied by 31 four more
      // times, with all strings and the list null, already exceeds the int range, which hashing
      // tolerates.
      return result + (list != null ? list.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The labels use the JSON key spelling, so "id=" prints locationId and "theater_id=" prints
      // theaterId.
      StringBuilder builder = new StringBuilder("LocationDetail(id=");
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
