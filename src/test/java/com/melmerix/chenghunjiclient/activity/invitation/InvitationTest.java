/*
 * Robolectric tests for the invitation screens. They cover inviting a company and reading back its
 * rank, the company's invite records with pull-to-refresh and load-more paging, how those lists
 * handle failures, and the VIP screenshot upload and reward records. Rows are seeded straight into
 * stub-server tables before login. The static helpers stand in for gestures and back taps that the
 * tests cannot get from real input. One test redirects the app by setting the chj.server system
 * property.
 */
package com.melmerix.chenghunjiclient.activity.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melmerix.chenghunjiclient.AppTestBase;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.invitation.VipInviteBusinessAdapter;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class InvitationTest extends AppTestBase {
    /**
     * Inviter id for seeded rows that show up in the records of the company logged in as
     * hunqing01.
     */
    private static final String COMPANY = "8D4A2B19-6C7E-4F30-B5A8-1E9F0D2C3B72";

    private static void idle() {
        // Runs the main looper's queued tasks, including ones delayed by up to 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void back(Activity screen) {
        Toolbar bar = screen.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked; the navigation back button is one of them.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    private static void drag(View view, float fromY, float toY) {
        // The drag is one down event, ten moves 100 ms apart and an up event at 2000 ms; from 380
        // to 20 each move advances 36 pixels.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, toY, 0));
        idle();
    }

    private void addInvitation(String inviter, String name, String phone) {
        JsonObject row = new JsonObject();
        row.addProperty("InviteID", inviter);
        row.addProperty("BeinvitedName", name);
        row.addProperty("BeinvitedPhone", phone);
        row.addProperty("CreateTime", "2018-07-01 09:00:00");
        // Every seeded row shares one CreateTime, so the list order cannot depend on time.
        server.insert("company_invites", "InvitationID", false, row);
    }

    private static ComInviteSuccActivity invite(ComInviteActivity screen, String name, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.name)).setText(name);
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        screen.findViewById(R.id.invite).performClick();
        // The success screen is started from the intent the invite screen recorded, once that
        // intent appears.
        return start(ComInviteSuccActivity.class, waitForStarted(screen));
    }

    @Test
    public void invitingACompanyShowsTheServersRankAndBothWaysBackClose() throws Exception {
        // Four rows from another inviter are already on the server, and the rank asserted below is
        // counted with them.
        for (int i = 0; i < 4; i++) addInvitation("OTHER", "别家" + i, "1370000000" + i);
        login("hunqing01");
        ComInviteActivity screen = open("邀请商家", ComInviteActivity.class);
        ComInviteSuccActivity succ = invite(screen, "鸿运车队", "13911112222");
        assertEquals("2", text(succ.getWindow().getDecorView(), R.id.tv_number));
        succ.findViewById(R.id.tv_go_on).performClick();
        assertTrue(succ.isFinishing());
        // Tapping continue clears the name field on the invite screen.
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.name));

        succ = invite(screen, "花艺工作室", "13933334444");
        assertEquals("1", text(succ.getWindow().getDecorView(), R.id.tv_number));
        back(succ);
        assertTrue(succ.isFinishing());
    }

    @Test
    public void recordsRefreshAndLoadMoreAppendsPageTwo() throws Exception {
        // Twenty-three rows, 商家0 to 商家22; the first page holds 20 of them, newest first, so 商家22
        // leads.
        for (int i = 0; i < 23; i++) addInvitation(COMPANY, "商家" + i, "1360000" + (1000 + i));
        login("hunqing01");
        ComInviteActivity screen = open("邀请商家", ComInviteActivity.class);
        screen.findViewById(R.id.record).performClick();
        ComInviteRecordActivity records = start(ComInviteRecordActivity.class, waitForStarted(screen));
        MyLoadRecyclerView view = records.findViewById(R.id.recycler_view);
        RecyclerView list = view.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("商家22", text(row(list, 0), R.id.name));

        addInvitation(COMPANY, "新商家", "13655556666");
        // a pull calls this listener when the spinner animation ends, which Robolectric never draws
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.getFresh())).onRefresh();
        waitFor(() -> "新商家".equals(text(row(list, 0), R.id.name)));

        // Up to twelve upward drags are made, stopping once load-more has changed the count.
        for (int i = 0; i < 12 && list.getAdapter().getItemCount() == 20; i++) drag(list, 380, 20);
        // The refresh put 新商家 first, followed by 商家22 to 商家4 (20 rows); page two then adds 6 rows,
        // 20 + 6 = 26. It begins with 商家3 at index 20 and ends with rows already in the server's
        // data.
        waitFor(() -> list.getAdapter().getItemCount() == 26);
        assertEquals("新商家", text(row(list, 0), R.id.name));
        assertEquals("商家3", text(row(list, 20), R.id.name));
        assertEquals("金樽大酒店", text(row(list, 25), R.id.name));
        back(records);
        assertTrue(records.isFinishing());
    }

    @Test
    public void aFailedRecordsRefreshOrLoadMoreStopsItsSpinnerAndSaysWhy() throws Exception {
        for (int i = 0; i < 23; i++) addInvitation(COMPANY, "商家" + i, "1360000" + (1000 + i));
        login("hunqing01");
        ComInviteActivity screen = open("邀请商家", ComInviteActivity.class);
        screen.findViewById(R.id.record).performClick();
        MyLoadRecyclerView view = start(ComInviteRecordActivity.class, waitForStarted(screen)).findViewById(R.id.recycler_view);
        RecyclerView list = view.getRecyclerView();
        // This is the load-more footer, which must be hidden again after a failed load.
        View loading = view.findViewById(R.id.my_load_recycler_bottom);
        waitFor(() -> count(list) == 20);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Deleting the company's user makes the server refuse the requests that follow.
        server.delete("users", "UserId", COMPANY);
        // first the server refuses the user, then the server cannot be reached
        for (String inform : new String[] {"用户不存在", "网络请求错误"}) {
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view.getFresh())).onRefresh();
            toast(inform);
            assertFalse(view.getFresh().isRefreshing());
            // The toasts are reset so the drag loop can tell when load-more has produced its own
            // toast.
            ShadowToast.reset();
            for (int i = 0; i < 12 && !inform.equals(ShadowToast.getTextOfLatestToast()); i++) drag(list, 380, 20);
            toast(inform);
            assertEquals(View.GONE, loading.getVisibility());
            // After the first pass the app is pointed at an unreachable port, so the second pass
            // fails to connect.
            System.setProperty("chj.server", "http://127.0.0.1:1/");
        }
    }

    @Test
    public void threeScreenshotsArePickedUploadedAndSubmitted() throws Exception {
        login("xinren01");
        VipInviteActivity vip = open("VIP邀请", VipInviteActivity.class);
        vip.findViewById(R.id.settle).performClick();
        // Submitting with no screenshots only toasts.
        assertEquals("请上传截图", ShadowToast.getTextOfLatestToast());
        RecyclerView slots = vip.findViewById(R.id.img_recycler);
        ShadowActivity shadow = shadowOf(vip);
        String[] names = {"a", "b", "c", "d"};
        // Slots 0, 1 and 2 are filled, then slot 0 is tapped again; the fourth image "d" replaces
        // "a", leaving d, b, c.
        int[] taps = {0, 1, 2, 0};
        for (int i = 0; i < 4; i++) {
            row(slots, taps[i]).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
            File file = new File(vip.getFilesDir(), names[i] + ".png");
            // Each file holds just its letter, so the uploaded files can be compared as text.
            Files.write(file.toPath(), names[i].getBytes());
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            // The picker's result is delivered by hand, with the one item as the picker's result
            // list.
            shadow.receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        }
        VipInviteBusinessAdapter adapter = (VipInviteBusinessAdapter) slots.getAdapter();
        assertEquals(3, adapter.getImagePath().size());
        vip.findViewById(R.id.settle).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.table("vip_images").get(0);
        assertEquals("1", sent.get("Type").getAsString());
        // Imgs holds comma-separated file ids; their contents joined in order must read "dbc",
        // matching the slot order.
        String[] ids = sent.get("Imgs").getAsString().split(",");
        StringBuilder uploaded = new StringBuilder();
        for (String id : ids) uploaded.append(new String(new URL(server.baseUrl() + "Files/" + id).openStream().readAllBytes()));
        assertEquals("dbc", uploaded.toString());
        // The slots are cleared after a successful submit.
        assertTrue(adapter.isEmpty());
    }

    @Test
    public void vipRecordsShowAuditStatesAndTheirPrizeListsOpenAndClose() throws Exception {
        login("xinren01");
        VipInviteActivity vip = open("VIP邀请", VipInviteActivity.class);
        RecyclerView records = vip.findViewById(R.id.record_recycler);
        // The three records come from the server's data for xinren01.
        waitFor(() -> records.getAdapter().getItemCount() == 3);
        View first = row(records, 0);
        assertEquals("李明", text(first, R.id.name));
        assertEquals("30.5", text(first, R.id.prize));
        assertEquals("审核通过", text(first, R.id.state));
        // The state text colour depends on the audit state: orange for approved, grey for
        // rejected.
        assertEquals(ContextCompat.getColor(vip, R.color.orange2), ((TextView) first.findViewById(R.id.state)).getCurrentTextColor());
        assertEquals("审核中", text(row(records, 1), R.id.state));
        assertEquals(ContextCompat.getColor(vip, R.color.gray_text), ((TextView) row(records, 2).findViewById(R.id.state)).getCurrentTextColor());
        assertEquals("审核未通过", text(row(records, 2), R.id.state));

        first.findViewById(R.id.prize_layout).performClick();
        // The row is looked up again after the tap, since the adapter may rebind it.
        first = row(records, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.source_layout).getVisibility());
        RecyclerView sources = first.findViewById(R.id.source_recycler);
        // The expanded row lists two reward sources.
        assertEquals(2, sources.getChildCount());
        assertEquals("开通VIP", text(sources.getChildAt(1), R.id.title));
        assertEquals("20.5", text(sources.getChildAt(1), R.id.money));
        // A second tap on the same row collapses its list.
        first.findViewById(R.id.prize_layout).performClick();
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.source_layout).getVisibility());
    }
}
