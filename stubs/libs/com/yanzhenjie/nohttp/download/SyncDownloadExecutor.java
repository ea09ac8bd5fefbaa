// Stand-in for NoHttp (com.yanzhenjie.nohttp): downloads a file over HTTP on the calling thread into the
// request's folder, named after the URL's last path segment. The bytes go to "<name>.nohttp" and the file
// takes its name when complete. An existing complete file is reported at once unless deleteOld; with range,
// an unfinished .nohttp file is continued with a Range request when the server answers 206. Reports start,
// progress and finish (with the file's path); a failed download is logged and never finishes.
package com.yanzhenjie.nohttp.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.yanzhenjie.nohttp.Headers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public enum SyncDownloadExecutor {

    INSTANCE;

    public void execute(int what, DownloadRequest request, SimpleDownloadListener listener) {
        // The name comes only from the URL here; NoHttp's downloader also takes one from the
        // Content-Disposition header when the request names none.
        String name = Uri.parse(request.url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = Integer.toHexString(request.url.hashCode());
        }
        File folder = new File(request.fileFolder);
        File file = new File(folder, name);
        File temp = new File(folder, name + ".nohttp");
        if (file.exists()) {
            if (!request.deleteOld) {
                listener.onFinish(what, file.getAbsolutePath());
                return;
            }
            file.delete();
        }
        long rangeSize = request.range && temp.exists() ? temp.length() : 0;
        HttpURLConnection connection = null;
        try {
            folder.mkdirs();
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod(request.method.name());
            if (rangeSize > 0) {
                connection.setRequestProperty("Range", "bytes=" + rangeSize + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            boolean resume = rangeSize > 0 && code == 206;
            if (!resume) {
                rangeSize = 0;
            }
            int length = connection.getContentLength();
            long allCount = length < 0 ? 0 : rangeSize + length;
            listener.onStart(what, resume, rangeSize, new Headers(connection.getHeaderFields()), allCount);
            long count = rangeSize;
            long startTime = System.currentTimeMillis();
            int lastProgress = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, resume)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    count += read;
                    int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long millis = Math.max(1, System.currentTimeMillis() - startTime);
                        listener.onProgress(what, progress, count, (count - rangeSize) * 1000 / millis);
                    }
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp);
            }
            listener.onFinish(what, file.getAbsolutePath());
        } catch (IOException e) {
            // A failure is only logged here; NoHttp reports it to the listener's onDownloadError.
            Log.e("NoHttp", "download failed: " + request.url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
