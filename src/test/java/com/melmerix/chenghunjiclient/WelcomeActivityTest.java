/*
 * Robolectric tests for the launch screen. They cover the permission request, the choice between
 * the first-use guide and the main screen, the skip and ad taps, automatic login from remembered
 * credentials, and how location results are stored. Each test first sets the UserDBManager values
 * the screen reads, then launches it. Taps are made only after the private isReady flag turns
 * true.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.melmerix.chenghunjiclient.util.UserDBManager;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WelcomeActivityTest extends AppTestBase {
    /**
     * These are the four permissions the screen asks for; the denied-result array in the last test
     * must match their count.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private WelcomeActivity launch(boolean granted) {
        // With no grants, the screen has to request the permissions, which the last test relies
        // on.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return start(WelcomeActivity.class, null);
    }

    /** Waits until the start-up calls have reached startLocation. */
    private void waitReady(WelcomeActivity activity) throws Exception {
        // The private isReady flag is read by reflection, so renaming that field makes these tests
        // fail with NoSuchFieldException.
        Field ready = WelcomeActivity.class.getDeclaredField("isReady");
        ready.setAccessible(true);
        waitFor(() -> ready.getBoolean(activity));
    }

    @Test
    public void firstLaunchShowsGuideThenMainAndMarksFirstUse() throws Exception {
        WelcomeActivity welcome = launch(true);
        // On a first use, with no flag stored, the launch screen opens the guide and closes
        // itself.
        Intent lead = waitForStarted(welcome);
        assertEquals(LeadActivity.class.getName(), lead.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        LeadActivity guide = start(LeadActivity.class, lead);
        guide.findViewById(R.id.lead_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide's start button clears the first-use flag as it opens the main screen.
        assertFalse(UserDBManager.getInstance(guide).isFirstUse());
    }

    @Test
    public void laterLaunchGoesStraightToMain() throws Exception {
        // Marking first use as done before launch sends the screen straight to the main screen.
        UserDBManager.getInstance(RuntimeEnvironment.getApplication()).updateFirstUse();
        WelcomeActivity welcome = launch(true);
        assertEquals(MainActivity.class.getName(), waitForStarted(welcome).getComponent().getClassName());
    }

    @Test
    public void skipLeavesBeforeTheCountdownEnds() throws Exception {
        UserDBManager.getInstance(RuntimeEnvironment.getApplication()).updateFirstUse();
        WelcomeActivity welcome = launch(true);
        // Skip is tapped only once start-up is ready, so the recorded intent comes from the tap.
        waitReady(welcome);
        welcome.findViewById(R.id.skip).performClick();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Skipping passes no ad code to the main screen.
        assertFalse(main.hasExtra("code"));
    }

    @Test
    public void tappingTheAdPassesItsCodeAndType() throws Exception {
        UserDBManager db = UserDBManager.getInstance(RuntimeEnvironment.getApplication());
        // The ad code and type are stored before launch so the screen can read them at start-up.
        db.updateHomeAdCode("AD-7");
        db.updateHomeAdType(2);
        WelcomeActivity welcome = launch(true);
        waitReady(welcome);
        welcome.findViewById(R.id.img).performClick();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("AD-7", main.getStringExtra("code"));
        assertEquals(2, main.getIntExtra("type", 0));
    }

    @Test
    public void rememberedCredentialsLogInAtStart() throws Exception {
        UserDBManager.getInstance(RuntimeEnvironment.getApplication()).updateUserInfo("xinren01", "123456");
        WelcomeActivity welcome = launch(true);
        UserManager users = UserManager.getInstance(welcome);
        waitFor(users::isLogin);
        assertEquals(1001L, users.getUserInfo().getUserID());
        // Only the length is checked: 36 characters, the same hyphenated form as the user id
        // asserted in the sign-in test.
        assertEquals(36, users.getNewUserInfo().getUserId().length());
    }

    @Test
    public void wrongRememberedPasswordStaysLoggedOut() throws Exception {
        UserDBManager.getInstance(RuntimeEnvironment.getApplication()).updateUserInfo("xinren01", "wrong");
        WelcomeActivity welcome = launch(true);
        waitReady(welcome);
        // Waiting for the next screen gives the remembered login time to complete before the
        // logged-out state is checked.
        waitForStarted(welcome);
        assertFalse(UserManager.getInstance(welcome).isLogin());
    }

    @Test
    public void locationFixAndErrorAreStored() throws Exception {
        WelcomeActivity welcome = launch(true);
        waitReady(welcome);
        // The private location listener is taken out so that fixes can be fed to it directly.
        Field field = WelcomeActivity.class.getDeclaredField("mLocationListener");
        field.setAccessible(true);
        AMapLocationListener listener = (AMapLocationListener) field.get(welcome);
        AMapLocation fix = new AMapLocation("");
        // Error code 0 with an ad code stores an "id,name" pair for the district that code maps
        // to.
        fix.setErrorCode(0);
        fix.setAdCode("370212");
        listener.onLocationChanged(fix);
        assertEquals("1741,崂山区", UserManager.getInstance(welcome).getLocation());

        AMapLocation error = new AMapLocation("");
        // A non-zero error code ignores the ad code and stores the other region shown, replacing
        // the earlier value.
        error.setErrorCode(12);
        listener.onLocationChanged(error);
        assertEquals("1740,黄岛区", UserManager.getInstance(welcome).getLocation());
    }

    @Test
    public void deniedPermissionToastsAndGoesOn() throws Exception {
        WelcomeActivity welcome = launch(false);
        // The permission request is recorded as a started activity, so it is taken off the queue
        // first.
        shadowOf(welcome).getNextStartedActivity(); // the permission request
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Request code 22 must match the one the screen uses, or it ignores the result; the four
        // denials match PERMISSIONS one for one.
        welcome.onRequestPermissionsResult(22, PERMISSIONS, denied);
        assertEquals("已禁止", ShadowToast.getTextOfLatestToast());
        // Even with every permission denied, start-up goes on to the guide, since this is a first
        // use.
        assertEquals(LeadActivity.class.getName(), waitForStarted(welcome).getComponent().getClassName());
    }
}
