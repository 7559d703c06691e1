/*
 * Passes play and pause straight to the one YouTubePlayer it was built with, adding no state or
 * checks.
 */
package app.resources.ui.player.playback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Plays and pauses the trailer's YouTubePlayer.
 */
public final class PlaybackController {
    public final YouTubePlayer player;

    public PlaybackController(YouTubePlayer player) {
        this.player = player;
    }

    public final void play() {
        player.play();
    }

    public final void pause() {
        player.pause();
    }
}
