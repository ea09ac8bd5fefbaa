/*
 * Robolectric tests that drive the purchase-fair screens, the WeChat pay-result screen, and the
 * two pipeline screens against the stub server. Each test logs in and opens a screen. It waits for
 * the asynchronous loads, then clicks views and checks three things: toasts, the intents the
 * screen started, and the rows the server stored. Screens are never launched by Robolectric
 * itself, so each intent captured from a screen is started by hand with start. The PayUtil
 * singleton carries the pay type and order number from the buying screens to the result screen.
 * The nested Contacts provider answers the contact lookup made by the collection form.
 */
package com.melmerix.chenghunjiclient.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerix.chenghunjiclient.AppTestBase;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.PayUtil;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;
import com.melmerix.chenghunjiclient.wxapi.WXPayEntryActivity;
import com.ramotion.foldingcell.FoldingCell;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class FairAndPipelineTest extends AppTestBase {
    /**
     * Area id that the ticket order from the first fair tab must carry.
     */
    private static final String QINGDAO = "1A2B3C4D-0001-4A5B-8C6D-7E8F9A0B1C01";
    /**
     * User id that the ticket order is expected to carry after logging in as hunqing01.
     */
    private static final String FACILITATOR_USER = "8D4A2B19-6C7E-4F30-B5A8-1E9F0D2C3B72";

    /**
     * Clicks submit and compares the latest toast with the expected text. A click that raises no
     * toast is compared against whatever toast came before it.
     */
    private void submitToasts(Activity screen, String toast) {
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs a search, waits for a single hit and clicks it. The search screen must finish on the
     * click, because finishing is how it hands the pick back to the screen that opened it.
     */
    private static void pickFromSearch(Activity search, String key) throws Exception {
        ((TextView) search.findViewById(R.id.et_search)).setText(key);
        search.findViewById(R.id.search).performClick();
        ListView list = search.findViewById(R.id.list);
        // The wait needs exactly one row, so a key matching several stub rows never satisfies it.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
    }

    @Test
    public void fairShowsAreasExhibitorsSponsorAndInfo() throws Exception {
        login("hunqing01");
        CaigoujieActivity fair = open("采购节", CaigoujieActivity.class);
        TabLayout tabs = fair.findViewById(R.id.tabs);
        RecyclerView exhibitors = fair.findViewById(R.id.supplier);
        TextView price = fair.findViewById(R.id.youhuijia);
        // Exhibitors and discounted price are awaited together, so that no assertion reads a
        // half-loaded screen.
        waitFor(() -> count(exhibitors) == 2 && "9.9".equals(price.getText().toString()));
        assertEquals(2, tabs.getTabCount());
        assertEquals("青岛站", tabs.getTabAt(0).getText());
        assertEquals("济南站", tabs.getTabAt(1).getText());
        assertEquals(1, count(fair.findViewById(R.id.head_pic)));
        assertEquals(1, count(fair.findViewById(R.id.end_pic)));
        assertEquals("前往各地主办方购买50元门票", text(fair, R.id.suopiao_text_1));
        assertTrue(text(fair, R.id.suopiao_text_2).startsWith("通过成婚纪，订购9.9元优惠门票"));
        assertEquals("海景花园酒店", text(row(exhibitors, 0), R.id.name));

        // Clicking the second exhibitor row starts the info screen, which shows that exhibitor's
        // description.
        row(exhibitors, 1).performClick();
        CaigoujieInfoActivity info = start(CaigoujieInfoActivity.class, shadowOf(fair).getNextStartedActivity());
        assertEquals("喜来婚庆：主持、跟拍、布置一站式服务", text(info, R.id.info));
        // The organiser text of the selected area travels as the "info" extra.
        fair.findViewById(R.id.main_info).performClick();
        assertEquals("青岛婚博会，地点：青岛国际会展中心，10月5日至7日", shadowOf(fair).getNextStartedActivity().getStringExtra("info"));

        // Selecting the second tab reloads the exhibitors and the price for that area. Its
        // organiser info is empty, so the click only toasts and starts nothing.
        tabs.getTabAt(1).select();
        waitFor(() -> count(exhibitors) == 1 && "5".equals(price.getText().toString()));
        assertEquals("泉城婚纱摄影", text(row(exhibitors, 0), R.id.name));
        fair.findViewById(R.id.main_info).performClick();
        assertEquals("主办方信息为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fair).getNextStartedActivity());
    }

    @Test
    public void boughtTicketAsksWeChatAndStaysUnpaid() throws Exception {
        login("hunqing01");
        CaigoujieActivity fair = open("采购节", CaigoujieActivity.class);
        waitFor(() -> "9.9".equals(((TextView) fair.findViewById(R.id.youhuijia)).getText().toString()));
        // Buying first asks for confirmation in a dialog that names WeChat as the payment method.
        fair.findViewById(R.id.buy_piao).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "将使用微信支付购买门票") != null);
        withText(dialog, "确定").performClick();
        // The request reaching the WeChat SDK is detected through the log line the SDK writes
        // under this tag.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // No toast means the order and prepay steps raised no error.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("wxPrepays").size());
        JsonObject order = server.table("fairTickets").get(0);
        assertEquals(FACILITATOR_USER, StubServer.str(order, "UserId"));
        assertEquals(QINGDAO, StubServer.str(order, "AreaId"));
        assertEquals("9.9", StubServer.str(order, "Money"));
        // The order stays unpaid ("0"), because no pay result has come back yet.
        assertEquals("0", StubServer.str(order, "MakePayment"));
        // The ticket order and the WeChat prepay share one TransNumber, which links a later pay
        // result to the order.
        assertEquals(StubServer.str(order, "TransNumber"), StubServer.str(server.table("wxPrepays").get(0), "TransNumber"));
        // The singleton keeps the pay type and order number for the result screen.
        assertEquals(205, PayUtil.getInstance(fair).getType());
        assertEquals(StubServer.str(order, "TransNumber"), PayUtil.getInstance(fair).getOrderNum());

        fair.findViewById(R.id.my_piao).performClick();
        MyTicketActivity tickets = start(MyTicketActivity.class, shadowOf(fair).getNextStartedActivity());
        ListView list = tickets.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        String ticket = (String) list.getAdapter().getItem(0);
        // The ticket list still shows the order as unpaid, because the purchase was never
        // completed.
        assertTrue(ticket, ticket.contains("地点：青岛国际会展中心") && ticket.endsWith("未支付"));
    }

    /** The intent WeChat starts the pay result screen with: the response in the extras, signed as the SDK checks. */
    private static Intent payResult(int errCode) {
        // toBundle writes errCode into the extras, where the result screen reads it back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The call that fills _mmessage_checksum gets the same content, version 1 and package as
        // the extras beside it, so these values have to be changed together.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void weChatPayResultIsToastedAndOnlySuccessIsPosted() throws Exception {
        // The type is set on the app-wide PayUtil beforehand, because the result screen posts
        // whatever type it holds.
        PayUtil.getInstance(RuntimeEnvironment.getApplication()).setType(205);
        // Listening starts before any result screen runs, so that a posted event is caught in
        // events.
        listen();
        // Codes 0, -2 and -1 map in order to the success, cancelled and failed toasts. Every
        // result screen finishes right after its toast.
        int[] codes = {0, -2, -1};
        String[] toasts = {"支付成功", "支付已取消", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            WXPayEntryActivity screen = start(WXPayEntryActivity.class, payResult(codes[i]));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
        }
        // Only the code 0 result posts an event, so exactly one event with type 205 is expected.
        assertEquals(1, events.size());
        assertEquals(205, events.get(0).getType());
    }

    @Test
    public void collectionIsRecordedAndRefreshesThePipeline() throws Exception {
        login("hunqing01");
        SupPipelineActivity pipeline = open("供应商管道", SupPipelineActivity.class);
        // MyLoadRecyclerView wraps the real list, so rows are counted on its inner RecyclerView.
        RecyclerView records = ((MyLoadRecyclerView) pipeline.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> count(records) == 2);
        pipeline.findViewById(R.id.tv_add).performClick();
        AddCollectionActivity add = start(AddCollectionActivity.class, shadowOf(pipeline).getNextStartedActivity());
        // Validation runs in a fixed order: name, then phone presence, then phone format.
        submitToasts(add, "请输入客户姓名");
        ((TextView) add.findViewById(R.id.et_name)).setText("某人");
        submitToasts(add, "请输入手机号");
        ((TextView) add.findViewById(R.id.et_phone)).setText("139 1234 5678");
        // "139 1234 5678" contains spaces, so the format check refuses it.
        submitToasts(add, "请输入不包含空格、\"-\"、\"+86\"等字符的11位手机号");

        // The permission and the provider must both be in place before the contacts button is
        // clicked, or the picked contact cannot be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        add.findViewById(R.id.phone_contacts).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result names contact 7, which is the only id that the provider gives numbers for.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("张三", text(add, R.id.et_name));
        // The form keeps the last number and strips "+86", the spaces and the dashes, so "+86
        // 139-1234-5678" becomes "13912345678".
        assertEquals("13912345678", text(add, R.id.et_phone));
        submitToasts(add, "请输入金额");
        ((TextView) add.findViewById(R.id.et_money)).setText("5000");
        submitToasts(add, "请选择日期");

        add.findViewById(R.id.ll_select_date).performClick();
        // Idling the main looper commits the dialog fragment, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog date = ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("year_month_day")).getDialog();
        ((AlertDialog) date).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(add, R.id.tv_date));
        submitToasts(add, "请选择消费类型");
        add.findViewById(R.id.ll_select_money_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type list is reached as the parent of its visible item. Item 3 is the full-payment
        // type.
        ListView types = (ListView) ((ViewGroup) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全款").getParent());
        types.performItemClick(null, 3, 3);
        assertEquals("全款", text(add, R.id.tv_type));

        add.findViewById(R.id.tv_store).performClick();
        // Once tv_store has been tapped, submit also demands a linked store.
        submitToasts(add, "请选择关联商家");
        add.findViewById(R.id.ll_store).performClick();
        Intent searchSup = shadowOf(add).getNextStartedActivity();
        // The supplier search is opened with type 1.
        assertEquals(1, searchSup.getIntExtra("type", 0));
        pickFromSearch(start(SearchSupActivity.class, searchSup), "海景");
        assertEquals("海景花园酒店", text(add, R.id.tv_select_store));
        add.findViewById(R.id.et_order_phone).performClick();
        pickFromSearch(start(SearchJiedanrenActivity.class, shadowOf(add).getNextStartedActivity()), "13800000001");
        // The order-taker pick shows name and phone on two lines, but only the phone is stored on
        // the record.
        assertEquals("新人小王\n13800000001", text(add, R.id.et_order_phone));

        add.findViewById(R.id.tv_submit).performClick();
        // A successful submit finishes the form and refreshes the pipeline. The new record then
        // appears as the first row.
        waitFor(() -> count(records) == 3 && add.isFinishing());
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        View first = row(records, 0);
        assertEquals("张三", text(first, R.id.name));
        assertEquals("13800000001", text(first, R.id.rephone));
        assertEquals("海景花园酒店", text(first, R.id.supname));
        assertEquals(today, text(first, R.id.wedding_date));
        // The amount is shown with a " 元" suffix, and the chosen type is stored in the Meno field.
        assertEquals("5000 元", text(first, R.id.all_money));
        assertEquals("全款", StubServer.str(server.first("receivables", "UserName", "张三"), "Meno"));
    }

    @Test
    public void collectionRefusesAnOverlargeAmountAndDropsADeselectedStore() throws Exception {
        login("hunqing01");
        SupPipelineActivity pipeline = open("供应商管道", SupPipelineActivity.class);
        RecyclerView records = ((MyLoadRecyclerView) pipeline.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> count(records) == 2);
        AddCollectionActivity add = start(AddCollectionActivity.class, click(pipeline, R.id.tv_add));
        type(add, R.id.et_name, "某人");
        type(add, R.id.et_phone, "13912345678");
        // 3000000000 is larger than Java's int maximum of 2147483647. The submit below refuses it
        // with the amount toast, while 5000 passes.
        type(add, R.id.et_money, "3000000000");
        // The date is set by calling the listener directly instead of driving the picker dialog.
        add.onDateSet(null, System.currentTimeMillis());
        click(add.getWindow().getDecorView(), R.id.ll_select_money_type);
        ((ListView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全款").getParent()).performItemClick(null, 3, 3);
        click(add.getWindow().getDecorView(), R.id.tv_store);
        pickFromSearch(start(SearchSupActivity.class, click(add, R.id.ll_store)), "海景");
        // Tapping tv_chj after a store has been picked means the record is not saved with that
        // store, as the StoreId assertion shows.
        click(add.getWindow().getDecorView(), R.id.tv_chj);
        submitToasts(add, "请输入正确的金额");
        type(add, R.id.et_money, "5000");
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> count(records) == 3 && add.isFinishing());
        assertEquals("00000000-0000-0000-0000-000000000000", StubServer.str(server.first("receivables", "UserName", "某人"), "StoreId"));
    }

    @Test
    public void rejectedRecordIsDeleted() throws Exception {
        login("hunqing01");
        SupPipelineActivity pipeline = open("供应商管道", SupPipelineActivity.class);
        RecyclerView records = ((MyLoadRecyclerView) pipeline.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> count(records) == 2);
        // The rejected record is listed first. An approved record offers no delete.
        View approved = row(records, 1), rejected = row(records, 0);
        assertEquals("已审核", text(approved, R.id.shenhe_type));
        assertEquals(View.GONE, approved.findViewById(R.id.delete).getVisibility());
        assertEquals("已驳回", text(rejected, R.id.shenhe_type));
        rejected.findViewById(R.id.folding_cell).performClick();
        // Three seconds of looper time let the fold animation finish before the cell is checked as
        // unfolded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((FoldingCell) rejected.findViewById(R.id.folding_cell)).isUnfolded());
        rejected.findViewById(R.id.delete).performClick();
        waitFor(() -> count(records) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The second click targets a row that has already been removed, so it must not delete the
        // remaining record, either in the list or on the server.
        rejected.findViewById(R.id.delete).performClick(); // again, while its row leaves the list
        assertEquals("李先生", text(row(records, 0), R.id.name));
        assertEquals(1, server.table("receivables").size());
    }

    @Test
    public void pipelineOrderIsRejectedPaidAndDeleted() throws Exception {
        login("hunqing01");
        PipelineActivity pipeline = open("达人管道", PipelineActivity.class);
        RecyclerView orders = ((MyLoadRecyclerView) pipeline.findViewById(R.id.recycler)).getRecyclerView();
        // Three orders are listed: the first awaits payment and hides delete, the third is paid.
        waitFor(() -> count(orders) == 3);
        assertEquals("待付款", text(row(orders, 0), R.id.state));
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.delete).getVisibility());
        assertEquals("已付款", text(row(orders, 2), R.id.state));

        // Rejecting updates the state text and removes the pay button from that row.
        row(orders, 0).findViewById(R.id.reject).performClick();
        waitFor(() -> "已拒单".equals(text(row(orders, 0), R.id.state)));
        assertEquals(View.GONE, row(orders, 0).findViewById(R.id.pay).getVisibility());

        row(orders, 1).findViewById(R.id.pay).performClick();
        waitFor(() -> server.table("wxPrepays").size() == 1);
        JsonObject paid = server.table("pipelineOrders").get(1);
        // For pipeline orders the prepay's TransNumber is the order Id itself, and the pay type is
        // 220.
        assertEquals(StubServer.str(paid, "Id"), StubServer.str(server.table("wxPrepays").get(0), "TransNumber"));
        assertEquals(220, PayUtil.getInstance(pipeline).getType());
        assertEquals("0", StubServer.str(paid, "MakePayment"));
        // The order stays unpaid both on the server and in the row until a pay result arrives.
        assertEquals("待付款", text(row(orders, 1), R.id.state));

        View paidRow = row(orders, 2);
        paidRow.findViewById(R.id.delete).performClick();
        waitFor(() -> count(orders) == 2);
        // A repeated delete while the row animates out must leave both the list and the server
        // table at two orders.
        paidRow.findViewById(R.id.delete).performClick(); // again, while the row leaves the list
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count(orders));
        assertEquals(2, server.table("pipelineOrders").size());
    }

    /** The contacts provider: one contact, id 7, with two numbers (the last one is taken). */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Phone lookups are recognised by their path. Only a selection ending in "= 7" gets
            // numbers, so any other contact yields an empty cursor.
            if (uri.getPath().startsWith("/data/phones")) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (selection.endsWith("= 7")) {
                    phones.addRow(new Object[]{"0532-8888"});
                    phones.addRow(new Object[]{"+86 139-1234-5678"});
                }
                return phones;
            }
            // Every other query returns one contact that has a phone, whose _ID is the last path
            // segment of the uri, so the id the form asked for is echoed back.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts._ID});
            contact.addRow(new Object[]{"张三", "1", uri.getLastPathSegment()});
            return contact;
        }

        /**
         * The form only queries, so the type and write methods return null or 0.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
