/*
 * Robolectric tests of the discover features, run against a StubServer started for each test: the
 * dynamics list, dynamic details with likes, comments, follows, avatars and sharing, the likers
 * list, the video list and player, and publishing and deleting videos. Each test starts the next
 * screen from the intent that the previous screen fired, and it waits for network replies by
 * polling the rendered text. The helpers share one path: discover opens the tab, rows waits until
 * a list has a given number of child rows, detail taps a row and starts its DynamicActivity, and
 * tapInDialog acts on the latest dialog.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.activity.discover.DynamicActivity;
import com.melmerix.chenghunjiclient.activity.discover.LikeDetailsActivity;
import com.melmerix.chenghunjiclient.activity.discover.LikePersonActivity;
import com.melmerix.chenghunjiclient.activity.discover.MyDynamicActivity;
import com.melmerix.chenghunjiclient.activity.discover.UpLoadVideoActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.activity.store.CarInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.CorpInfoActivity;
import com.melmerix.chenghunjiclient.activity.store.HotelInfoActivity;
import com.melmerix.chenghunjiclient.entity.ResultNewIdentity;
import com.melmerix.chenghunjiclient.fragment.discover.VideoFragment;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.melmerix.chenghunjiclient.view.MyLoadRecyclerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * A 2400 dp tall screen lets all six rows of a list be laid out at once, which rows relies on
 * because it counts child views.
 */
@Config(qualifiers = "h2400dp")
public class DiscoverTest extends AppTestBase {
    /** The identity names, as the start loads them. */
    @Before
    public void freshBusAndIdentities() throws Exception {
        UserManager users = UserManager.getInstance(RuntimeEnvironment.getApplication());
        users.getProfession(0, new UserManager.OnGetIdentListener() {
            // onFinish stores the loaded identities in UserManager. On an error the map stays
            // empty, and the wait below times out.
            public void onFinish(ResultNewIdentity r) { users.setProfessionMap(r.getData()); }
            public void onError(String msg) { }
        });
        // Screens later show identity names that the tests compare, so setup blocks until the map
        // resolves a code that the server's data holds.
        waitFor(() -> !users.getProfession("F209497C-2F2E-4394-AF20-312ED665F67A").isEmpty());
    }

    private static MainActivity discover() {
        MainActivity main = start(MainActivity.class, null);
        // The tap only selects the tab; callers wait for the content, which loads over the
        // network.
        main.findViewById(R.id.tab_discover).performClick();
        return main;
    }

    /** The discover page's video list, once it shows n rows. */
    private static RecyclerView videos(MainActivity main, int n) throws Exception {
        TabLayout tabs = main.findViewById(R.id.discover_tabs);
        // Every tab titled 视频 is selected; the video list exists only once that page is built, and
        // rows waits for that.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("视频".equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        return rows(main, R.id.video_recycler, n);
    }

    /** The list with this id, once it shows n rows. */
    private static RecyclerView rows(Activity a, int id, int n) throws Exception {
        // Child views are counted, not adapter items, so n means rows actually laid out. The view
        // can be missing until its page exists, hence the null check inside the wait.
        // getRecyclerView unwraps the inner list of MyLoadRecyclerView.
        waitFor(() -> a.findViewById(id) != null && ((MyLoadRecyclerView) a.findViewById(id)).getRecyclerView().getChildCount() == n);
        return ((MyLoadRecyclerView) a.findViewById(id)).getRecyclerView();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads view id from each laid-out row, in child order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), id));
        return out;
    }

    private static Intent started(Activity a) {
        // Consumes the next started intent, or returns null; each call moves past one intent.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The detail of the discover list's row (0 = newest), once loaded. */
    private static DynamicActivity detail(int row) throws Exception {
        MainActivity main = discover();
        // Only bottom_layout is tapped, because other parts of a row, such as the like icon, do
        // other things.
        rows(main, R.id.trends_recycler, 6).getChildAt(row).findViewById(R.id.bottom_layout).performClick();
        DynamicActivity d = start(DynamicActivity.class, started(main));
        // The like total stays empty until the detail loads, so its first non-empty text marks the
        // load as done.
        waitFor(() -> text(d.getWindow().getDecorView(), R.id.tv_total_like).length() > 0);
        return d;
    }

    /** Taps the text in the dialog shown last (an item of a list, or a button). */
    private static void tapInDialog(String label) {
        // Idling lets a dialog posted by the previous tap be built; the label is the assert
        // message, so a missing label is named in the failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(label, tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    private static boolean tap(View root, String label) {
        View v = withText(root, label);
        // An item in a dialog's list answers performItemClick on its ListView, not performClick on
        // itself, so a match inside a ListView is clicked through the list at its position.
        if (v != null && v.getParent() instanceof ListView) {
            ListView list = (ListView) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else if (v != null) {
            v.performClick();
        }
        return v != null;
    }

    /** A new video in the media store, its file written; the retriever reads the frame, or fails without one. */
    private static Uri video(Activity a, Bitmap frame) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "wedding.mp4");
        // Inserting into the media store yields a content uri, and its DATA column gives the file
        // path behind that uri.
        Uri uri = a.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = a.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        row.moveToFirst();
        File video = new File(row.getString(0));
        video.getParentFile().mkdirs();
        // Five thousand zero bytes give the file a non-zero size on disk.
        try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[5000]); }
        // With a frame, the retriever shadow returns that frame for time 1 at this path. Without
        // one, every read of this path throws IllegalArgumentException, so no thumbnail can be
        // made.
        if (frame != null) ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, frame);
        else ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()), new IllegalArgumentException());
        return uri;
    }

    /** Taps the add-video image and answers the picker with the uri. */
    private static void pick(UpLoadVideoActivity up, Uri uri) {
        click(up.getWindow().getDecorView(), R.id.video_img);
        Intent pick = started(up);
        // The add-video tap must fire a pick intent. Its result, with the uri as data, is then
        // delivered back to the screen as RESULT_OK.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static String shared(Activity a) {
        Intent chooser = started(a);
        // Sharing goes through a chooser, so the shared text is read from the wrapped
        // EXTRA_INTENT, not from the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void discoverListShowsDynamicsOpensTheDetailAndLikes() throws Exception {
        login("xinren01");
        MainActivity main = discover();
        RecyclerView list = rows(main, R.id.trends_recycler, 6);
        // Rows come newest first. Row 0, the video dynamic, is the one that shows the video logo.
        assertEquals("[我们的婚礼视频, 我们的婚纱照, 主持现场, 头车效果, 宴会厅焕新, 草坪婚礼现场布置]", texts(list, R.id.tv_desc).toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_video_logo).getVisibility());
        click(list.getChildAt(0), R.id.bottom_layout);
        Intent video = started(main);
        assertEquals(DynamicActivity.class.getName(), video.getComponent().getClassName());
        // The video row opens its detail with type 2 and the image row with type 1.
        assertEquals(2, video.getIntExtra("type", 0));
        click(list.getChildAt(5), R.id.bottom_layout);
        assertEquals(1, started(main).getIntExtra("type", 0));
        click(list.getChildAt(5), R.id.iv_like);
        // In a list row, tv_comment shows the like count: the first tap raises it from 2 to 3, and
        // the second undoes it.
        waitFor(() -> text(list.getChildAt(5), R.id.tv_comment).equals("3"));
        click(list.getChildAt(5), R.id.iv_like);
        waitFor(() -> text(list.getChildAt(5), R.id.tv_comment).equals("2"));
    }

    @Test
    public void detailShowsAuthorIdentityLikesAndComments() throws Exception {
        // Row 5 is an image dynamic by a wedding company, with two likes and one comment. The
        // signed-out viewer is offered +关注.
        DynamicActivity d = detail(5);
        assertEquals("喜来婚庆", text(d, R.id.tv_user_name));
        assertEquals("婚庆公司", text(d, R.id.tv_identity));
        assertEquals("+关注", text(d, R.id.focus));
        assertEquals("2 喜欢", text(d, R.id.tv_total_like));
        assertEquals("1 评论", text(d, R.id.tv_total_comment));
        RecyclerView comments = d.findViewById(R.id.recycler_view_comment);
        assertEquals("[布置得真漂亮]", texts(comments, R.id.tv_content).toString());
        // The image dynamic hides the video area; the video dynamic at row 0 shows it and hides
        // the image area instead.
        assertEquals(View.GONE, d.findViewById(R.id.rl_video).getVisibility());

        DynamicActivity video = detail(0);
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_video).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.ll_images).getVisibility());
    }

    @Test
    public void likeAndUnlikeChangeTheCountByOne() throws Exception {
        login("xinren01");
        DynamicActivity d = detail(5);
        // Each tap toggles the like, so the total goes 2, 3 and back to 2; the waits cover each
        // network round trip.
        click(d.getWindow().getDecorView(), R.id.iv_like);
        waitFor(() -> text(d, R.id.tv_total_like).equals("3 喜欢"));
        click(d.getWindow().getDecorView(), R.id.iv_like);
        waitFor(() -> text(d, R.id.tv_total_like).equals("2 喜欢"));
    }

    @Test
    public void commentIsPublishedAndAnEmptyOneToasts() throws Exception {
        login("xinren01");
        DynamicActivity d = detail(5);
        // With an empty box the refusal happens locally, so the toast is already there without any
        // wait.
        click(d.getWindow().getDecorView(), R.id.tv_publish);
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_comment)).setText("恭喜恭喜");
        click(d.getWindow().getDecorView(), R.id.tv_publish);
        // A posted comment is appended after the existing one, the total goes from 1 to 2, and the
        // input is cleared.
        waitFor(() -> text(d, R.id.tv_total_comment).equals("2 评论"));
        assertEquals("[布置得真漂亮, 恭喜恭喜]", texts(d.findViewById(R.id.recycler_view_comment), R.id.tv_content).toString());
        assertEquals("", text(d, R.id.et_comment));
    }

    @Test
    public void commentIsDeletedAfterThePrompt() throws Exception {
        login("xinren01");
        DynamicActivity d = detail(5);
        ((RecyclerView) d.findViewById(R.id.recycler_view_comment)).getChildAt(0).performClick();
        // Tapping the only comment asks for confirmation; after 确定 it is deleted and the total
        // falls to 0.
        tapInDialog("确定");
        waitFor(() -> text(d, R.id.tv_total_comment).equals("0 评论"));
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAndUnfollowTheAuthor() throws Exception {
        login("xinren01");
        DynamicActivity d = detail(5);
        // Following uses focus, but unfollowing goes through focus_1, which asks for confirmation
        // first.
        click(d.getWindow().getDecorView(), R.id.focus);
        waitFor(() -> text(d, R.id.focus).equals("已关注"));
        click(d.getWindow().getDecorView(), R.id.focus_1);
        tapInDialog("确定");
        waitFor(() -> text(d, R.id.focus_1).equals("+关注"));
        // A freshly loaded detail of the same dynamic shows +关注 again, so the unfollow reached the
        // server, not just this screen.
        assertEquals("+关注", text(detail(5), R.id.focus));
    }

    @Test
    public void authorAvatarOpensThePageOfItsIdentity() throws Exception {
        // One row for each of detail rows 1 to 5: the screen the avatar opens, its type extra as
        // text (null when absent), its id extra, and the name and phone that screen must show.
        String[][] expected = {{LikeDetailsActivity.class.getName(), null, null, null},
                {CorpInfoActivity.class.getName(), "0", "5D5AE8D2-4632-51D2-A3C3-01B55D897FD8", "阿杰主持 0532-80000006"},
                {CarInfoActivity.class.getName(), null, "A5BA98A1-9061-59C1-9996-865B1466389F", "鸿运婚车 0532-80000005"},
                {HotelInfoActivity.class.getName(), null, "F5A300C4-5E79-58EF-A34D-994B7CA6C7F2", "海景大酒店 0532-80000001"},
                {CorpInfoActivity.class.getName(), "1", "C3E5F7A9-1B2D-4C6E-8F0A-2B4D6F8A0C13", "喜来婚庆 13800000002"}};
        // Row 0 is skipped. Row 1's author is an ordinary user, whose avatar opens the person
        // page, while rows 2 to 5 open merchant pages.
        for (int row = 1; row <= 5; row++) {
            DynamicActivity d = detail(row);
            click(d.getWindow().getDecorView(), R.id.civ_logo);
            Intent page = started(d);
            assertEquals(expected[row - 1][0], page.getComponent().getClassName());
            if (row > 1) {
                // An absent type extra compares as null, so the table can require it to be
                // missing, as it does for the car and hotel pages.
                assertEquals(expected[row - 1][1], page.hasExtra("type") ? "" + page.getIntExtra("type", -1) : null);
                assertEquals(expected[row - 1][2], page.getStringExtra("id"));
                Activity merchant = start(page);
                String nameAndPhone = expected[row - 1][3];
                // Name and phone load asynchronously, so the wait joins the two texts with a space
                // and compares them with the table.
                waitFor(() -> nameAndPhone.equals(text(merchant, R.id.name) + " " + text(merchant, R.id.phone)));
            } else {
                LikeDetailsActivity person = start(LikeDetailsActivity.class, page);
                assertEquals("新人小王", text(person, R.id.tv_user_name));
                assertEquals("新人", text(person, R.id.tv_identity));
            }
        }
    }

    @Test
    public void imageOpensThePhotoViewerAtThatImage() throws Exception {
        DynamicActivity d = detail(5);
        // The banner's ViewPager is the first child of fragment_head_ad. Selecting page 1 and
        // idling lets that page be laid out before it is tapped.
        ViewPager banner = (ViewPager) ((ViewGroup) d.findViewById(R.id.fragment_head_ad)).getChildAt(0);
        banner.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap must send index 1 in now and both image urls in imgs.
        banner.getChildAt(1).performClick();
        Intent intent = started(d);
        assertEquals(1, intent.getIntExtra("now", 0));
        assertEquals(2, intent.getStringArrayListExtra("imgs").size());
        PhotoActivity photos = start(PhotoActivity.class, intent);
        ViewPager pager = photos.findViewById(R.id.photo_pager);
        // The viewer opens at the index given in now; each tap on a page toggles the title bar,
        // first hiding it and then showing it again.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> pager.getChildCount() == 2);
        pager.getChildAt(1).performClick();
        assertEquals(View.GONE, photos.findViewById(R.id.title_bar).getVisibility());
        pager.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.title_bar).getVisibility());
    }

    @Test
    public void ownerDeletesADynamicAndTheListsDropIt() throws Exception {
        login("xinren01");
        MainActivity main = discover();
        // The entry is searched in main's mine_list; tap returns whether the text was found at
        // all.
        assertTrue(tap(main.findViewById(R.id.mine_list), "我的动态"));
        MyDynamicActivity mine = start(MyDynamicActivity.class, started(main));
        rows(mine, R.id.trends_recycler, 2).getChildAt(0).findViewById(R.id.bottom_layout).performClick();
        // Before the delete, the owner's video list holds one row.
        rows(mine, R.id.video_recycler, 1);
        Intent intent = started(mine);
        // Opened from the owner's list, the intent carries who 1, and on that detail the share
        // dialog offers 删除.
        assertEquals(1, intent.getIntExtra("who", 0));
        DynamicActivity d = start(DynamicActivity.class, intent);
        waitFor(() -> text(d, R.id.tv_total_like).length() > 0);
        click(d.getWindow().getDecorView(), R.id.iv_share);
        tapInDialog("删除");
        waitFor(d::isFinishing);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // After the detail finishes, both of MyDynamicActivity's lists reload: one image dynamic
        // is left, and the video list is empty.
        assertEquals("[我们的婚纱照]", texts(rows(mine, R.id.trends_recycler, 1), R.id.tv_desc).toString());
        rows(mine, R.id.video_recycler, 0);
    }

    @Test
    public void likersListOpensAPerson() throws Exception {
        DynamicActivity d = detail(5);
        click(d.getWindow().getDecorView(), R.id.tv_total_like);
        Intent intent = started(d);
        // Row 5's dynamic has id 1, passed as a string in dynamicID.
        assertEquals("1", intent.getStringExtra("dynamicID"));
        LikePersonActivity likers = start(LikePersonActivity.class, intent);
        RecyclerView list = rows(likers, R.id.recycler, 2);
        assertEquals("[主持人阿杰, 海景大酒店]", texts(list, R.id.tv_user_name).toString());
        // The type text is the identity name prefixed with a space, a middle dot and a space.
        assertEquals(" · 主持人", text(list.getChildAt(0), R.id.tv_type));
        list.getChildAt(1).performClick();
        // Tapping a liker opens the person page with that liker's name and identity.
        LikeDetailsActivity person = start(LikeDetailsActivity.class, started(likers));
        assertEquals("海景大酒店", text(person, R.id.tv_user_name));
        assertEquals("酒店", text(person, R.id.tv_identity));
    }

    /** Text here measures a pixel a character, so on a 120 dp wide screen a 14-character name overflows its row as on a phone. */
    @Test
    @Config(qualifiers = "w120dp-h2400dp")
    public void likersRowsFitTheirNamesAndATapDuringARefreshDoesNothing() throws Exception {
        // A third liker with a 14-character name is added to the server's givethumbs table before
        // the screen starts, so the list shows three rows.
        JsonObject liker = new JsonObject();
        liker.addProperty("DynamicId", "1");
        liker.addProperty("GivethumberId", "F5A300C4-5E79-58EF-A34D-994B7CA6C7F2");
        liker.addProperty("GivethumbName", "青岛金色年华海景大酒店宴会厅");
        liker.addProperty("OccupationCode", "99C06C5A-DDB8-46A1-B860-CD1227B4DB68");
        server.table("givethumbs").add(liker);
        LikePersonActivity likers = start(LikePersonActivity.class, new Intent().putExtra("dynamicID", "1"));
        RecyclerView list = rows(likers, R.id.recycler, 3);
        // The overflowing name's view gets a layout width of 0 instead of WRAP_CONTENT.
        assertEquals(0, list.getChildAt(0).findViewById(R.id.tv_user_name).getLayoutParams().width);
        // After notifyDataSetChanged and before the next layout, the row's adapter position is
        // unknown, so a click in that window must start no screen.
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).performClick();
        assertEquals(null, started(likers));

        server.table("givethumbs").remove(liker);
        // The refresh listener is private to SwipeRefreshLayout, so reflection fetches it and
        // calls onRefresh directly, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(((MyLoadRecyclerView) likers.findViewById(R.id.recycler)).getFresh())).onRefresh();
        // Once the long liker is removed, the reload puts 主持人阿杰 first, and its name view is back
        // at WRAP_CONTENT.
        waitFor(() -> "主持人阿杰".equals(text(list.getChildAt(0), R.id.tv_user_name)));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, list.getChildAt(0).findViewById(R.id.tv_user_name).getLayoutParams().width);
    }

    @Test
    public void publishingAPickedVideoUploadsItAndListsIt() throws Exception {
        login("xinren01");
        MainActivity main = discover();
        rows(main, R.id.trends_recycler, 6);
        click(main.findViewById(R.id.main_discover), R.id.publish);
        UpLoadVideoActivity up = start(UpLoadVideoActivity.class, started(main));
        // Publishing before a video is picked is refused with a toast, before any upload.
        click(up.getWindow().getDecorView(), R.id.publish);
        assertEquals("添加几张照片再发布吧", ShadowToast.getTextOfLatestToast());

        // A 16 by 9 frame lets the screen make a thumbnail, which the add-video image then shows.
        pick(up, video(up, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888)));
        assertTrue(((ImageView) up.findViewById(R.id.video_img)).getDrawable() != null);
        ((EditText) up.findViewById(R.id.content)).setText("我们的新视频");
        click(up.getWindow().getDecorView(), R.id.publish);
        // The screen finishes once the upload succeeds. The discover list then has seven dynamics,
        // with the new video first and showing the video logo.
        waitFor(up::isFinishing);
        RecyclerView list = rows(main, R.id.trends_recycler, 7);
        assertEquals("我们的新视频", text(list.getChildAt(0), R.id.tv_desc));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_video_logo).getVisibility());
        // The video tab now lists three rows: the new video and the two that were already there.
        videos(main, 3);
    }

    @Test
    public void aPickWithoutAPathOrAThumbnailIsNotPublished() throws Exception {
        login("xinren01");
        UpLoadVideoActivity up = start(UpLoadVideoActivity.class, new Intent());
        // A uri that no provider answers gives no file path, so the pick is refused with a toast.
        pick(up, Uri.parse("content://com.example.gone/video/1"));
        assertEquals("视频出了些问题...", ShadowToast.getTextOfLatestToast());
        // A real file whose frame read throws gives no thumbnail, and publishing is refused just
        // as if nothing had been picked.
        pick(up, video(up, null));
        click(up.getWindow().getDecorView(), R.id.publish);
        assertEquals("添加几张照片再发布吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoListLoadsOpensPlaysAndLikes() throws Exception {
        login("xinren01");
        MainActivity main = discover();
        RecyclerView list = videos(main, 2);
        assertEquals("[我们的婚礼视频, 头车效果]", texts(list, R.id.tv_desc).toString());
        // On the public video list tv_remove stays hidden; MyDynamicActivity's video list is where
        // it deletes.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_remove).getVisibility());
        list.getChildAt(1).performClick();
        // Tapping a video row opens its detail as type 2.
        assertEquals(2, started(main).getIntExtra("type", 0));
        click(list.getChildAt(1), R.id.tv_play);
        // A non-null GSYVideoManager.current shows that tv_play handed the video to the player.
        assertTrue(GSYVideoManager.current != null);
        click(list.getChildAt(1), R.id.iv_like);
        waitFor(() -> text(list.getChildAt(1), R.id.tv_like).equals("1"));
        click(list.getChildAt(1), R.id.iv_like);
        waitFor(() -> text(list.getChildAt(1), R.id.tv_like).equals("0"));
        // Detaching and reattaching each VideoFragment rebuilds its views, and the list must come
        // back with both rows.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof VideoFragment)) continue;
            main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        }
        rows(main, R.id.video_recycler, 2);
    }

    @Test
    public void backFromAFullscreenListVideoLeavesFullscreenAndStays() throws Exception {
        MainActivity main = discover();
        click(videos(main, 2).getChildAt(1), R.id.tv_play);
        // Fullscreen adds the player as a second child of the content view. The first back press
        // removes it and keeps the screen open; the second finishes the screen.
        GSYVideoManager.current.getFullscreenButton().performClick();
        ViewGroup content = main.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        main.onBackPressed();
        assertEquals(1, content.getChildCount());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void myVideoIsDeletedFromTheList() throws Exception {
        login("xinren01");
        MyDynamicActivity mine = start(MyDynamicActivity.class, new Intent());
        RecyclerView list = rows(mine, R.id.video_recycler, 1);
        // After 确定, the owner's video is gone from this list, and the discover list drops from six
        // rows to five.
        click(list.getChildAt(0), R.id.tv_remove);
        tapInDialog("确定");
        rows(mine, R.id.video_recycler, 0);
        assertEquals(5, rows(discover(), R.id.trends_recycler, 5).getChildCount());
    }

    @Test
    public void shareAndAvatarDoNothingWhenTheDetailFailedToLoad() throws Exception {
        MainActivity main = discover();
        rows(main, R.id.trends_recycler, 6).getChildAt(5).findViewById(R.id.bottom_layout).performClick();
        Intent intent = started(main);
        // The intent is taken first and the dynamic is deleted on the server afterwards, so the
        // detail opens on a dynamic that no longer exists.
        server.delete("dynamics", "DynamicID", "1");
        DynamicActivity d = start(DynamicActivity.class, intent);
        toast("动态不存在");
        click(d.getWindow().getDecorView(), R.id.iv_share);
        click(d.getWindow().getDecorView(), R.id.civ_logo);
        // With no detail loaded, neither share nor the avatar starts a screen; the null shows that
        // no intent was queued.
        assertEquals(null, started(d));
    }

    @Test
    public void sharingHandsTheLinkToTheShareChooser() throws Exception {
        MainActivity main = discover();
        click(videos(main, 2).getChildAt(1), R.id.iv_share);
        // The video list and the detail build their share links on different hosts, each ending
        // with the dynamic's id.
        assertTrue(shared(main).endsWith("http://share.example/fenxiang/Index?id=3"));
        DynamicActivity d = detail(5);
        click(d.getWindow().getDecorView(), R.id.iv_share);
        assertTrue(shared(d).endsWith("http://www.app-share.example/fenxiang/Index?id=1"));
    }

    @Test
    public void signedOutLikeCommentAndFollowOpenLogin() throws Exception {
        // No login happens here, so like, comment and follow each open NewLoginActivity instead of
        // changing any data.
        DynamicActivity d = detail(5);
        click(d.getWindow().getDecorView(), R.id.iv_like);
        ((EditText) d.findViewById(R.id.et_comment)).setText("好看");
        click(d.getWindow().getDecorView(), R.id.tv_publish);
        click(d.getWindow().getDecorView(), R.id.focus);
        // One login intent is queued per tap, three in all, and the like total stays at 2 because
        // nothing was sent.
        for (int i = 0; i < 3; i++) assertEquals(NewLoginActivity.class.getName(), started(d).getComponent().getClassName());
        assertEquals("2 喜欢", text(d, R.id.tv_total_like));
        MainActivity main = discover();
        click(rows(main, R.id.trends_recycler, 6).getChildAt(5), R.id.iv_like);
        click(videos(main, 2).getChildAt(0), R.id.iv_like);
        // The like taps on the list row and on the video row each queue one more login intent.
        for (int i = 0; i < 2; i++) assertEquals(NewLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
