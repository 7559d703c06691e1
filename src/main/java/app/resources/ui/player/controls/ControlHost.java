/*
 * Holds the trailer player's fade and playback controllers and two buttons with their click
 * listeners, all in public fields set once by the constructor. Once added as a listener to a
 * YouTubePlayer, it updates playing on every state change the player reports.
 */
package app.resources.ui.player.controls;

import android.view.View;

import app.resources.ui.player.controls.fade.FadeController;
import app.resources.ui.player.playback.PlaybackController;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

/**
 * What ClickRouter acts on for the trailer player: its fade and playback controllers, whether it is
 * playing (kept in step as a listener of the player), and the two buttons whose listeners it forwards to.
 */
public final class ControlHost extends AbstractYouTubePlayerListener {
    public final FadeController fadeController;
    public final PlaybackController playbackController;
    /**
     * False until the first PLAYING state arrives; paused, buffering and ended states all set it
     * back to false.
     */
    public boolean playing;
    public final View.OnClickListener lockListener;
    public final View lockView;
    public final View.OnClickListener castListener;
    public final View castView;

    /**
     * Takes every argument as given, with no null checks; only playing changes after construction.
     */
    public ControlHost(FadeController fadeController, PlaybackController playbackController,
                       View.OnClickListener lockListener, View lockView,
                       View.OnClickListener castListener, View castView) {
        this.fadeController = fadeController;
        this.playbackController = playbackController;
        this.lockListener = lockListener;
        this.lockView = lockView;
        this.castListener = castListener;
        this.castView = castView;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
        playing = state == PlayerConstants.PlayerState.PLAYING;
    }
}
