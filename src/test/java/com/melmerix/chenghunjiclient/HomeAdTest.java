/*
 * Robolectric tests that drive the home screen's merchant tabs, the offers page and the merchant
 * detail screens against the base class's test server. launch starts MainActivity and waits for
 * the tabs to appear. tab selects one tab, finds the child fragment whose "id" argument matches
 * the given identity, and returns that fragment's inner RecyclerView once it has rows. tap clicks
 * a view in the first data row and returns the Intent the activity started. All three helpers
 * share the field main, so launch or start must run before tab or tap.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerix.chenghunjiclient.activity.ad.ADListActivity;
import com.melmerix.chenghunjiclient.activity.ad.CustomActivity;
import com.melmerix.chenghunjiclient.activity.ad.TehuiActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.store.CarInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.CorpInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.HotelInfoActivity;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeAdTest extends AppTestBase {
    /**
     * Identity strings matched against each home child fragment's "id" argument. HOTEL is also the
     * value expected in the "code" extra of the custom-order Intent.
     */
    private static final String HOTEL = "99C06C5A-DDB8-46A1-B860-CD1227B4DB68", CORP = "7DC8EDF8-A068-400F-AFD0-417B19DB3C7C",
            PHOTO = "ADF7BAAC-AD51-4605-99EE-C59A40BD165D";
    /**
     * Assigned by launch, or directly by a test. tab and tap read it, so it must be set before
     * either is called.
     */
    private MainActivity main;

    private TabLayout launch() throws Exception {
        main = start(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.fragment_add_tabs);
        // The wait means the tab count can still be zero just after the activity starts, and
        // callers index into the tabs straight away.
        waitFor(() -> tabs.getTabCount() > 0);
        return tabs;
    }

    /** Runs the frames that lay out and scroll the views. */
    private static void frames() {
        // Moves the main looper's clock forward two seconds, which runs the layout passes,
        // smooth-scroll steps and delayed callbacks due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the tab and returns the list of that identity once it has rows. */
    private RecyclerView tab(TabLayout tabs, int index, String identity) throws Exception {
        tabs.getTabAt(index).select();
        frames();
        // The home fragment holds one child fragment per tab, and the child is picked by its "id"
        // argument rather than by its position.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_home);
        // The one-element array lets the lambda below read the match found in the loop. If no
        // child matches, list[0] stays null and the condition below throws.
        RecyclerView[] list = new RecyclerView[1];
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (identity.equals(f.getArguments().getString("id")))
                list[0] = ((MyLoadRecyclerView) f.getView().findViewById(R.id.recycler)).getRecyclerView();
        // More than one item means at least one data row exists after the banner at position 0,
        // and tap needs that row.
        waitFor(() -> list[0].getAdapter().getItemCount() > 1);
        // A second pass, so the new rows are laid out before row() looks up their view holders.
        frames();
        return list[0];
    }

    /**
     * Row 0 is the banner, so row 1 is the first merchant.
     */
    private Intent tap(RecyclerView list, int id) throws Exception {
        row(list, 1).findViewById(id).performClick();
        return waitForStarted(main);
    }

    @Test
    public void homeTabsComeInTheFixedOrder() throws Exception {
        TabLayout tabs = launch();
        // The count check catches an extra or missing tab before the titles are compared one by
        // one.
        String[] names = {"酒店", "婚庆公司", "婚纱摄影", "婚车", "主持人"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());
    }

    @Test
    public void tabListsCoversAfterTheBannerAndLoadsTheNextPage() throws Exception {
        RecyclerView list = tab(launch(), 0, HOTEL);
        // The 21 items are the banner at position 0 plus the first page of rows. The later count
        // of 23 shows the next page adds two more.
        assertEquals(21, list.getAdapter().getItemCount());
        assertNotNull(row(list, 0).findViewById(R.id.banner));
        assertEquals("金色年华酒店", ((TextView) row(list, 1).findViewById(R.id.name)).getText().toString());
        // a load-more that fails leaves page 2 for the next one
        View loading = ((View) list.getParent().getParent()).findViewById(R.id.my_load_recycler_bottom);
        // Pointing the chj.server property at port 1 is expected to refuse the connection, so the
        // next load-more fails.
        System.setProperty("chj.server", "http://127.0.0.1:1/");
        list.smoothScrollToPosition(20);
        frames();
        // The footer hiding again marks the failed request as finished.
        waitFor(() -> loading.getVisibility() == View.GONE);
        // Restores the test server's address so the retried load can succeed.
        System.setProperty("chj.server", server.baseUrl());
        // Scrolling away from the end and back triggers another load-more. Because the failed
        // attempt did not advance the page, page 2 is what arrives, bringing the count to 23.
        list.smoothScrollToPosition(10);
        frames();
        list.smoothScrollToPosition(20);
        frames();
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // Another scroll to the new last row must leave the count at 23, so no further page is
        // appended.
        list.smoothScrollToPosition(22);
        frames();
        assertEquals(23, list.getAdapter().getItemCount());
    }

    @Test
    public void rowActionsOpenTheirScreensAfterTheLoginCheck() throws Exception {
        TabLayout tabs = launch();
        RecyclerView hotels = tab(tabs, 0, HOTEL);
        // Server record for the first hotel. Its FacilitatorId and UserId are the extras the cover
        // and store taps must carry.
        JsonObject jinse = server.first("merchants", "Name", "金色年华酒店");
        // Before login, the custom and store actions both go to the login screen. The cover action
        // below opens the ad list with no login check.
        assertEquals(NewLoginActivity.class.getName(), tap(hotels, R.id.custom).getComponent().getClassName());
        assertEquals(NewLoginActivity.class.getName(), tap(hotels, R.id.store).getComponent().getClassName());
        Intent ads = tap(hotels, R.id.cover);
        assertEquals(ADListActivity.class.getName(), ads.getComponent().getClassName());
        assertEquals(jinse.get("FacilitatorId").getAsString(), ads.getStringExtra("id"));
        assertEquals("金色年华酒店", ads.getStringExtra("title"));
        // Starting the ad list with the captured Intent shows its extras are enough to load 10
        // rows, with the merchant name as the title.
        ADListActivity adList = start(ADListActivity.class, ads);
        RecyclerView adRows = ((MyLoadRecyclerView) adList.findViewById(R.id.recycler)).getRecyclerView();
        waitFor(() -> adRows.getAdapter().getItemCount() == 10);
        frames();
        assertEquals("金色年华酒店", text(adList, R.id.title));
        assertEquals("金色年华酒店 婚礼季特惠10", ((TextView) row(adRows, 0).findViewById(R.id.title)).getText().toString());

        // Login completes asynchronously, so the test waits on isLogin before repeating the taps.
        UserManager.getInstance(main).login("xinren01", "123456", null);
        waitFor(UserManager.getInstance(main)::isLogin);
        Intent custom = tap(hotels, R.id.custom);
        assertEquals(CustomActivity.class.getName(), custom.getComponent().getClassName());
        assertEquals(HOTEL, custom.getStringExtra("code"));
        CustomActivity customPage = start(CustomActivity.class, custom);
        // The custom-order screen shows the category name for the HOTEL code.
        waitFor(() -> text(customPage, R.id.name).equals("酒店"));
        Intent hotel = tap(hotels, R.id.store);
        assertEquals(HotelInfoActivity.class.getName(), hotel.getComponent().getClassName());
        assertEquals(jinse.get("FacilitatorId").getAsString(), hotel.getStringExtra("id"));
        assertEquals(jinse.get("UserId").getAsString(), hotel.getStringExtra("userid"));
        // Company and photography rows both open CorpInfoActivity. They are told apart by the int
        // extra "type": 1 for the company tab and 0 for photography.
        Intent corp = tap(tab(tabs, 1, CORP), R.id.store);
        assertEquals(CorpInfoActivity.class.getName(), corp.getComponent().getClassName());
        assertEquals("C3E5F7A9-1B2D-4C6E-8F0A-2B4D6F8A0C13", corp.getStringExtra("id"));
        assertEquals(1, corp.getIntExtra("type", -1));
        Intent photo = tap(tab(tabs, 2, PHOTO), R.id.store);
        assertEquals(CorpInfoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.first("merchants", "Name", "唯美婚纱摄影").get("FacilitatorId").getAsString(), photo.getStringExtra("id"));
        assertEquals(0, photo.getIntExtra("type", -1));
    }

    @Test
    public void offersGrowAtTheBottomWhileUnderTheTotalAndOpenTheDetail() throws Exception {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_tehui).performClick();
        frames();
        View page = main.findViewById(R.id.main_tehui);
        NestedScrollView scroll = page.findViewById(R.id.scroll);
        RecyclerView list = page.findViewById(R.id.recycler);
        // Expected item counts before each scroll. Each scroll to the bottom appends 14 rows, and
        // the final 42 repeats because scrolling at 42 must not load more.
        int[] counts = {14, 28, 42, 42};
        for (int count : counts) {
            assertEquals(count, list.getAdapter().getItemCount());
            // The child's height minus the viewport's height is the largest scroll offset, so this
            // brings the bottom edge into view and triggers the next page.
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
            frames();
        }
        // Tapping the area filter shows only a toast.
        main.findViewById(R.id.area_layout).performClick();
        assertEquals("区域", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(TehuiActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
    }

    @Test
    public void merchantPagesShowTheMerchantTheyAreHanded() throws Exception {
        // Parallel arrays read by the same index: the screen, the merchant name and the expected
        // title. CorpInfoActivity appears twice, with type 1 at index 2 and type 0 at index 3.
        Class<?>[] pages = {HotelInfoActivity.class, CarInfoActivity.class, CorpInfoActivity.class, CorpInfoActivity.class};
        String[] names = {"海景大酒店", "鸿运婚车", "喜来婚庆", "唯美婚纱摄影"};
        String[] titles = {"酒店详情", "婚车详情", "婚庆公司", "商家详情"};
        for (int i = 0; i < pages.length; i++) {
            JsonObject m = server.first("merchants", "Name", names[i]);
            // Builds the Intent from the server record, the way list rows do, and sets type 1 only
            // for the company entry.
            Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), pages[i].getName())
                    .putExtra("id", m.get("FacilitatorId").getAsString()).putExtra("userid", m.get("UserId").getAsString())
                    .putExtra("type", i == 2 ? 1 : 0);
            Activity page = start(pages[i].asSubclass(Activity.class), intent);
            // Waits for the loaded name before checking title, phone and address, which arrive in
            // the same response.
            waitFor(() -> text(page, R.id.name).equals(m.get("Name").getAsString()));
            assertEquals(titles[i], text(page, R.id.title));
            assertEquals(m.get("Phone").getAsString(), text(page, R.id.phone));
            assertEquals(m.get("Address").getAsString(), text(page, R.id.address));
        }
        // An id with no matching record, given without a userid, must produce the not-found toast.
        start(HotelInfoActivity.class, new Intent().putExtra("id", "NONE"));
        waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
