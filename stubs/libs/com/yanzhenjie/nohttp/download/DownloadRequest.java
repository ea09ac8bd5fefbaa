// Stand-in for NoHttp (com.yanzhenjie.nohttp): a file download: the URL, the method, the folder to save in,
// whether an unfinished download is resumed (range) and whether an already downloaded file is fetched again (deleteOld).
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.RequestMethod;

public class DownloadRequest {

    final String url;
    final RequestMethod method;
    final String fileFolder;
    final boolean range;
    final boolean deleteOld;

    /**
     * NoHttp's DownloadRequest can also take a file name, headers and parameters.
     */
    public DownloadRequest(String url, RequestMethod method, String fileFolder, boolean range, boolean deleteOld) {
        this.url = url;
        this.method = method;
        this.fileFolder = fileFolder;
        this.range = range;
        this.deleteOld = deleteOld;
    }
}
