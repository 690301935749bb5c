// Stand-in for PRDownloader (com.downloader): not served by any registry; holds only the members this app calls.
package com.downloader;

/** Told, on the main thread, when a download has been written or has failed. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
