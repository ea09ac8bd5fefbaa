/*
 * Base for Robolectric tests that drive the app's screens. It gives each test a fresh server,
 * resets state, and tears screens down after the test, and it supplies helpers that start screens,
 * tap views, read text, search view trees and wait for network replies. Started screens go into a
 * static list that teardown walks. waitFor is the polling loop that login, toast and
 * waitForStarted all build on.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melmerix.chenghunjiclient.citypicker.DBManager;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.UserDBManager;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts the server replacement for each test, points the app at it and clears the app's singletons and EventBus;
 * the screens a test starts are destroyed after it, so that none takes a later test's events or frames.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A new server for every test; its base URL is published as the chj.server system property.
     */
    protected StubServer server;
    /** The events the app posts once the test calls listen(). */
    protected final List<EventBusBean> events = new ArrayList<>();
    /**
     * Static because the start helpers are static; it is emptied after each test.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("chj.server", server.baseUrl());
        // Nulling the static instance fields means no manager, open database or login from an
        // earlier test survives into this one.
        reset(UserManager.class, "mUserManager");
        reset(UserDBManager.class, "mDBManager", "helper", "db");
        reset(DBManager.class, "mDBManager");
        // Clearing EventBus's defaultInstance drops every subscriber from earlier tests, including
        // test objects registered by listen().
        reset(EventBus.class, "defaultInstance");
    }

    @After
    public void stopServer() {
        // Each screen is taken through pause, stop and destroy. A RuntimeException from one, such
        // as a screen that already finished, is ignored, so the remaining screens are still torn
        // down and the server still stops.
        for (ActivityController<?> c : screens) {
            try { c.pause().stop().destroy(); } catch (RuntimeException ignored) { }
        }
        screens.clear();
        server.stop();
    }

    /** Starts a screen as the system would (an intent that names a screen must name this one); it is destroyed after the test. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // This catches an intent that was aimed at a different screen; a null intent, or one with
        // no component, skips the check.
        if (intent != null && intent.getComponent() != null) assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        // setup runs create, start, post-create, resume and visible, so the screen is showing when
        // it is returned.
        return c.setup().get();
    }

    /** Starts the screen that the intent names. */
    protected static Activity start(Intent intent) throws Exception {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Taps the entry of MainActivity's mine page and starts the screen it opens. */
    protected static <T extends Activity> T open(String entry, Class<T> type) throws Exception {
        // Starts MainActivity with no intent, selects the mine tab and taps the row whose text
        // equals entry; waitForStarted then picks up the intent that the tap fires.
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_mine).performClick();
        withText(main.findViewById(R.id.mine_list), entry).performClick();
        return start(type, waitForStarted(main));
    }

    protected static void login(String user) throws Exception {
        UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
        // Logs in with the fixed test password and no callback, then polls until the manager
        // reports a login.
        users.login(user, "123456", null);
        waitFor(users::isLogin);
    }

    protected void listen() {
        // Registers this object on the bus that startServer reset, so onEvent collects each bean
        // posted from now until the end of the test.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(EventBusBean bean) {
        events.add(bean);
    }

    /** Taps the view and runs what the tap posts. */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the tap posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the screen the tap starts, if any. */
    protected static Intent click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
        // getNextStartedActivity consumes the intent, so a second call returns the next one, or
        // null.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void toast(String expected) throws Exception {
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view under root that shows this text, or null. */
    protected static View withText(View root, String text) {
        // Searches depth-first: the root is tested before its children, and the first match in
        // child order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The views of this type under root. */
    protected static <T> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    /** Measures and lays out the list, so that its rows exist. */
    protected static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 4000 pixel specs let the list bind and place its rows without being
        // attached to a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row at the position, once the list has scrolled to it. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Half a second of looper time lets the scroll and its layout finish; if the row is still
        // not laid out, findViewHolderForAdapterPosition returns null and this throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void reset(Class<?> type, String... fields) throws Exception {
        for (String name : fields) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only because these fields are static; a renamed field makes
            // getDeclaredField throw, which fails the setup.
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of wall time. The condition is checked right after each
        // idle, so one that already holds returns without sleeping.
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
        // The one-slot array lets the lambda keep the intent it consumed, since the shadow will
        // not hand the same intent out again.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
