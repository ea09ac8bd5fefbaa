package com.melmerix.chenghunjiclient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melmerix.chenghunjiclient.citypicker.DBManager;
import com.melmerix.chenghunjiclient.util.UserDBManager;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Starts the server replacement for each test, points the app at it and clears the app's singletons. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chj.server", server.baseUrl());
        reset(UserManager.class, "mUserManager");
        reset(UserDBManager.class, "mDBManager", "helper", "db");
        reset(DBManager.class, "mDBManager");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void reset(Class<?> type, String... fields) throws Exception {
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent waitForStarted(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
