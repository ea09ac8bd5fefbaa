/*
 * Lets the user create a new case or edit an existing one, with a title, an introduction and
 * either up to nine pictures or one video. On publish, the inputs are checked and the chosen files
 * are uploaded through UpLoadImgThread. The returned ids are then sent with the text to an add or
 * edit endpoint through NetWorkUtil. Video cases upload a saved thumbnail first, then the video,
 * and keep the thumbnail's id as the cover. EventBus ties the screen to the upload: it receives
 * progress events that drive a progress dialog, and it posts an event after a successful save
 * before finishing.
 */
package com.melmerix.chenghunjiclient.activity.me;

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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.me.AddImgAdapter;
import com.melmerix.chenghunjiclient.bean.BeanAddCase;
import com.melmerix.chenghunjiclient.bean.BeanEditCase;
import com.melmerix.chenghunjiclient.entity.NewUserInfo;
import com.melmerix.chenghunjiclient.entity.ResultMessage;
import com.melmerix.chenghunjiclient.entity.ResultProject;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.util.UpLoadImgThread;
import com.melmerix.chenghunjiclient.util.UserManager;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import dmax.dialog.SpotsDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fields type, editType, videoPath, picFile and mProject are shared state. init and the
 * pickers set them, and onClick and the upload callbacks read them.
 */
public class NewProjectActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBack, addVideo;
    private TextView mPublish;
    private EditText titleEdit, contentEdit;
    private TextView mark;
    private RecyclerView mRecyclerView;
    private AddImgAdapter mPhotoAdapter;
    private List<ImageItem> mList;
    private ImagePicker imagePicker;
    private SpotsDialog mDialog;

    private int type;//0-图片，1-视频
    /**
     * Set only by saveThumbnail, so in video mode it points at the last thumbnail written. onClick
     * uploads it as the cover.
     */
    private File picFile;
    /**
     * A fixed name, so each new thumbnail overwrites the previous one in the cache folder.
     */
    private static final String imageName = "cache_img.jpg";

    private int editType;//0添加，1编辑
    private ResultProject mProject;
    /**
     * Starts null in both modes, so a video case can only be published after a video is picked on
     * this screen. It is reset to null when a pick or its thumbnail fails.
     */
    private String videoPath;
    private ServiceDialog mServiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_project);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        init();
    }

    private void init() {
        // An extra of 0 or a missing extra means add mode; any other value is treated as edit mode
        // by the branch below.
        editType = getIntent().getIntExtra("t", 0);
        type = getIntent().getIntExtra("type", 0);
        mDialog = new SpotsDialog(this, R.style.DialogCustom);
        mBack = (ImageView) findViewById(R.id.activity_new_project_back);
        addVideo = (ImageView) findViewById(R.id.activity_new_project_video);
        mPublish = (TextView) findViewById(R.id.activity_new_project_publish);
        mark = (TextView) findViewById(R.id.activity_new_project_mark);
        titleEdit = (EditText) findViewById(R.id.activity_new_project_title);
        contentEdit = (EditText) findViewById(R.id.activity_new_project_content);
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_new_project_recycler);
        mList = new ArrayList<>();
        // The 9 here matches the select limit set on the picker, so the grid and the picker agree
        // on the maximum number of pictures.
        mPhotoAdapter = new AddImgAdapter(this, mList, 9);
        mPhotoAdapter.setAddClickListener(new AddImgAdapter.OnAddClickListener() {
            @Override
            public void onClick() {
                // These settings are reapplied before each opening, so changes made to the shared
                // getInstance picker between openings do not carry over to this screen.
                imagePicker.setMultiMode(true);
                imagePicker.setSelectLimit(9);
                imagePicker.setCrop(false);
                openPhoto();
            }
        });
        // A four-column vertical grid for the chosen pictures and the add tile.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mPhotoAdapter);
        initImagePicker();
        mServiceDialog = new ServiceDialog(this);
        // Scales of 1 make the progress dialog span the full screen width and height.
        mServiceDialog.widthScale(1);
        mServiceDialog.heightScale(1);

        mBack.setOnClickListener(this);
        mPublish.setOnClickListener(this);
        addVideo.setOnClickListener(this);

        // In add mode the caller's type decides between the picture and video layouts. In edit
        // mode the project's content decides instead.
        if (editType == 0) {
            if (type == 0) {
                mark.setText("添加图片");
                addVideo.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mark.setText("添加视频");
                addVideo.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } else {
            //设置数据
            mProject = (ResultProject) getIntent().getSerializableExtra("project");
            // mProject is only read from the intent in edit mode, and editCase relies on it
            // through getCaseID.
            titleEdit.setText(mProject.getLogTitle());
            contentEdit.setText(mProject.getLogContent());
            // A project whose video field is not blank after trimming is edited as a video case;
            // any other project is edited as a picture case. This overrides the type extra.
            if (mProject.getVIDeos() != null && !"".equals(mProject.getVIDeos().trim())) {
                type = 1;
                mark.setText("添加视频");
                addVideo.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                type = 0;
                mark.setText("添加图片");
                addVideo.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBack) {
            onBackPressed();
        } else if (v == addVideo) {
            openVideo();
        } else if (v == mPublish) {
            // Checks run in order and stop at the first failure: title, then introduction, then
            // pictures or video depending on type. Only one toast is shown per tap.
            if (titleEdit.getText() == null || "".equals(titleEdit.getText().toString().trim())) {
                Toast.makeText(NewProjectActivity.this, "案例名称不能为空！", Toast.LENGTH_SHORT).show();
            } else if (contentEdit.getText() == null || "".equals(contentEdit.getText().toString().trim())) {
                Toast.makeText(NewProjectActivity.this, "案例介绍不能为空！", Toast.LENGTH_SHORT).show();
            } else if (type == 0 && mPhotoAdapter.getResult().size() == 0) {
                Toast.makeText(NewProjectActivity.this, "请选择案例图片！", Toast.LENGTH_SHORT).show();
            } else if (type == 1 && (videoPath == null || "".equals(videoPath.trim()))) {
                Toast.makeText(NewProjectActivity.this, "请选择视频！", Toast.LENGTH_SHORT).show();
            } else {
                // The loading dialog stays up across both uploads and the final request. Each
                // error path and each finished request dismisses it.
                mDialog.show();
                if (type == 0) {
                    // The selection is copied into a new list so the upload gets its own list
                    // rather than the adapter's result object.
                    List<String> list = new ArrayList<String>();
                    list.addAll(mPhotoAdapter.getResult());
                    uploadPic(list);
                } else {
                    List<String> list = new ArrayList<String>();
                    // In video mode, only the thumbnail file goes through uploadPic here. The
                    // video itself follows in uploadVideo once the thumbnail's id is back.
                    list.add(picFile.getAbsolutePath());
                    uploadPic(list);
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(List<String> list) {
        // The user id and the type string are passed with every file. onFinish receives the
        // returned values in a list that this code indexes from 0.
        UpLoadImgThread.getInstance(this).upLoad(list, "http://203.0.113.1:93/FileStorage.aspx", UserManager.getInstance(this).getNewUserInfo().getUserId(), "2", new UpLoadImgThread.CallBackListener() {
            @Override
            public void onFinish(List<String> values) {
                try {
                    if (type == 0) {
                        // The first returned id becomes the cover. If the list is empty, get(0)
                        // throws, and the catch below dismisses the dialog and shows an error.
                        String face = values.get(0);
                        String pics = "";
                        // Joins the ids with commas and no trailing comma. For example, ids a, b
                        // and c give the string "a,b,c" with face a.
                        for (int i = 0; i < values.size(); i++) {
                            if (i < values.size() - 1) {
                                pics = pics + values.get(i) + ",";
                            } else {
                                pics = pics + values.get(i);
                            }
                        }
                        // Picture cases send an empty video field.
                        if (editType == 0) {
                            addCase(face, pics, "");
                        } else {
                            editCase(face, pics, "");
                        }
                    } else {
                        // In video mode the list holds one path, the thumbnail written by
                        // saveThumbnail, so the first returned id is that thumbnail and is kept as the
                        // cover.
                        final String faceID = values.get(0);
                        List<String> list = new ArrayList<String>();
                        list.add(videoPath);
                        uploadVideo(list, faceID);
                    }
                } catch (Exception e) {
                    // Any exception while building the request ends the flow here, so the loading
                    // dialog must be dismissed to unblock the screen.
                    Log.e("上传出错", e.toString());
                    mDialog.dismiss();
                    Toast.makeText(NewProjectActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // Upload errors show the message passed back by UpLoadImgThread instead of a fixed
                // text.
                mDialog.dismiss();
                Toast.makeText(NewProjectActivity.this, e.toString() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVideo(List<String> list, final String faceID) {
        // This uses the same endpoint and user id as uploadPic but a different type string. The
        // first returned value is taken as the video's id.
        UpLoadImgThread.getInstance(this).upLoad(list, "http://203.0.113.1:93/FileStorage.aspx", UserManager.getInstance(this).getNewUserInfo().getUserId(), "1342", new UpLoadImgThread.CallBackListener() {
            @Override
            public void onFinish(List<String> values) {
                try {
                    if (editType == 0) {
                        // Video cases send an empty pictures field, with the thumbnail id from the
                        // earlier upload as the cover.
                        addCase(faceID, "", values.get(0));
                    } else {
                        editCase(faceID, "", values.get(0));
                    }
                } catch (Exception e) {
                    Log.e("上传出错", e.toString());
                    mDialog.dismiss();
                    Toast.makeText(NewProjectActivity.this, "上传出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
                Toast.makeText(NewProjectActivity.this, e.toString() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加案例
     */
    private void addCase(String face, String pics, String video) {
        NewUserInfo mUser = UserManager.getInstance(this).getNewUserInfo();
        // The facilitator id of the logged-in user, the cover id and the trimmed title and
        // introduction are sent. The text is read again here, so edits made during the upload are
        // included.
        NetWorkUtil.setCallback("HQOAApi/AddCaseInfoInfo", new BeanAddCase(mUser.getFacilitatorId(), face, titleEdit.getText().toString().trim(), contentEdit.getText().toString().trim(), pics, video), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                // The dialog is dismissed before parsing, so a parse failure below only logs and
                // leaves the screen open without a toast.
                mDialog.dismiss();
                Log.e("返回值", response);
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    // Only a code of "200" counts as success. Any other code shows the server's
                    // inform text and keeps the screen open so the user can retry.
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(NewProjectActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // Posted before finish so that registered subscribers can react to the new
                        // case.
                        EventBus.getDefault().post(new EventBusBean(121));
                        finish();
                    } else {
                        Toast.makeText(NewProjectActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
                Toast.makeText(NewProjectActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 编辑案例
     */
    private void editCase(String face, String pics, String video) {
        NewUserInfo mUser = UserManager.getInstance(this).getNewUserInfo();
        NetWorkUtil.setCallback("HQOAApi/UpCaseInfoInfo", new BeanEditCase(mUser.getFacilitatorId(), mProject.getCaseID(), face, titleEdit.getText().toString().trim(), contentEdit.getText().toString().trim(), pics, video), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                mDialog.dismiss();
                Log.e("返回值", response);
                try {
                    ResultMessage result = new Gson().fromJson(response, ResultMessage.class);
                    if ("200".equals(result.getMessage().getCode())) {
                        Toast.makeText(NewProjectActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // The same flow as addCase but with a different event type. The case id
                        // from mProject identifies which case the server updates.
                        EventBus.getDefault().post(new EventBusBean(122));
                        finish();
                    } else {
                        Toast.makeText(NewProjectActivity.this, result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            @Override
            public void onError(String e) {
                mDialog.dismiss();
                Toast.makeText(NewProjectActivity.this, "网络请求错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开视频选择
     */
    private void openVideo() {
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        // Request code 200 is what onActivityResult matches to take the video branch.
        startActivityForResult(i, 200);
    }

    /**
     * 打开图片选择器
     */
    private void openPhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 is matched in onActivityResult together with the picker's own result
        // code.
        startActivityForResult(intent, 100);
    }

    /**
     * 初始化图片选择
     */
    private void initImagePicker() {
        // These are the defaults: multi-select up to 9 pictures, a camera button and no cropping.
        // The add tile repeats the first three before each opening.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setSelectLimit(9);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setCrop(false);        //是否允许裁剪
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    /**
     * 处理回调消息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picture results come back with the picker's custom result code rather than RESULT_OK, so
        // they are told apart by result code first and request code second.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The grid is refreshed with the new selection, which the adapter's getResult then
                // supplies on publish.
                mPhotoAdapter.refresh(images);
            } else {
                Toast.makeText(this, "图片出了些问题...", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK) {
            if (data != null && requestCode == 200) {
                Uri videoUri = data.getData();
                Log.e("路径1--", videoUri.toString());
                // The Images DATA constant names the same shared DATA column that video rows
                // carry, so it yields the file path for the video URI.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // A URI with no row or no path leaves no video chosen.
                Cursor cursor = getContentResolver().query(videoUri, filePathColumn, null, null, null);
                // Cleared before the lookup, so a failed pick does not leave an earlier video
                // selected.
                videoPath = null;
                if (cursor != null) {
                    try {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex != -1) {
                            videoPath = cursor.getString(columnIndex);
                        }
                    } finally {
                        cursor.close();
                    }
                }
                if (videoPath == null) {
                    Toast.makeText(this, "视频出了些问题...", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("路径2--", videoPath);
                // A path alone is not enough to publish. The thumbnail step must also succeed, or
                // it clears videoPath again.
                getVideoThumbnail(videoPath);
            } else {
                Toast.makeText(this, "视频出了些问题...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 获取视频缩略图
     */
    public void getVideoThumbnail(String videoPath) {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            // setDataSource throws for a path it cannot open, which lands in the catch and drops
            // the pick.
            media.setDataSource(videoPath);
            final Bitmap bitmap = media.getFrameAtTime();
            media.release();
            // If getFrameAtTime returned null, compress throws inside saveThumbnail and the pick
            // is dropped in the catch. A failed file write is also rethrown there as a
            // RuntimeException.
            saveThumbnail(bitmap);
            // The preview is only shown after the thumbnail file is saved, so a visible preview
            // means picFile is ready for upload.
            addVideo.setImageBitmap(bitmap);
        } catch (Exception e) {
            Log.e("获取视频缩略图出错：", e.toString());
            // Without a cover the video can't be published, so it is not kept as chosen.
            this.videoPath = null;
            Toast.makeText(this, "视频出了些问题...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 接收EventBusBean类型参数的事件方法
     */
    @Subscribe
    public void onEventMainThread(final EventBusBean bean) {
        // @Subscribe with no thread mode delivers on the posting thread, so the dialog updates are
        // moved to the UI thread here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Event 131 opens the progress dialog, 130 updates its value, and 132 or 133
                // closes it. Any other type, such as the 121 or 122 posted by this screen, is
                // ignored.
                if (bean.getType() == 131) {
                    mServiceDialog.show();
                } else if (bean.getType() == 130) {
                    Log.e("上传进度：", "%" + bean.getProgress());
                    mServiceDialog.setProgress(bean.getProgress());
                } else if (bean.getType() == 132) {
                    Log.e("上传完成：", "==================");
                    mServiceDialog.dismiss();
                } else if (bean.getType() == 133) {
                    Log.e("上传失败：", "==================");
                    mServiceDialog.dismiss();
                }
            }
        });
    }

    //进度条
    public class ServiceDialog extends BaseDialog<ServiceDialog> {
        /**
         * Assigned in onViewCreated, so setProgress is only usable after the dialog's view has
         * been created.
         */
        private NumberProgressBar mProgressBar;

        public ServiceDialog(Context context) {
            super(context);
        }

        @Override
        public View onCreateView() {
            // The dialog's content comes from the progress layout, which holds the
            // NumberProgressBar.
            return View.inflate(mContext, R.layout.dialog_progress_layout, null);
        }

        @Override
        public void onViewCreated(View view) {
            super.onViewCreated(view);
            mProgressBar = (NumberProgressBar) view.findViewById(R.id.dialog_progress);
        }

        @Override
        public void setUiBeforShow() {
            // Resets the bar to 0 before each show, so a new upload does not start from the last
            // upload's value.
            mProgressBar.setProgress(0);
        }

        /**
         * Values come straight from the progress events and are not clamped here.
         */
        public void setProgress(int progress) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Pairs with the register in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    private void saveThumbnail(Bitmap resource) {
        // Thumbnails go to a fixed cache folder under external storage, created on first use.
        File cacheDir = new File(Environment.getExternalStorageDirectory() + "/ChengHunJi/cache");
        picFile = new File(cacheDir, imageName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The old thumbnail is deleted first, so the file always holds only the newest frame.
        if (picFile.exists()) {
            picFile.delete();
        }
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(picFile);
            // Written as JPEG at quality 30, which keeps the cover upload small.
            resource.compress(Bitmap.CompressFormat.JPEG, 30, fout);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("保存图片失败:", e.toString());
            // getVideoThumbnail treats an unsaved cover as a failed pick.
            throw new RuntimeException(e);
        } finally {
            // The stream is closed even when the write fails. A failure to close is only logged
            // and does not cancel the pick.
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("关闭IO失败:", e.toString());
                }
            }
        }
    }
}
