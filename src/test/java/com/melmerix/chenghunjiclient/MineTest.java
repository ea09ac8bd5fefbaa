/*
 * Robolectric tests of the signed-in account area. They cover guest redirection to login; adding,
 * editing and deleting cases with images or a video; the photo grid; photo rejection; coupons; the
 * schedule calendar and plan; and DownloadUtil. Helpers act as a user would on NewProjectActivity.
 * newProject opens it from a case-list button, pick answers the image picker with files written to
 * app storage, pickVideo answers the video picker with a content uri, and publish taps the button
 * and waits for a given toast. Each result is checked both on screen and in the base class's test
 * server, and served fetches an uploaded file's body back by its id.
 */
package com.melmerix.chenghunjiclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melmerix.chenghunjiclient.activity.PhotoActivity;
import com.melmerix.chenghunjiclient.activity.me.MyCaseActivity;
import com.melmerix.chenghunjiclient.activity.me.MyCouponActivity;
import com.melmerix.chenghunjiclient.activity.me.NewProjectActivity;
import com.melmerix.chenghunjiclient.activity.me.PhotoAuditActivity;
import com.melmerix.chenghunjiclient.activity.me.PlanActivity;
import com.melmerix.chenghunjiclient.activity.me.ScheduleActivity;
import com.melmerix.chenghunjiclient.activity.newregister.NewLoginActivity;
import com.melmerix.chenghunjiclient.util.DownloadUtil;
import com.melmerix.chenghunjiclient.view.CustomDayView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class MineTest extends AppTestBase {

    /**
     * Starts the very Intent the case list launched, so the new screen receives exactly the extras
     * the list supplied.
     */
    private NewProjectActivity newProject(MyCaseActivity cases, int button) throws Exception {
        cases.findViewById(button).performClick();
        return start(NewProjectActivity.class, shadowOf(cases).getNextStartedActivity());
    }

    /** The row at pos, after a layout pass. */
    private static View row(Activity a, int recycler, int pos) throws Exception {
        RecyclerView rv = a.findViewById(recycler);
        // Waiting for more than pos items keeps findViewHolderForAdapterPosition from being asked
        // for a row that has not arrived yet. The list is laid out first because rows that were
        // never laid out have no holder.
        waitFor(() -> rv.getAdapter().getItemCount() > pos);
        return laidOut(rv).findViewHolderForAdapterPosition(pos).itemView;
    }

    private File write(String name, String text) throws Exception {
        // Each file's name is its text plus ".jpg" and its content is the text itself, so served()
        // can later match an upload to the file it came from.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    /** Taps the add slot and answers the picker with files holding the given texts. */
    private List<File> pick(NewProjectActivity p, String... texts) throws Exception {
        row(p, R.id.activity_new_project_recycler, 0).findViewById(R.id.item_publish_circle_img).performClick();
        Intent picker = shadowOf(p).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        List<File> files = new ArrayList<>();
        for (String t : texts) {
            files.add(write(t + ".jpg", t));
            items.add(new ImageItem());
            // Only the path field of each ImageItem is set.
            items.get(items.size() - 1).path = files.get(files.size() - 1).getPath();
        }
        // Uses the picker library's own result code and extra key, so the items arrive as a real
        // pick result would.
        shadowOf(p).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return files;
    }

    private void publish(NewProjectActivity p, String toast) throws Exception {
        p.findViewById(R.id.activity_new_project_publish).performClick();
        // Passes only once the latest toast equals the given text. Back-to-back publishes
        // therefore need different texts to tell the two toasts apart.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the video button and answers the system picker with the uri. */
    private void pickVideo(NewProjectActivity p, Uri uri) {
        p.findViewById(R.id.activity_new_project_video).performClick();
        // Answers whatever activity the video button started with RESULT_OK and the uri as data,
        // without checking the picker Intent first.
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
    }

    private String served(String fileId) throws Exception {
        // Reads the bytes the test server holds under Files/ for the id and decodes them as UTF-8,
        // to compare with the texts written by write().
        try (InputStream in = new URL(server.baseUrl() + "Files/" + fileId).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void aGuestIsSentToSignInFromEachEntryAndSignedInReachesIt() throws Exception {
        // As a guest, every child of the mine list must lead to the login screen.
        MainActivity main = start(MainActivity.class, null);
        ViewGroup list = main.findViewById(R.id.mine_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            assertEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        NewLoginActivity login = start(NewLoginActivity.class, null);
        type(login, R.id.login_name, "hunqing01");
        type(login, R.id.login_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        // Login is treated as complete once the login screen finishes itself.
        waitFor(login::isFinishing);
        // Starts at 1, so the first entry is left out of the signed-in check.
        for (int i = 1; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            assertNotEquals(NewLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void addImageCaseUploadsImagesAndListsIt() throws Exception {
        login("hunqing01");
        MyCaseActivity cases = open("我的案例", MyCaseActivity.class);
        // The seeded account already owns one case. That is why the list is expected to hold 2
        // after adding and 0 after deleting.
        assertEquals("海边草坪婚礼", text(row(cases, R.id.my_case_recycler, 0), R.id.item_case_title));
        NewProjectActivity p = newProject(cases, R.id.my_case_add_img);
        assertEquals("添加图片", ((TextView) p.findViewById(R.id.activity_new_project_mark)).getText().toString());
        // Each attempt reaches the next validation in order: title, then description, then images.
        // The fields are filled one at a time so every message gets shown.
        publish(p, "案例名称不能为空！");
        ((EditText) p.findViewById(R.id.activity_new_project_title)).setText("花园婚礼");
        publish(p, "案例介绍不能为空！");
        ((EditText) p.findViewById(R.id.activity_new_project_content)).setText("粉色花艺");
        publish(p, "请选择案例图片！");
        pick(p, "img-a", "img-b");
        publish(p, "添加成功");
        assertTrue(p.isFinishing());
        waitFor(() -> count((RecyclerView) cases.findViewById(R.id.my_case_recycler)) == 2);
        assertEquals("花园婚礼", text(row(cases, R.id.my_case_recycler, 0), R.id.item_case_title));
        JsonObject c = server.first("cases", "LogTitle", "花园婚礼");
        // Pics lists the uploaded file ids in pick order, joined by commas. Face equals the first
        // id, and VIDeos stays empty for an image case.
        String[] pics = c.get("Pics").getAsString().split(",");
        assertEquals(pics[0], c.get("Face").getAsString());
        assertEquals("img-a", served(pics[0]));
        assertEquals("img-b", served(pics[1]));
        assertEquals("", c.get("VIDeos").getAsString());
    }

    @Test
    public void addVideoCaseUploadsThumbnailAndVideo() throws Exception {
        login("hunqing01");
        MyCaseActivity cases = open("我的案例", MyCaseActivity.class);
        NewProjectActivity p = newProject(cases, R.id.my_case_add_video);
        ((EditText) p.findViewById(R.id.activity_new_project_title)).setText("婚礼快剪");
        ((EditText) p.findViewById(R.id.activity_new_project_content)).setText("三分钟");
        publish(p, "请选择视频！");
        p.findViewById(R.id.activity_new_project_video).performClick();
        Intent pickVideo = shadowOf(p).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pickVideo.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, pickVideo.getData());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        row.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Inserting into the media store yields a uri and a DATA path. The file at that path is
        // written next so the upload has bytes to send.
        Uri uri = p.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Cursor cursor = p.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        File video = new File(cursor.getString(0));
        cursor.close();
        // The folders above the DATA path may not exist yet in the test file system.
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), "video-bytes".getBytes("UTF-8"));
        // Registers a frame at time 1 for this path so thumbnail extraction returns an image. The
        // Face upload checked below depends on it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(p).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(uri));
        publish(p, "添加成功");
        waitFor(() -> count((RecyclerView) cases.findViewById(R.id.my_case_recycler)) == 2);
        JsonObject c = server.first("cases", "LogTitle", "婚礼快剪");
        assertEquals("video-bytes", served(c.get("VIDeos").getAsString()));
        // The thumbnail's bytes are not fixed, so the test only requires a non-empty body.
        assertTrue(served(c.get("Face").getAsString()).length() > 0);
        assertEquals("", c.get("Pics").getAsString());
    }

    @Test
    public void videoPickWithNoRowIsRefused() throws Exception {
        login("hunqing01");
        NewProjectActivity p = newProject(open("我的案例", MyCaseActivity.class), R.id.my_case_add_video);
        // Id 999 was never inserted, so the picked uri resolves to no row and the activity shows
        // its problem toast.
        pickVideo(p, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 999));
        toast("视频出了些问题...");
    }

    @Test
    public void videoWithoutThumbnailIsNotPublished() throws Exception {
        login("hunqing01");
        NewProjectActivity p = newProject(open("我的案例", MyCaseActivity.class), R.id.my_case_add_video);
        type(p, R.id.activity_new_project_title, "婚礼快剪");
        type(p, R.id.activity_new_project_content, "三分钟");
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "broken.mp4");
        Uri uri = p.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        Cursor cursor = p.getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        // Makes frame extraction for this path throw, so no thumbnail can be made. The pick is
        // then not kept, and publishing asks for a video again.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(cursor.getString(0)), new IllegalArgumentException());
        cursor.close();
        pickVideo(p, uri);
        publish(p, "请选择视频！");
    }

    @Test
    public void editCaseChangesIt() throws Exception {
        login("hunqing01");
        MyCaseActivity cases = open("我的案例", MyCaseActivity.class);
        row(cases, R.id.my_case_recycler, 0).findViewById(R.id.item_case_edit).performClick();
        Intent edit = shadowOf(cases).getNextStartedActivity();
        // The extra "t" equal to 1 marks edit mode. The default of 0 would mean the extra was
        // missing.
        assertEquals(1, edit.getIntExtra("t", 0));
        NewProjectActivity p = start(NewProjectActivity.class, edit);
        EditText title = p.findViewById(R.id.activity_new_project_title);
        assertEquals("海边草坪婚礼", title.getText().toString());
        title.setText("海边婚礼");
        pick(p, "img-c");
        publish(p, "修改成功");
        waitFor(() -> "海边婚礼".equals(text(row(cases, R.id.my_case_recycler, 0), R.id.item_case_title)));
        // The table still holds one record, so the edit updated the case in place rather than
        // adding a new one.
        assertEquals(1, server.table("cases").size());
        // Pics holds just the newly picked file's id, because fetching it returns exactly that
        // file's text.
        assertEquals("img-c", served(server.table("cases").get(0).get("Pics").getAsString()));
    }

    @Test
    public void deleteCaseRemovesIt() throws Exception {
        login("hunqing01");
        MyCaseActivity cases = open("我的案例", MyCaseActivity.class);
        row(cases, R.id.my_case_recycler, 0).findViewById(R.id.item_case_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the only seeded case empties both the list and the server table.
        waitFor(() -> count((RecyclerView) cases.findViewById(R.id.my_case_recycler)) == 0);
        assertTrue(server.table("cases").isEmpty());
    }

    @Test
    public void photoGridAddsRemovesAndOpensPhotos() throws Exception {
        login("hunqing01");
        MyCaseActivity cases = open("我的案例", MyCaseActivity.class);
        NewProjectActivity p = newProject(cases, R.id.my_case_add_img);
        List<File> files = pick(p, "p1", "p2", "p3");
        // Three picked images plus the add slot make four rows.
        assertEquals(4, count((RecyclerView) p.findViewById(R.id.activity_new_project_recycler)));
        // Removing position 1 drops p2, which leaves p1, p3 and the add slot.
        row(p, R.id.activity_new_project_recycler, 1).findViewById(R.id.item_publish_circle_close).performClick();
        assertEquals(3, count((RecyclerView) p.findViewById(R.id.activity_new_project_recycler)));
        // The add slot, now at position 2, has no close button.
        assertEquals(View.GONE, row(p, R.id.activity_new_project_recycler, 2).findViewById(R.id.item_publish_circle_close).getVisibility());
        row(p, R.id.activity_new_project_recycler, 1).findViewById(R.id.item_publish_circle_img).performClick();
        Intent photo = shadowOf(p).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // The viewer opens at index 1 of a list that holds only the two remaining images. Index 1
        // is p3's file because p2 was removed.
        assertEquals(1, photo.getIntExtra("now", -1));
        assertEquals(files.get(2).getPath(), photo.getStringArrayListExtra("imgs").get(1));
        assertEquals(2, photo.getStringArrayListExtra("imgs").size());
    }

    @Test
    public void rejectedPhotoShowsItsMark() throws Exception {
        login("hunqing01");
        PhotoAuditActivity audit = open("照片审核", PhotoAuditActivity.class);
        View first = row(audit, R.id.photo_audit_recycler, 0);
        // The first photo is named "1" and starts without the rejection mark.
        assertEquals("1", text(first, R.id.tv_name));
        assertEquals(View.GONE, first.findViewById(R.id.iv_dis).getVisibility());
        first.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with the reason box left empty must produce the missing-reason toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "缺少Reason".equals(ShadowToast.getTextOfLatestToast()));
        first.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reason box is the first EditText found in the dialog's view tree.
        EditText reason = find(dialog.getWindow().getDecorView(), EditText.class).get(0);
        reason.setText("画面模糊");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已驳回".equals(ShadowToast.getTextOfLatestToast()));
        // The row is looked up again on each check, since the reload may bind a new view for
        // position 0.
        waitFor(() -> row(audit, R.id.photo_audit_recycler, 0).findViewById(R.id.iv_dis).getVisibility() == View.VISIBLE);
        assertEquals("画面模糊", server.first("photos", "Id", "1").get("Reason").getAsString());
    }

    @Test
    public void couponsShowAmountMinimumAndDate() throws Exception {
        login("xinren01");
        MyCouponActivity coupons = open("我的优惠券", MyCouponActivity.class);
        View first = row(coupons, R.id.my_coupon_recycler, 0);
        assertEquals("200", text(first, R.id.tv_money));
        assertEquals("满5000元", text(first, R.id.tv_condition));
        assertEquals("有效期至2018-12-31", text(first, R.id.tv_date));
        assertEquals(2, count((RecyclerView) coupons.findViewById(R.id.my_coupon_recycler)));
    }

    @Test
    public void calendarMarksPlannedDayAndOpensPlan() throws Exception {
        Calendar now = Calendar.getInstance();
        // Uses day 15 unless today is the 15th, in which case it uses 16. The marked day then
        // never falls on today, whose cell shows a label instead of a number, and both days exist
        // in every month.
        int day = now.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15;
        // Calendar months count from 0, hence the +1. Month and day are padded to two digits.
        String date = String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, day);
        // Edits the first seeded schedule before login, so the app's first fetch already sees the
        // new date.
        server.table("schedules").get(0).addProperty("ScheduleTime", date);
        login("hunqing01");
        ScheduleActivity schedule = open("我的档期", ScheduleActivity.class);
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                ((TextView) schedule.findViewById(R.id.schedule_month)).getText().toString());
        List<CustomDayView> marked = new ArrayList<>();
        // Cells are collected again on every check because the calendar fills in its markers
        // later. Exactly one visible marker is expected.
        waitFor(() -> {
            marked.clear();
            for (CustomDayView c : find(schedule.findViewById(R.id.schedule_calendar), CustomDayView.class))
                if (c.findViewById(R.id.maker).getVisibility() == View.VISIBLE) marked.add(c);
            return marked.size() == 1;
        });
        CustomDayView cell = marked.get(0);
        assertEquals("" + day, text(cell, R.id.date));
        // Today's cell shows its label instead of a number and has its background visible. Exactly
        // one such cell must exist.
        int today = 0;
        for (CustomDayView c : find(schedule.findViewById(R.id.schedule_calendar), CustomDayView.class))
            if ("今".equals(text(c, R.id.date)) && c.findViewById(R.id.today_background).getVisibility() == View.VISIBLE) today++;
        assertEquals(1, today);
        cell.performClick();
        Intent intent = shadowOf(schedule).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), intent.getComponent().getClassName());
        PlanActivity plan = start(PlanActivity.class, intent);
        // Row 1 is the car entry. It shows its identity, a contact line and a nested list of car
        // lines, and hides the name field.
        View car = row(plan, R.id.plan_recycler, 1);
        assertEquals("婚车", text(car, R.id.item_plan_identity));
        assertEquals("刘伟  13800000003", text(car, R.id.item_plan_phone));
        RecyclerView cars = car.findViewById(R.id.item_plan_recycler);
        assertEquals(2, cars.getAdapter().getItemCount());
        assertEquals("奔驰S级  白色  1辆", ((TextView) cars.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, car.findViewById(R.id.item_plan_name).getVisibility());
        // The call button on row 0 opens the dialer with the contact's number; it does not place
        // the call directly.
        row(plan, R.id.plan_recycler, 0).findViewById(R.id.item_plan_call).performClick();
        Intent dial = shadowOf(plan).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
        View groom = plan.findViewById(R.id.plan_groom);
        waitFor(() -> "李明".equals(text(groom, R.id.my_text_right)));
        // Measures the row at most 480 pixels wide with unlimited height and then lays it out.
        // Real positions are needed before checking that the left label starts at the padding
        // edge.
        groom.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        groom.layout(0, 0, groom.getMeasuredWidth(), groom.getMeasuredHeight());
        assertEquals("新郎", text(groom, R.id.my_text_left));
        assertEquals("李明", text(groom, R.id.my_text_right));
        assertEquals(groom.getPaddingLeft(), groom.findViewById(R.id.my_text_left).getLeft());
    }

    @Test
    public void downloadSavesServedFileAndReportsPath() throws Exception {
        // putFile returns the id under which the server serves these bytes.
        String id = server.putFile("app.apk", "apk-bytes".getBytes("UTF-8"));
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "download");
        // Slot 0 receives either the finished path or the error message. Slot 1 receives the most
        // recent progress value.
        String[] result = new String[2];
        DownloadUtil.setCallback(server.baseUrl() + "Files/" + id, folder.getPath(), new DownloadUtil.CallBackListener() {
            public void onFinish(String path) { result[0] = path; }
            public void onProgress(int progress) { result[1] = "" + progress; }
            public void onError(String message) { result[0] = message; }
        });
        waitFor(() -> result[0] != null);
        // The saved file sits in the given folder and is named by the id, the URL's last path
        // segment.
        assertEquals(new File(folder, id).getPath(), result[0]);
        assertArrayEquals("apk-bytes".getBytes("UTF-8"), Files.readAllBytes(new File(result[0]).toPath()));
        // The last progress report must be 100.
        assertEquals("100", result[1]);
    }
}
