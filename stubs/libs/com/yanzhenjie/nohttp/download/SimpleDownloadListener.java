// Stand-in for NoHttp (com.yanzhenjie.nohttp): the download events; override those wanted.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

/**
 * Has no onDownloadError or onCancel, both of which NoHttp's listener also offers.
 */
public abstract class SimpleDownloadListener {

    /** isResume: an unfinished file is continued from rangeSize bytes; allCount: the full size, 0 if unknown. */
    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    /** progress in percent (0 while the size is unknown), fileCount bytes so far, speed in bytes a second. */
    public void onProgress(int what, int progress, long fileCount, long speed) {
    }

    public void onFinish(int what, String filePath) {
    }
}
