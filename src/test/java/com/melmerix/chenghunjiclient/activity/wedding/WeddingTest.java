/*
 * Robolectric tests for the wedding features. They cover creating a couple record from either the
 * groom's or the bride's side, saving its project, submitting an own or an invited wedding
 * application, and the package screens with their comments and photos. Shared helpers drive the
 * widgets those screens share: the action sheet, the date-picker fragment, the area and remark
 * pair, and the agreement checkbox. Stored server rows are flattened into bracket or pipe strings,
 * so a single assertion checks every column at once.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerix.chenghunjiclient.AppTestBase;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.citypicker.Country;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.util.EventBusBean;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WeddingTest extends AppTestBase {

    /** Picks an item of the action sheet the click opened. */
    private static void sheet(Activity a, int id, int position) {
        a.findViewById(id).performClick();
        // The sheet's list is the first ListView in the latest dialog. A real row view from
        // getView is passed to the click, so listeners that read the clicked view get one.
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Opens the date picker and confirms its first day (today); returns that day's text. */
    private static String pickDate(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // The fragment is added asynchronously, so it is awaited before its dialog is taken.
        waitFor(() -> ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("year_month_day") != null);
        Dialog d = ((android.support.v4.app.DialogFragment) ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag("year_month_day")).getDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The returned text is today's date, because confirming keeps the preselected day.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Area (SelectCityActivity answers with event 101) and remark (WedMarkActivity answers with 181). */
    private static void areaAndRemark(Activity a, String remark) throws Exception {
        assertEquals(SelectCityActivity.class.getName(), click(a, R.id.area_layout).getComponent().getClassName());
        JsonObject region = new JsonParser().parse(new InputStreamReader(a.getAssets().open("region.json"), "UTF-8")).getAsJsonObject();
        // The county is the first entry in the first city of the first province, which the area
        // label shows as 东城区.
        Country country = new Gson().fromJson(region.getAsJsonArray("location").get(0).getAsJsonObject().getAsJsonArray("CityList")
                .get(0).getAsJsonObject().getAsJsonArray("CountryList").get(0), Country.class);
        EventBus.getDefault().post(new EventBusBean(101, country));
        assertEquals("东城区", text(a, R.id.area));
        Intent markIntent = click(a, R.id.edit);
        // The remark screen starts with empty info because no remark has been entered yet. Saving
        // finishes it and copies the text back to the form.
        assertEquals("", markIntent.getStringExtra("info"));
        Activity mark = start(markIntent);
        type(mark, R.id.et_mark, remark);
        mark.findViewById(R.id.tv_save).performClick();
        assertTrue(mark.isFinishing());
        assertEquals(remark, text(a, R.id.remark));
    }

    /** Unticks the agreement, checks the refusal, ticks it again; returns the agreement page's url. */
    private static String agreement(Activity a) throws Exception {
        Intent rule = click(a, R.id.apply_checkbox_text);
        assertEquals(WedRuleActivity.class.getName(), rule.getComponent().getClassName());
        ((CheckBox) a.findViewById(R.id.apply_checkbox)).setChecked(false);
        a.findViewById(R.id.apply).performClick();
        assertEquals("同意备婚协议后才可申请哦", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.apply_checkbox)).setChecked(true);
        return rule.getStringExtra("url");
    }

    @Test
    public void coupleRecordAsGroomAndBrideThenProjectSaveClosesBoth() throws Exception {
        login("xinren01");
        Activity make = open("新建婚礼", MakeProjectActivity.class);
        // The three required fields are checked in this order. The name is typed with surrounding
        // spaces to show that they are trimmed.
        int[] fields = {R.id.ev_name, R.id.ev_phone, R.id.ev_other_phone};
        String[] values = {" 小王 ", "13900000001", "13900000002"}, toasts = {"姓名还没填哦", "手机还没填哦！", "TA的手机还没填哦"};
        for (int i = 0; i < fields.length; i++) {
            make.findViewById(R.id.tv_finish).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(make, fields[i], values[i]);
        }
        make.findViewById(R.id.tv_finish).performClick();
        Intent asGroom = waitForStarted(make);
        // Tapping bride_logo switches the record's side from groom to bride for the second finish.
        make.findViewById(R.id.bride_logo).performClick();
        make.findViewById(R.id.tv_finish).performClick();
        Intent asBride = waitForStarted(make);
        List<JsonObject> customs = server.table("customs");
        assertEquals(2, customs.size());
        // As groom, the trimmed name and own phone fill the groom columns, the other phone becomes
        // the bride's phone, and AddType is 0. As bride, the columns swap, the groom name is left
        // empty, and AddType is 1.
        assertEquals("[小王, 13900000001, , 13900000002, 0]", sides(customs.get(0)));
        assertEquals("[, 13900000002, 小王, 13900000001, 1]", sides(customs.get(1)));
        // The groom's screen receives the id of the record just created.
        assertEquals(customs.get(0).get("NewPeopleCustomID").getAsString(), asGroom.getStringExtra("id"));
        assertEquals(WedProjectActivity.class.getName(), asBride.getComponent().getClassName());

        Activity project = start(asBride);
        type(project, R.id.budget, "80000");
        String day = pickDate(project, R.id.date);
        type(project, R.id.hotel_name, "海景酒店");
        project.findViewById(R.id.tv_save).performClick();
        waitFor(project::isFinishing);
        // Saving the project also finishes the screen that created the couple record.
        assertTrue(make.isFinishing());
        // Budget, day and hotel are stored on the second (bride) record, because that is the
        // screen that was opened.
        assertEquals("80000|" + day + "|海景酒店", customs.get(1).get("Budget").getAsString() + "|"
                + customs.get(1).get("WeddingDay").getAsString() + "|" + customs.get(1).get("HotelName").getAsString());
    }

    private static String sides(JsonObject row) {
        return "[" + row.get("GroomName").getAsString() + ", " + row.get("GroomPhone").getAsString() + ", " + row.get("BrideName").getAsString()
                + ", " + row.get("BridePhone").getAsString() + ", " + row.get("AddType").getAsString() + "]";
    }

    @Test
    public void myWeddingApplicationIsSubmitted() throws Exception {
        login("xinren01");
        Activity a = open("申请备婚", MyWedApplyActivity.class);
        assertEquals("http://www.wedapp.example/Redbag/xieyi", agreement(a));
        type(a, R.id.name, "小美");
        type(a, R.id.phone, "13900000003");
        // Sheet position 1 picks the bride, so the name and phone go into the bride columns.
        sheet(a, R.id.type_layout, 1);
        assertEquals("新娘", text(a, R.id.type));
        String day = pickDate(a, R.id.date_layout);
        assertEquals(day, text(a, R.id.date));
        areaAndRemark(a, "想要户外草坪");
        sheet(a, R.id.hotel_book, 1);
        // Position 1 of the hotel sheet shows the booked-hotel section with name and address.
        assertEquals(View.VISIBLE, a.findViewById(R.id.has_book).getVisibility());
        type(a, R.id.hotel_name, "海景酒店");
        type(a, R.id.hotel_address, "东城区1号");
        type(a, R.id.invite_phone, "13800000002");
        a.findViewById(R.id.apply).performClick();
        toast("您的申请已成功提交，请静候佳音！");
        assertTrue(a.isFinishing());
        JsonObject row = server.table("weddingInfos").get(0);
        // ObjectTypes is 0 for an own application. The invite phone is stored as SubmittingPhone,
        // the area id comes from areaAndRemark, and the remark comes last.
        assertEquals("0|13800000002|||小美|13900000003|3|" + day + "|0|海景酒店|东城区1号|0|0|1|想要户外草坪", info(row));
    }

    @Test
    public void invitedCoupleApplicationIsSubmitted() throws Exception {
        login("xinren01");
        Activity hub = open("邀请有礼", InviteActivity1.class);
        waitFor(() -> hub.findViewById(R.id.fl_verify).getVisibility() == View.GONE);
        Activity a = start(click(start(click(hub, R.id.ll_invite_wedding)), R.id.tv_invite));
        // Each application screen hands the agreement screen its own url.
        assertEquals("http://www.wedding-app.example/Redbag/xieyi", agreement(a));
        sheet(a, R.id.type_layout, 0);
        type(a, R.id.name, "小李");
        type(a, R.id.phone, "13900000004");
        a.findViewById(R.id.apply).performClick();
        // The area is required before submission.
        assertEquals("请选择地区！", ShadowToast.getTextOfLatestToast());
        areaAndRemark(a, "预算有限");
        sheet(a, R.id.hotel_book, 0);
        type(a, R.id.hotel_table, "20");
        type(a, R.id.hotel_norm, "2000");
        type(a, R.id.money, "50000");
        a.findViewById(R.id.apply).performClick();
        toast("邀请成功！");
        assertTrue(a.isFinishing());
        // ObjectTypes is 1 for an invited couple. Position 0 puts the name in the groom columns,
        // and tables, meal price and budget are filled because no hotel is booked.
        assertEquals("1||小李|13900000004|||3||50000|||20|2000|0|预算有限", info(server.table("weddingInfos").get(0)));
    }

    /**
     * Joins fourteen columns with "|" and appends Remarks without a trailing separator.
     */
    private static String info(JsonObject row) {
        StringBuilder s = new StringBuilder();
        for (String f : new String[]{"ObjectTypes", "SubmittingPhone", "GroomName", "GroomPhone", "BrideName", "BridePhone", "AreaID", "WeddingDay",
                "Budget", "HotelName", "HotelAddress", "TablesNumber", "MealMark", "IsReservationTotel"}) {
            s.append(row.get(f).getAsString()).append('|');
        }
        return s.append(row.get("Remarks").getAsString()).toString();
    }

    /** From the mine page's package list to the first package. */
    private Activity openPackage() throws Exception {
        login("xinren01");
        Activity list = open("婚礼套餐", TaocanListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.list_view);
        waitFor(() -> lv.getCount() == 2);
        // Each item shows the package name, two spaces, and the price with a yuan sign.
        assertEquals("浪漫海洋主题婚礼  ¥16888", lv.getItemAtPosition(0));
        lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        // The first package opens with id "1".
        assertEquals("1", open.getStringExtra("id"));
        return start(open);
    }

    @Test
    public void packageCommentsListAndMyOwnIsRemoved() throws Exception {
        Activity pkg = openPackage();
        assertEquals("浪漫海洋主题婚礼", text(pkg, R.id.tv_name));
        RecyclerView r = (RecyclerView) pkg.findViewById(R.id.recycler_view);
        waitFor(() -> r.getAdapter().getItemCount() == 2);
        laidOut((RecyclerView) pkg.findViewById(R.id.recycler_view));
        View mine = r.findViewHolderForAdapterPosition(0).itemView, other = r.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("海洋主题很梦幻，宾客都说好看|新人小王|新人", ((TextView) mine.findViewById(R.id.tv_comment)).getText() + "|"
                + ((TextView) mine.findViewById(R.id.tv_user_name)).getText() + "|" + ((TextView) mine.findViewById(R.id.tv_identity)).getText());
        // Only the comment written by the signed-in user offers a remove button.
        assertEquals(View.GONE, other.findViewById(R.id.tv_remove_com).getVisibility());
        mine.findViewById(R.id.tv_remove_com).performClick();
        waitFor(() -> r.getAdapter().getItemCount() == 1);
        // The repeated click targets the removed row, so it must not remove the other user's
        // comment.
        mine.findViewById(R.id.tv_remove_com).performClick(); // again, while the row leaves the list
        assertEquals(1, server.table("packageComments").size());
        // The surviving comment belongs to the other person.
        assertEquals("8D4A2B19-6C7E-4F30-B5A8-1E9F0D2C3B72", server.table("packageComments").get(0).get("PeopleId").getAsString());
    }

    @Test
    public void packagePhotosByAreaSwitchAndOpenAtTappedImage() throws Exception {
        Activity photos = start(click(openPackage(), R.id.tv_photo));
        RecyclerView r = (RecyclerView) photos.findViewById(R.id.recycler_view1);
        // Six items: two area headers, at 0 and 3, each followed by its images.
        waitFor(() -> r.getAdapter().getItemCount() == 6);
        laidOut((RecyclerView) photos.findViewById(R.id.recycler_view1));
        assertEquals("迎宾区", ((TextView) r.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertEquals("仪式区", ((TextView) r.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        assertFalse(r.getLayoutManager() instanceof GridLayoutManager);
        photos.findViewById(R.id.iv_switch).performClick();
        assertEquals(3, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
        laidOut((RecyclerView) photos.findViewById(R.id.recycler_view1));
        // In the three-column grid a header spans the full width of three columns.
        assertEquals(3, ((GridLayoutManager) r.getLayoutManager()).getSpanSizeLookup().getSpanSize(3));
        // Position 4 is the first image after the second header. The viewer opens with only that
        // area's two images, starting with the tapped one.
        r.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent view = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), view.getComponent().getClassName());
        List<String> imgs = view.getStringArrayListExtra("imgs");
        assertEquals(2, imgs.size());
        String fileId = server.table("packageImages").get(2).get("FileId").getAsString();
        assertTrue(imgs.get(0).endsWith("Files/" + fileId));
        // Switching a second time returns the list to a linear layout.
        photos.findViewById(R.id.iv_switch).performClick();
        assertFalse(r.getLayoutManager() instanceof GridLayoutManager);
    }
}
