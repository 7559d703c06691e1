/*
 * Each test gets a fresh stub server and activity. The @Config qualifiers give a 1024 by 2048 dp
 * screen, so recyclers lay out more rows at once.
 */
package com.meltevex.mymovie;

import static com.meltevex.mymovie.AppTestSupport.startHome;
import static com.meltevex.mymovie.AppTestSupport.startServer;
import static com.meltevex.mymovie.AppTestSupport.texts;

import apiserver.MovieApiServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each test starts with the API replacement running and the app on its home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2048dp")
public abstract class AppAtHome {
    protected MovieApiServer server;
    protected MainActivity activity;
    /** What the app's own threads threw; on a device each of these ends the app. */
    protected final List<Throwable> threadFailures = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startAtHome() throws Exception {
        // Set before the app starts, so failures on threads it starts at launch are recorded; the
        // list is synchronized because those threads add to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> threadFailures.add(failure));
        server = startServer();
        activity = startHome();
    }

    @After
    public void stopServer() {
        // null restores the default handling once the test ends.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server.stop();
    }

    /** The texts of the views with this id on the current screen. */
    protected List<String> shown(int id) {
        // Limited to views under mainLayoutFrames, the container the screens are put in.
        return texts(activity.findViewById(R.id.mainLayoutFrames), id);
    }
}
