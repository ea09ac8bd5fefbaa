/*
 * Drives MainActivity to the discover tab's 资讯 page and checks what MessageFragment shows there:
 * the category chips in screen_recycler and the article rows in my_load_recycler, both filled from
 * the test server's articles table. Every test calls openArticles first, because it sets main,
 * chips and list, and the helpers view, rows and chip read those fields. Each row is reduced to a
 * "title|group" string, so a single list equality checks both text views of every shown row and
 * their order. The tests cover the first listing, paging on scroll, chip filtering with the
 * selected colour, taps during a refresh or after a chip removal, and the article page, whose
 * WebView client drives a title and a progress bar.
 */
package com.melmerix.chenghunjiclient.fragment.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melmerix.chenghunjiclient.AppTestBase;
import com.melmerix.chenghunjiclient.MainActivity;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.discover.MessageScreenAdapter;
import com.melmerix.chenghunjiclient.activity.wedding.WedRuleActivity;
import com.melmerix.chenghunjiclient.web.MyChromeClient;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MessageFragmentTest extends AppTestBase {
    /**
     * Rows are listed in the order the first page is expected to show them, each as "title|group".
     * Their two distinct groups, 婚礼筹备 and then 婚纱礼服, are what the chips are expected to read.
     */
    private static final List<String> ALL = Arrays.asList("婚礼筹备时间表|婚礼筹备", "如何挑选婚纱|婚纱礼服", "婚礼预算怎么做|婚礼筹备");
    private MainActivity main;
    private RecyclerView chips, list;

    private void openArticles() throws Exception {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_discover).performClick();
        TabLayout tabs = main.findViewById(R.id.discover_tabs);
        // The tab is found by its label rather than its index. If no tab carries that label,
        // nothing is selected, and the wait below never sees a fragment view.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("资讯".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        // MessageFragment's view exists only once the tab selection has created the fragment, so
        // chips and list can be looked up only after this wait.
        waitFor(() -> view() != null);
        chips = view().findViewById(R.id.screen_recycler);
        list = view().findViewById(R.id.my_load_recycler);
        // Two chips and at least one row mean the first page has both loaded and been laid out;
        // asserting earlier would read empty lists.
        waitFor(() -> chips.getChildCount() == 2 && list.getChildCount() > 0);
    }

    private View view() {
        // Returns the first attached MessageFragment's view. This is null while no such fragment
        // exists yet, or while it has no view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MessageFragment) return f.getView();
        return null;
    }

    /**
     * Reads only the row views currently laid out, not the adapter's data, so rows scrolled out of
     * sight are missing from the result.
     */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(text(list.getChildAt(i), R.id.tv_title) + "|" + text(list.getChildAt(i), R.id.tv_group_title));
        return out;
    }

    private TextView chip(int i) {
        return (TextView) chips.getChildAt(i);
    }

    /**
     * Fetches the page body from the test server and decodes it as UTF-8. The call blocks until
     * the whole response has been read.
     */
    private static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void articlesPageListsTheSeededArticles() throws Exception {
        openArticles();
        assertEquals(ALL, rows());
        assertEquals("婚礼筹备", chip(0).getText().toString());
        assertEquals("婚纱礼服", chip(1).getText().toString());
        assertEquals(Color.BLACK, chip(0).getCurrentTextColor());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twenty extra articles join the three in ALL. The first page is expected to hold exactly
        // 20 rows, so at least one of the original articles is pushed to the next page.
        for (int i = 0; i < 20; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("InformationArticleID", "N" + i);
            a.addProperty("WeddingInformationID", "2B3C4D5E-6F7A-4B9C-8D1E-2F3A4B5C6D72");
            a.addProperty("Title", "新文章" + i);
            a.addProperty("CreateTime", "2018-07-" + (10 + i));
            server.table("articles").add(a);
        }
        openArticles();
        assertEquals(20, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(19);
        // The total after the next page loads is 20 new plus 3 original, which makes 23.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        // rows() sees only laid-out children, so the last position is brought on screen before
        // looking for ALL.get(2).
        list.scrollToPosition(22);
        waitFor(() -> rows().contains(ALL.get(2)));
    }

    @Test
    public void chipFiltersAndOnlyTheLastTappedShowsSelected() throws Exception {
        openArticles();
        // Tapping 婚礼筹备 keeps only its two articles, ALL 0 and 2, and turns that chip's text white.
        chip(0).performClick();
        waitFor(() -> rows().equals(Arrays.asList(ALL.get(0), ALL.get(2))));
        assertEquals(Color.WHITE, chip(0).getCurrentTextColor());
        // Selecting the second chip must both refilter to its one article and return the first
        // chip to black, so only one chip ever looks selected.
        chip(1).performClick();
        waitFor(() -> rows().equals(Arrays.asList(ALL.get(1))));
        assertEquals(Color.BLACK, chip(0).getCurrentTextColor());
        assertEquals(Color.WHITE, chip(1).getCurrentTextColor());
        // A second tap on the selected chip clears the filter, which brings back all three rows
        // and the black text.
        chip(1).performClick();
        waitFor(() -> rows().equals(ALL));
        assertEquals(Color.BLACK, chip(1).getCurrentTextColor());
    }

    @Test
    public void tapsDuringARefreshOrAfterARemovalHitTheRightRow() throws Exception {
        openArticles();
        // The refresh marks every bound row as stale. The test expects a tap that lands before the
        // next layout to start no activity.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        ((MessageScreenAdapter) chips.getAdapter()).remove(0);
        // After chip 0 is removed, the chip now at position 0 is 婚纱礼服. The expected ALL.get(1)
        // result checks that the tap uses the chip's current position and not the one it was bound
        // at.
        row(chips, 0).performClick();
        waitFor(() -> rows().equals(Arrays.asList(ALL.get(1))));
        assertEquals(Color.WHITE, chip(0).getCurrentTextColor());
    }

    @Test
    public void articleOpensItsPageWhoseTitleAndProgressShow() throws Exception {
        openArticles();
        list.getChildAt(0).performClick();
        // Robolectric only records the started intent without launching it, so the test starts
        // WedRuleActivity itself with that intent.
        Intent started = waitForStarted(main);
        assertEquals(WedRuleActivity.class.getName(), started.getComponent().getClassName());
        WedRuleActivity web = start(WedRuleActivity.class, started);
        WebView webView = web.findViewById(R.id.web_view);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The expected address is the server base URL plus the InformationArticleID of the first
        // row tapped above.
        assertEquals(server.baseUrl() + "Information/Index?InformationArticleID=A1B2C3D4-E5F6-4A7B-8C9D-0E1F2A3B4C51", url);
        assertTrue(get(url).contains("提前一年定酒店"));

        MyChromeClient client = (MyChromeClient) shadowOf(webView).getWebChromeClient();
        ProgressBar progress = web.findViewById(R.id.progress);
        // The chrome client callbacks are called directly, with no real page load. A progress of
        // 40 is expected to show the bar at 40, and a progress of 100 to hide it, while the
        // received title fills R.id.title.
        client.onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onReceivedTitle(webView, "婚礼筹备时间表");
        client.onProgressChanged(webView, 100);
        assertEquals("婚礼筹备时间表", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
    }
}
