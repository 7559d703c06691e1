/*
 * Holds one mutable search string, shared app-wide as a static field.
 */
package app.moviedetail;

public final class Constants {
    public static String searchText = "";
}
