// Stand-in for PRDownloader (com.downloader): not served by any registry; holds only the members this app calls.
package com.downloader;

/** Entry point: a download of a URL into dirPath/fileName, carried out by OkHttp. */
public class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
