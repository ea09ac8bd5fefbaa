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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * Starts the server replacement for each test, points the app at it and clears the app's singletons and EventBus;
 * the screens a test starts are destroyed after it, so that none takes a later test's events or frames.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chj.server", server.baseUrl());
        reset(UserManager.class, "mUserManager");
        reset(UserDBManager.class, "mDBManager", "helper", "db");
        reset(DBManager.class, "mDBManager");
        reset(EventBus.class, "defaultInstance");
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : screens) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        screens.clear();
        server.stop();
    }

    /** Starts a screen as the system would; it is destroyed after the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        return c.setup().get();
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
