/*
 * Robolectric tests that drive password sign-in and the company registration chain against the
 * stub server. The chain runs from the login screen's SMS code through the company form (with an
 * image-picker licence and a three-step region picker) to the account screen. Each screen is
 * started by hand from the intent the previous one recorded. Afterwards the tests read the stub
 * server's authcodes and corps tables, and the UserManager and UserDBManager singletons, to check
 * what registration and sign-in stored. The last test checks the events the region picker posts on
 * each tap.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.register.FirmRegActivity;
import com.melmerix.chenghunjiclient.activity.register.FirmRegeditActivity;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.entity.BeanFirmInfo;
import com.melmerix.chenghunjiclient.util.UserDBManager;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SignInAndFirmRegTest extends AppTestBase {

    /** Taps the region row that shows the name. */
    private static void pick(SelectCityActivity a, String name) {
        // Only rows the RecyclerView has laid out are children, so the list is laid out first; a
        // name that lies beyond the laid-out rows is never found and ends in the AssertionError
        // below.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.select_city_list);
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_city_list_text)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void signIn() throws Exception {
        NewLoginActivity login = start(NewLoginActivity.class, null);
        type(login, R.id.login_name, "xinren01");
        login.findViewById(R.id.login_btn).performClick();
        // An empty password is rejected on the screen itself, before any request, so the toast can
        // be read at once.
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_pwd, "654321");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password reaches the server and is refused, which is why the user must still be
        // logged out just below.
        toast("用户名或密码错误");
        UserManager users = UserManager.getInstance(login);
        assertFalse(users.isLogin());
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // Success is signalled by the login screen finishing; the request runs off the main
        // thread, so the test waits instead of asserting at once.
        waitFor(login::isFinishing);
        assertEquals(1001L, users.getUserInfo().getUserID());
        assertEquals("5B1E6C2A-3F4D-4E8B-9A71-0C2D3E4F5A61", users.getNewUserInfo().getUserId());
        // The accepted name and password are also remembered locally as a two-item array, in that
        // order.
        assertArrayEquals(new String[]{"xinren01", "123456"}, UserDBManager.getInstance(login).getUserInfo());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked licence is shown through ImageDecoder
    public void companyRegistersThenSignsIn() throws Exception {
        NewLoginActivity login = start(NewLoginActivity.class, null);
        type(login, R.id.login_firm_phone, "13900000009");
        login.findViewById(R.id.login_get_code).performClick();
        toast("验证码已发送");
        // The code is read from the stub server's own table, so the test never depends on how it
        // is generated.
        String code = StubServer.str(server.first("authcodes", "Phone", "13900000009"), "Code");
        // A wrong code of the same length is built by changing only the first digit: "4827"
        // becomes "1827" and "1827" becomes "2827", so it always differs from the real code.
        type(login, R.id.login_firm_code, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        login.findViewById(R.id.login_firm_reg).performClick();
        toast("验证码错误");
        type(login, R.id.login_firm_code, code);
        login.findViewById(R.id.login_firm_reg).performClick();
        // A correct code opens the company form, and the verified phone travels with it as the
        // "phone" extra.
        Intent toReg = waitForStarted(login);
        assertEquals("13900000009", toReg.getStringExtra("phone"));

        FirmRegActivity reg = start(FirmRegActivity.class, toReg);
        // The values pair with the view ids below by index, so both arrays must keep the same
        // length and order.
        String[] fields = {"91370200MA3C", "喜悦婚庆有限公司", "喜悦婚庆", "李经理", "13900000010", "xiyue", "香港中路8号"};
        int[] ids = {R.id.activity_register_firm_code, R.id.activity_register_firm_name, R.id.activity_register_firm_nick,
                R.id.activity_register_host_name, R.id.activity_register_host_phone, R.id.activity_register_username, R.id.activity_register_address};
        for (int i = 0; i < ids.length; i++) type(reg, ids[i], fields[i]);

        // A MediaStore row is inserted so the image picker has one image to list; its DATA column
        // gives the path where the PNG must be written.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "licence.png");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        Cursor row = media.query(media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File licence = new File(row.getString(0));
        licence.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(licence)) {
            // A real 8x8 PNG is written so the picked licence can be decoded and shown, which the
            // drawable check below needs.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage permission is granted before the tap, since the picker reads images from
        // external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        reg.findViewById(R.id.activity_register_pic).performClick();
        Intent toPicker = shadowOf(reg).getNextStartedActivity();
        ImageGridActivity picker = start(ImageGridActivity.class, toPicker);
        // The grid is found by position, as the second child of the content root's first child, so
        // a change to the picker's layout breaks this line.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Robolectric does not hand results back between activities, so the picker's result is
        // passed to the form by hand.
        shadowOf(reg).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotNull(((ImageView) reg.findViewById(R.id.activity_register_pic)).getDrawable());

        // Three taps walk from province to city to district; the area field ends up showing only
        // the last name.
        reg.findViewById(R.id.activity_register_area).performClick();
        SelectCityActivity city = start(SelectCityActivity.class, shadowOf(reg).getNextStartedActivity());
        pick(city, "山东省");
        pick(city, "青岛市");
        pick(city, "崂山区");
        assertEquals("崂山区", ((TextView) reg.findViewById(R.id.activity_register_area)).getText().toString());

        reg.findViewById(R.id.next).performClick();
        FirmRegeditActivity edit = start(FirmRegeditActivity.class, shadowOf(reg).getNextStartedActivity());
        type(edit, R.id.activity_reg_finish_name, "小喜");
        type(edit, R.id.activity_reg_finish_pwd, "xy2024");
        type(edit, R.id.activity_reg_finish_pwd2, "xy2024");
        // The agreement box must be ticked before the finish button is enabled, which the next
        // line checks.
        edit.findViewById(R.id.activity_reg_finish_check).performClick();
        assertTrue(edit.findViewById(R.id.activity_reg_finish_btn).isEnabled());
        edit.findViewById(R.id.activity_reg_finish_btn).performClick();
        toast("注册成功");
        // Finishing registration closes the account screen and the company form together.
        assertTrue(edit.isFinishing());
        assertTrue(reg.isFinishing());

        JsonObject corp = server.first("corps", "CorpName", "喜悦婚庆有限公司");
        // The stored area id is the one the server gives the district picked above.
        assertEquals("1741", StubServer.str(corp, "AreaID"));
        assertEquals("13900000009", StubServer.str(corp, "Phone"));
        // The licence is fetched back through the stub server's Files path and compared byte for
        // byte with the local PNG.
        try (InputStream in = new URL(server.baseUrl() + "Files/" + StubServer.str(corp, "Businesslicense")).openStream()) {
            assertArrayEquals(Files.readAllBytes(licence.toPath()), in.readAllBytes());
        }
        // A successful registration uses up the SMS code, so no code is left for that phone.
        assertNull(server.first("authcodes", "Phone", "13900000009"));

        // The first login screen is still alive, so it is reused to sign in with the new username.
        type(login, R.id.login_name, "xiyue");
        type(login, R.id.login_pwd, "xy2024");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(StubServer.str(corp, "FacilitatorId"), UserManager.getInstance(login).getNewUserInfo().getFacilitatorId());
    }

    @Test
    public void emptyCompanyFieldToasts() throws Exception {
        // The form is started directly with code and phone extras, skipping the SMS step.
        FirmRegActivity reg = start(FirmRegActivity.class, new Intent().putExtra("code", "X").putExtra("phone", "13900000009"));
        type(reg, R.id.activity_register_firm_code, "91370200MA3C");
        reg.findViewById(R.id.next).performClick();
        // Checks stop at the first empty field, and no next screen is started.
        assertEquals("公司名称不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg).getNextStartedActivity());
        int[] ids = {R.id.activity_register_firm_name, R.id.activity_register_firm_nick, R.id.activity_register_host_name,
                R.id.activity_register_host_phone, R.id.activity_register_username, R.id.activity_register_address};
        // Every text field is now filled but no licence was picked, so the next check fails on the
        // licence.
        for (int id : ids) type(reg, id, "喜悦");
        reg.findViewById(R.id.next).performClick();
        assertEquals("营业执照不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void unmatchedPasswordsToast() throws Exception {
        BeanFirmInfo info = new BeanFirmInfo("c", "n", "a", null, "h", "1", "1741", "d", "X", "u", "13900000009");
        FirmRegeditActivity edit = start(FirmRegeditActivity.class, new Intent().putExtra("info", info));
        type(edit, R.id.activity_reg_finish_name, "小喜");
        type(edit, R.id.activity_reg_finish_pwd, "xy2024");
        type(edit, R.id.activity_reg_finish_pwd2, "xy2025");
        edit.findViewById(R.id.activity_reg_finish_check).performClick();
        edit.findViewById(R.id.activity_reg_finish_btn).performClick();
        // A password mismatch only toasts; the screen stays open.
        assertEquals("两次输入密码不一致！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void regionPickerPostsPickedNames() throws Exception {
        // The listener is set up before the picker starts, so that no event is missed.
        listen();
        SelectCityActivity city = start(SelectCityActivity.class, null);
        pick(city, "山东省");
        pick(city, "青岛市");
        pick(city, "黄岛区");
        // Each tap posts one event, carrying the province, city or district that was picked.
        assertEquals(3, events.size());
        assertEquals(170, events.get(0).getType());
        assertEquals("山东省", events.get(0).getProvince().getRegionName());
        assertEquals(171, events.get(1).getType());
        assertEquals("青岛市", events.get(1).getCity().getRegionName());
        assertEquals(101, events.get(2).getType());
        assertEquals("黄岛区", events.get(2).getCountry().getRegionName());
        assertEquals("1740", events.get(2).getCountry().getRegionId());
        // The picker closes itself once a district is picked.
        assertTrue(city.isFinishing());
    }
}
