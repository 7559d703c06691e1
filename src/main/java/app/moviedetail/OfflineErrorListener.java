package app.moviedetail;

import android.util.Log;
import android.widget.Toast;

public final class OfflineErrorListener implements a.c.b.q.a_2 {
    public final MovieDetailFragment owner;

    public OfflineErrorListener(MovieDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(a.c.b.v error) {
        Log.w("myApp", error.toString());
        Toast.makeText(owner.getActivity(), "Internet/sistem offline", 0).show();
    }
}
