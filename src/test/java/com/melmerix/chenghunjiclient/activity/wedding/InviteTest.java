/*
 * Robolectric tests for the invite-with-gifts feature: the hub's invite code and counts, the prize
 * grid, prize claims through the shipping-address form, redeem codes, phone invites, the
 * invited-weddings list, and sharing. hub() logs in once and opens the hub. address() fills the
 * address form one field at a time and checks the validation toast for each gap. area() plays the
 * city picker by posting its three events, built from the app's region.json asset. Rows seeded
 * into the stub server before hub() runs show up in the counts and lists the hub loads.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmerix.chenghunjiclient.AppTestBase;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.citypicker.City;
import com.melmerix.chenghunjiclient.citypicker.Country;
import com.melmerix.chenghunjiclient.citypicker.Province;
import com.melmerix.chenghunjiclient.citypicker.SelectCityActivity;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.UserManager;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InviteTest extends AppTestBase {

    /** Signs in as xinren01 (UserID 1001) and opens 邀请有礼 from the mine page; waits for the info. */
    private Activity hub() throws Exception {
        // Login is skipped when a user is already signed in, because one test opens the hub twice.
        if (!UserManager.getInstance(RuntimeEnvironment.getApplication()).isLogin()) login("xinren01");
        Activity hub = open("邀请有礼", InviteActivity1.class);
        // The wait ends on either the ended-activity toast or the hidden overlay, so the same
        // helper serves both running and ended activities.
        waitFor(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()) || hub.findViewById(R.id.fl_verify).getVisibility() == View.GONE);
        return hub;
    }

    /**
     * Collects each item's toString, so tests compare exactly the text the adapter holds.
     */
    private static List<String> rows(Activity a) throws Exception {
        ListView lv = (ListView) a.findViewById(R.id.list_view);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) out.add(lv.getItemAtPosition(i).toString());
        return out;
    }

    /** The area as SelectCityActivity and CityListAdapter deliver it: 170 province, 171 city, 101 county. */
    private static void area(Activity a) throws Exception {
        // The address row must start SelectCityActivity. That screen is not run; its answers are
        // posted directly instead.
        assertEquals(SelectCityActivity.class.getName(), click(a, R.id.address_layout).getComponent().getClassName());
        // The first province of the location array and its first city are used, and the county is
        // the first entry of that city's CountryList. areaComesFromTheCityPicker shows which names
        // these resolve to.
        JsonObject province = new JsonParser().parse(new InputStreamReader(a.getAssets().open("region.json"), "UTF-8")).getAsJsonObject()
                .getAsJsonArray("location").get(0).getAsJsonObject();
        JsonObject city = province.getAsJsonArray("CityList").get(0).getAsJsonObject();
        EventBus.getDefault().post(new EventBusBean(170, new Gson().fromJson(province, Province.class)));
        EventBus.getDefault().post(new EventBusBean(171, new Gson().fromJson(city, City.class)));
        EventBus.getDefault().post(new EventBusBean(101, new Gson().fromJson(city.getAsJsonArray("CountryList").get(0), Country.class)));
    }

    /** Fills the address form, checking each missing field's toast on the way, and confirms it. */
    private static void address(Activity a) throws Exception {
        // The three arrays run in parallel, and 0 marks the area step, which area() handles
        // instead of typing. Each pass clicks OK while the field is still empty, checks that
        // field's toast, then fills it. The form must therefore validate in exactly this order.
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_zip_code, 0, R.id.et_details_address};
        String[] values = {"小王", "13800000001", "266000", null, "长安街1号"};
        String[] toasts = {"请输入收货人姓名", "请输入手机号", "请输入邮编", "请选择地区", "请输入详细地址"};
        for (int i = 0; i < fields.length; i++) {
            a.findViewById(R.id.tv_ok).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (fields[i] == 0) area(a);
            else type(a, fields[i], values[i]);
        }
        // All fields are filled at this point, so this click submits the form.
        a.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Seeds one invited couple (ObjectTypes "1"). It raises the hub's invited count to 1 and fills
     * the invited-weddings list.
     */
    private void invitedCouple() {
        JsonObject couple = new JsonObject();
        couple.addProperty("SubmittingID", "5B1E6C2A-3F4D-4E8B-9A71-0C2D3E4F5A61");
        couple.addProperty("ObjectTypes", "1");
        couple.addProperty("GroomName", "小李");
        couple.addProperty("GroomPhone", "13900000004");
        couple.addProperty("CreateTime", "2018-06-10 10:00:00");
        server.table("weddingInfos").add(couple);
    }

    @Test
    public void hubShowsMyCodeAndCountsAndThePrizeGridOpensAPrize() throws Exception {
        invitedCouple();
        Activity hub = hub();
        // The invite code joins a prefix with the user id 1001. The seeded couple gives the first
        // count 1, and the download count stays 0.
        assertEquals("LYJ1001|已邀请 : 1|已邀请 : 0", text(hub, R.id.tv_invite_code) + "|" + text(hub, R.id.tv_invited_person)
                + "|" + text(hub, R.id.tv_invited_download));
        RecyclerView grid = (RecyclerView) hub.findViewById(R.id.recycler_view);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // The grid is measured and laid out by hand at a fixed size, so that view holders exist
        // for the lookup by position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        View second = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("情侣保温杯", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("prizeId", 0));
        Activity prize = start(open);
        waitFor(() -> "情侣保温杯".equals(text(prize, R.id.tv_name)));
        assertEquals("市场价：¥99", text(prize, R.id.tv_price));
        // Claiming opens the address form with type 2.
        Intent claim = click(prize, R.id.tv_get);
        assertEquals(2, claim.getIntExtra("type", 0));
        Activity form = start(claim);
        address(form);
        assertEquals(GetPrizeSuccessActivity.class.getName(), waitForStarted(form).getComponent().getClassName());
        form.findViewById(R.id.tv_ok).performClick();
        // Confirming the form a second time is refused as already claimed, and only one claim row
        // is stored.
        toast("您已领取过奖品");
        assertEquals(1, server.table("prizeClaims").size());
    }

    @Test
    public void endedActivityShowsTheOverlayAndClosesAfterTheCountdown() throws Exception {
        // Moving the end time into the past makes the hub show the ended overlay and start a
        // countdown.
        server.table("prizeActivities").get(0).addProperty("EndTime", "2018-01-01 00:00:00");
        Activity hub = hub();
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.fl_verify).getVisibility());
        waitFor(hub::isFinishing);
        // The last toast is the countdown reaching zero, which is when the hub finishes.
        assertEquals("0秒后退出!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachHubEntryOpensItsScreen() throws Exception {
        invitedCouple();
        Activity hub = hub();
        assertEquals(ConvertGiftActivity.class.getName(), click(hub, R.id.cv_convert).getComponent().getClassName());
        assertEquals(PhoneInviteActivity.class.getName(), click(hub, R.id.ll_invite_phone).getComponent().getClassName());
        assertEquals(InviteDownLoadActivity.class.getName(), click(hub, R.id.ll_invite_download).getComponent().getClassName());
        Activity rule = start(click(hub, R.id.ll_rule));
        ArrayList<View> found = new ArrayList<>();
        // The rule text must appear exactly once on the rule screen.
        rule.getWindow().getDecorView().findViewsWithText(found, "兑换码只能使用一次", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        rule.findViewById(R.id.back).performClick();
        assertTrue(rule.isFinishing());
        Activity weddings = start(click(hub, R.id.ll_invite_wedding));
        waitFor(() -> rows(weddings).size() == 2);
        // The list holds a header row with the day and the number of couples, followed by one row
        // per couple giving the groom's name and phone.
        assertEquals("[2018-06-10  邀请1对, 新郎 小李  13900000004]", rows(weddings).toString());
        assertEquals(InviteApplyActivity.class.getName(), click(weddings, R.id.tv_invite).getComponent().getClassName());
    }

    @Test
    public void shareHandsTheInviteTextToTheChooser() throws Exception {
        Intent chooser = click(hub(), R.id.ll_invite_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the subject and the text with
        // the invite code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("乐缘记——婚礼原来如此简单", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("邀请码LYJ1001\nhttp://www.wedding-app.example/Download/Index", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deliveryAddressIsSavedAndReturned() throws Exception {
        listen();
        // Extras type 1 and id 1001 select the delivery-address mode for user 1001.
        Activity form = start(ShippingAddressActivity.class, new Intent().putExtra("type", 1).putExtra("id", "1001"));
        address(form);
        waitFor(form::isFinishing);
        // Saving returns result code 100 with the new address id, and posts event 190.
        assertEquals(100, shadowOf(form).getResultCode());
        assertEquals(1, shadowOf(form).getResultIntent().getIntExtra("addressID", 0));
        assertTrue(events.stream().anyMatch(e -> e.getType() == 190));
        JsonObject row = server.table("deliveryAddresses").get(0);
        // The saved AreaID is the county posted by area(), and the other columns match the values
        // typed by address().
        assertEquals("1|1001|3|长安街1号|小王|13800000001|266000", row.get("Type").getAsString() + "|" + row.get("UserID").getAsString() + "|"
                + row.get("AreaID").getAsString() + "|" + row.get("Address").getAsString() + "|" + row.get("Consignee").getAsString() + "|"
                + row.get("ConsigneePhone").getAsString() + "|" + row.get("PostCode").getAsString());
    }

    @Test
    public void redeemCodeLeadsThroughTheAddressToTheClaim() throws Exception {
        Activity gift = start(click(hub(), R.id.cv_convert));
        // An unknown code only toasts. A valid code starts the address form with type 2 and the
        // code as extras.
        type(gift, R.id.et_code, "LYJ0000");
        gift.findViewById(R.id.tv_convert).performClick();
        toast("兑换码不存在");
        type(gift, R.id.et_code, "LYJ8888");
        gift.findViewById(R.id.tv_convert).performClick();
        Intent claim = waitForStarted(gift);
        assertEquals("2|LYJ8888", claim.getIntExtra("type", 0) + "|" + claim.getStringExtra("code"));
        Activity form = start(claim);
        address(form);
        assertEquals(GetPrizeSuccessActivity.class.getName(), waitForStarted(form).getComponent().getClassName());
        JsonObject row = server.table("prizeClaims").get(0);
        // The claim records the redeem code, prize 2 and user 1001.
        assertEquals("LYJ8888|2|1001", row.get("RedeemCode").getAsString() + "|" + row.get("ActivityPrizesID").getAsString() + "|" + row.get("UserID").getAsString());
        // The same code is refused once it has been used.
        gift.findViewById(R.id.tv_convert).performClick();
        toast("兑换码已使用");
    }

    @Test
    public void areaComesFromTheCityPicker() throws Exception {
        // The form also works when started with no intent, and the three area events alone fill
        // the province, city and county labels.
        Activity form = start(ShippingAddressActivity.class, null);
        area(form);
        assertEquals("北京市|北京市|东城区", text(form, R.id.tv_province) + "|" + text(form, R.id.tv_city) + "|" + text(form, R.id.tv_area));
    }

    @Test
    public void invitingAPhoneAddsItToTheListAndTheCount() throws Exception {
        Activity phone = start(click(hub(), R.id.ll_invite_phone));
        phone.findViewById(R.id.tv_invite).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_name, "小张");
        phone.findViewById(R.id.tv_invite).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13900000009");
        phone.findViewById(R.id.tv_invite).performClick();
        waitFor(() -> rows(phone).size() == 1);
        // A new row begins with the name and phone separated by two spaces. The rest of the row is
        // not checked.
        assertTrue(rows(phone).get(0).startsWith("小张  13900000009  "));
        Activity hub = hub();
        // Reopening the hub shows the phone invite in the download count, and the downloads list
        // holds the same row.
        assertEquals("已邀请 : 1", text(hub, R.id.tv_invited_download));
        Activity downloads = start(click(hub, R.id.ll_invite_download));
        waitFor(() -> rows(downloads).size() == 1);
        assertEquals(rows(phone).get(0), rows(downloads).get(0));
    }
}
