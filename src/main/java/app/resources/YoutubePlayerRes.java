/*
 * Holds a single named int constant that callers read without an instance.
 */
package app.resources;

public final class YoutubePlayerRes {
    public static final int ayp_youtube_player = 2131623936;
}
