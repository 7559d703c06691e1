/*
 * Starts the local API server and the app, then waits for the home screen. It prints every visible
 * non-empty text in the window's view tree, then draws the decor view into a bitmap and writes it
 * out as a PNG. The server is stopped in finally, even when a step fails.
 */
package com.meltevex.mymovie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.moviedetail.MainFragment;
import apiserver.MovieApiServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the API replacement on 127.0.0.1, MainActivity under Robolectric pointed at it, the
 * home screen's texts printed and the window written to target/start.png. Not one of the tests: run it
 * with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MovieApiServer server = AppTestSupport.startServer();
        try {
            MainActivity activity = AppTestSupport.startApp();
            AppTestSupport.waitForScreen(activity, MainFragment.class);
            View window = activity.getWindow().getDecorView();
            print(window);
            // The bitmap has the decor view's laid-out size, and ARGB_8888 keeps full color and
            // alpha.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, so a target directory has
            // to exist there.
            try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("window written to app/target/start.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty texts are printed, in the order of a depth-first walk.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
