// Stand-in for PRDownloader (com.downloader): not served by any registry; holds only the members this app calls.
package com.downloader;

/** Why a download failed. */
public class Error {

    private final String message;

    Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
