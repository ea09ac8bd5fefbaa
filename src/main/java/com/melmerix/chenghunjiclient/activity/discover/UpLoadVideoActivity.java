/*
 * Lets the user pick a video from the device's media store, saves one frame of it as a JPEG
 * thumbnail, and publishes both as a dynamic post. Publishing chains three asynchronous calls:
 * uploadPic sends the thumbnail, its callback passes the first returned id to uploadVideo, and
 * that callback passes the first returned video id, with the typed text, to publish. The activity
 * is registered with EventBus from onCreate until onDestroy, and upload events posted there drive
 * a full-screen progress dialog. videoPath and picFile are the shared state that the pick flow
 * fills and the publish button checks.
 */
package com.melmerix.chenghunjiclient.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.bean.PublishDynamicBean;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UpLoadImgThread;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:发布视频
 */

public class UpLoadVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Serves both as the tap target that opens the video picker and as the view that shows the
     * chosen video's thumbnail.
     */
    private ImageView addVideo;
    private EditText mEditText;

    /**
     * File-system path of the picked video, read from the media store's DATA column; null until a
     * pick succeeds, and kept as it was when a later pick yields no path.
     */
    private String videoPath;


    private String imageName;

    /**
     * JPEG thumbnail written by saveThumbnail. It is uploaded first so that its returned id can be sent
     * along with the video. It is null while the picked video has no saved thumbnail, and
     * publishing is refused then.
     */
    private File picFile;

    /**
     * Progress dialog that is shown, updated and dismissed only from the EventBus handler below.
     */
    private ServiceDialog mServiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_video);
        // Registration has to happen before any upload starts so that the progress events reach
        // onEventMainThread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        init();
    }

    private void init() {
        mEditText = (EditText) findViewById(R.id.content);
        addVideo = (ImageView) findViewById(R.id.video_img);
        mServiceDialog = new ServiceDialog(this);
        // Scales of 1 make the progress dialog fill the full width and height of the screen.
        mServiceDialog.widthScale(1f);
        mServiceDialog.heightScale(1f);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.publish).setOnClickListener(this);
        addVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.publish:
                // Both a video path and a saved thumbnail are required, because the thumbnail is
                // uploaded first and its id is sent with the video.
                if (videoPath == null || "".equals(videoPath) || picFile == null) {
                    Toast.makeText(this, "添加几张照片再发布吧", Toast.LENGTH_SHORT).show();
                } else {
                    List<String> path = new ArrayList<>();
                    path.add(picFile.getAbsolutePath());
                    uploadPic(path);
                }
                break;
            case R.id.video_img:
                openVideo();
                break;
        }
    }

    private void uploadPic(List<String> list) {
        // The thumbnail goes up first, and the video upload starts only from inside this success
        // callback, so the two uploads never overlap. An error ends the chain with a toast, and
        // nothing is published.
        UpLoadImgThread.getInstance(UpLoadVideoActivity.this).upLoad(list, "http://203.0.113.1:93/FileStorage.aspx", UserManager.getInstance(UpLoadVideoActivity.this).getNewUserInfo().getUserId(), "2", new UpLoadImgThread.CallBackListener() {
            @Override
            public void onFinish(List<String> values) {
                List<String> list = new ArrayList<String>();
                list.add(videoPath);
                // The first returned value is taken as the thumbnail's id and is carried through
                // to publish.
                uploadVideo(list, values.get(0));
            }

            @Override
            public void onError(String e) {
                Toast.makeText(UpLoadVideoActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void uploadVideo(List<String> list, final String faceID) {
        // Same uploader as the thumbnail but with a different type argument; the list holds only
        // the picked video's path.
        UpLoadImgThread.getInstance(UpLoadVideoActivity.this).upLoad(list, "http://203.0.113.1:93/FileStorage.aspx", UserManager.getInstance(UpLoadVideoActivity.this).getNewUserInfo().getUserId(), "1342", new UpLoadImgThread.CallBackListener() {
            @Override
            public void onFinish(List<String> values) {
                String content = "";
                // Text that is empty or only whitespace is sent as an empty string; any other text
                // is sent untrimmed, so "  hi " goes out with its spaces.
                if (mEditText.getText() == null || "".equals(mEditText.getText().toString().trim())) {
                    content = "";
                } else {
                    content = mEditText.getText().toString();
                }
                publish(content, faceID, values.get(0));
            }

            @Override
            public void onError(String e) {
                Toast.makeText(UpLoadVideoActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void publish(String content, String picId, String videoID) {
        // The bean takes videoID before picId, the reverse of this method's parameter order.
        NetWorkUtil.setCallback("HQOAApi/AddDynamic", new PublishDynamicBean(2, UserManager.getInstance(UpLoadVideoActivity.this).getNewUserInfo().getUserId(), "", content, videoID, picId), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                ResultMessage resultMessage = new Gson().fromJson(response, ResultMessage.class);
                // On code "200", DYNAMIC_PUBLISHED is posted so other screens learn of the new
                // post before this one closes. Any other code shows the server's message and keeps
                // the screen open so the user can tap publish again.
                if (resultMessage.getMessage().getCode().equals("200")) {
                    EventBus.getDefault().post(new EventBusBean(Constants.DYNAMIC_PUBLISHED));
                    finish();
                } else {
                    Toast.makeText(UpLoadVideoActivity.this, resultMessage.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                Log.e("错误===", e);
                Toast.makeText(UpLoadVideoActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 打开视频
     */
    private void openVideo() {
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Request code 200 is the value onActivityResult checks to know the result came from this
        // picker.
        startActivityForResult(i, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a different result code and is ignored without a message,
        // leaving any earlier selection in place.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 200) {
                Uri videoUri = data.getData();
                Log.e("路径1--", videoUri.toString());
                // DATA comes from MediaColumns, so the Images constant names the same column that
                // the video table has.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(videoUri,
                        filePathColumn, null, null, null);
                // Without a cursor, a row or that column the pick gives no path, and the last
                // picked video stays.
                if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(filePathColumn[0]) < 0) {
                    if (cursor != null) cursor.close();
                    Toast.makeText(UpLoadVideoActivity.this,
                            "视频出了些问题...", Toast.LENGTH_SHORT).show();
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                videoPath = cursor.getString(columnIndex);
                cursor.close();
                Log.e("路径2--", "" + videoPath);
                // The thumbnail is built at once, so picFile matches the newly picked video before
                // publish can be tapped.
                getVideoThumbnail(videoPath);
            } else {
                Toast.makeText(UpLoadVideoActivity.this,
                        "视频出了些问题...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取视频缩略图
     */
    public void getVideoThumbnail(String videoPath) {
        try {
            // A failure here leaves the previous thumbnail image, but clears picFile, so a video
            // without its own thumbnail is not published.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            media.release();
            saveThumbnail(bitmap);
            addVideo.setImageBitmap(bitmap);
        } catch (Exception e) {
            picFile = null;
            Log.e("获取视频缩略图出错：", e.toString());
        }
    }

    private void saveThumbnail(final Bitmap resource) {
        // A fixed name means every pick overwrites the same cached thumbnail file.
        imageName = "cache_img.jpg";
        // The thumbnail lives in a fixed cache folder under the external storage root, created on
        // first use.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + "ChengHunJi" + "/" + "cache");

        // picFile is set before the write, so a successful write leaves it pointing at the new
        // JPEG, while a failure to open the file clears it.
        picFile = new File(file, imageName);
        if (!file.exists()) {

            file.mkdirs();

        }

        // The thumbnail from an earlier pick is removed first, so the fixed name always holds the
        // latest frame.
        if (picFile.exists())
            picFile.delete();
        //存储图片
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(picFile);
            // Quality 30 out of 100 gives up image detail for a smaller upload.
            resource.compress(Bitmap.CompressFormat.JPEG, 30, fOut);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            picFile = null;
            Log.e("保存图片失败:", e.toString());
        } finally {
            // Closing in finally releases the file handle whether or not compressing succeeded.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("关闭IO失败:", e.toString());
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        // A plain @Subscribe delivers on the posting thread, which need not be the UI thread;
        // runOnUiThread moves the dialog calls there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // START shows the dialog, PROGRESS moves its bar, and both END and ERROR dismiss
                // it; any other event type, such as DYNAMIC_PUBLISHED, does nothing here.
                if (bean.getType()==Constants.UPLOAD_VIDEO_START){
                    mServiceDialog.show();
                }else if (bean.getType()==Constants.UPLOAD_VIDEO_PROGRESS){
                    Log.e("上传进度：","%"+bean.getProgress());
                    mServiceDialog.setProgress(bean.getProgress());
                }else if (bean.getType()==Constants.UPLOAD_VIDEO_END){
                    Log.e("上传完成：","==================");
                    mServiceDialog.dismiss();
                }else if (bean.getType()==Constants.UPLOAD_VIDEO_ERROR){
                    Log.e("上传失败：","==================");
                    mServiceDialog.dismiss();
                }

            }
        });
    }

    /**
     * Non-static inner dialog whose content is a single NumberProgressBar inflated from the dialog
     * layout.
     */
    public class ServiceDialog extends BaseDialog<ServiceDialog> {

        private NumberProgressBar mProgressBar;

        public ServiceDialog(Context context) {
            super(context);

        }

        @Override
        public View onCreateView() {
            return View.inflate(mContext, R.layout.dialog_progress_layout, null);
        }

        @Override
        public void onViewCreated(View view) {
            super.onViewCreated(view);
            mProgressBar = (NumberProgressBar) view.findViewById(R.id.dialog_progress);
        }

        @Override
        public void setUiBeforShow() {
            // Puts the bar back to zero in the pre-show hook, so a second upload does not start
            // from the last upload's value.
            mProgressBar.setProgress(0);
        }

        public void setProgress(int progress) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Matches the registration in onCreate, so no further progress events reach this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
