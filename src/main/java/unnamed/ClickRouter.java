/*
 * Maps a click to one of four actions on a ControlHost, picked by an integer kind fixed at
 * construction: fade toggle, play/pause toggle, or forwarding to the lock or cast listener.
 */
package unnamed;

import app.resources.ui.player.controls.ControlHost;
import app.resources.ui.player.controls.fade.FadeController;
import app.resources.ui.player.playback.PlaybackController;

import android.view.View;

// One listener class shared by several controls; the kind selects the action taken on the target.
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    /**
     * Every handled kind casts this to ControlHost, so a target of another type fails only when
     * clicked.
     */
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                FadeController fade = ((ControlHost) target).fadeController;
                // Flips the fade target: shown animates to 0, hidden to 1.
                fade.animateTo(fade.shown ? 0.0f : 1.0f);
                break;
            case 1:
                ControlHost host = (ControlHost) target;
                PlaybackController playback = host.playbackController;
                if (host.playing) {
                    playback.pause();
                } else {
                    playback.play();
                }
                break;
            case 2:
                ControlHost lock = (ControlHost) target;
                // Passes the host's lockView, not v, so the listener always sees that view.
                lock.lockListener.onClick(lock.lockView);
                break;
            case 3:
                ControlHost cast = (ControlHost) target;
                cast.castListener.onClick(cast.castView);
                break;
            default:
                // Throwing null raises a NullPointerException for any kind outside 0 to 3.
                throw null;
        }
    }
}
