/*
 * Shows one image in a zoomable SubsamplingScaleImageView. newInstance stores the URL in the
 * arguments, and onViewCreated reads it back, adjusts it, wires the click and then calls loadImg.
 * loadImg has Glide decode a Bitmap. Small bitmaps go straight to the view, while larger ones are
 * written once as JPEG under the external ChengHunJi/cache folder and shown from that file.
 * mImgUrl and mPhotoView must be set before loadImg, because the Glide callback reads both.
 */
package com.melmerix.chenghunjiclient.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;
import com.melmerix.chenghunjiclient.util.MD5Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片碎片。使用SubsamplingScaleImageView加载指定url的图片，点击图片时发送事件
 */

public class PhotoFragment extends Fragment {
    private String mImgUrl;
    private SubsamplingScaleImageView mPhotoView;
    private Dialog mExitDialog;

    /**
     * The URL goes into the arguments bundle under "url", and onViewCreated reads it back with the
     * same key.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgUrl = getArguments().getString("url");
        //将url末尾的参数值替换为3
        try {
            // Only the final character is swapped, so a URL ending in ...&it=1 becomes ...&it=3.
            // Any exception here is printed and the URL is left as it was.
            if (mImgUrl.contains("&it=")) {
                mImgUrl = (mImgUrl.substring(0, mImgUrl.length() - 1)) + "3";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPhotoView = (SubsamplingScaleImageView) view.findViewById(R.id.fragment_image);
        // The click carries no data. It only posts Constants.PHOTO_TITLE_BAR to subscribers of the
        // default EventBus.
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusBean(Constants.PHOTO_TITLE_BAR));
            }
        });
        loadImg();

    }

    private void loadImg() {
        // Glide.with(this) ties the request to this fragment's lifecycle, and asBitmap makes the
        // target receive a decoded Bitmap whose size can be checked.
        Glide.with(this)
                .load(mImgUrl)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        try {
                            // Both sides must be under 4096. For example, 3000x4000 is set
                            // directly, while 3000x5000 fails on its height and takes the file
                            // path.
                            if (resource.getHeight() < 4096 && resource.getWidth() < 4096) {
                                mPhotoView.setImage(ImageSource.bitmap(resource));
                            } else {
                                //获取图片名称
                                // The name is the MD5 of the whole address, so images of the same
                                // name in other folders get files of their own.
                                String fileName = MD5Util.md5(mImgUrl);
                                Log.e("图片名", fileName);
                                File file = new File(Environment.getExternalStorageDirectory() + "/ChengHunJi/cache");
                                //整合文件夹下文件路径
                                File photoFile = new File(file, fileName);
                                //判断文件夹是否存在
                                if (!file.exists()) {
                                    //若文件夹不存在，则创建文件夹（包括路径上必要的父文件夹）
                                    file.mkdirs();
                                }

                                // An existing file is reused without being rewritten, so a later
                                // view of the same URL skips the compress step.
                                if (!photoFile.exists()) {
                                    //文件不存在，则保存图片
                                    FileOutputStream fos = null;
                                    // The image is compressed as JPEG at quality 50. If the stream
                                    // cannot be opened, the error is logged and nothing is
                                    // written.
                                    try {
                                        //创建输出流
                                        fos = new FileOutputStream(photoFile);
                                        //图片压缩
                                        resource.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                        Log.e("保存图片失败:", e.toString());
                                    } finally {
                                        // fos stays null when opening failed, so close is only
                                        // tried on an opened stream. A close failure is logged,
                                        // not thrown.
                                        if (fos != null) {
                                            try {
                                                fos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                Log.e("关闭IO失败:", e.toString());
                                            }
                                        }
                                    }
                                }
                                //设定本地图片
                                mPhotoView.setImage(ImageSource.uri(photoFile.getAbsolutePath()));
                            }
                        } catch (Throwable ex) {
                            // Any Throwable from the size check, the file work or setImage leaves
                            // the callback as it is, without being wrapped.
                            throw sneakyThrow(ex);
                        }
                    }

                    //不经检查地重新抛出异常
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // The unchecked cast is erased, so the original Throwable itself is
                        // thrown. The RuntimeException return type only lets callers write "throw
                        // sneakyThrow(ex)", and the method never returns.
                        throw (T) thrown;
                    }
                });
    }

}
