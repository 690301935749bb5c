// Stand-in for PRDownloader (com.downloader): not served by any registry; holds only the members this app calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download. OkHttp fetches the URL; the body is written to a temporary file next to the
 * target, which is renamed to dirPath/fileName once complete. Listeners are called on the main
 * thread.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;
    /** Downloads still running, by id. */
    private static final Map<Integer, Call> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build();
        }
        return client;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        // Ids come from a running counter, so starting the same url, dirPath and fileName twice
        // gives two different ids. PRDownloader instead derives the id from those three values, so
        // a repeat gets the same id.
        int id = NEXT_ID.getAndIncrement();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            // A null or malformed URL fails like a connection error.
            fail(listener, new Error(e.toString()));
            return id;
        }
        final int callId = id;
        Call started = client().newCall(request);
        RUNNING.put(id, started);
        started.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                RUNNING.remove(callId);
                if (!call.isCanceled()) {
                    fail(listener, new Error(e.toString()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                RUNNING.remove(callId);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        fail(listener, new Error("HTTP " + response.code()));
                        return;
                    }
                    File dir = new File(dirPath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File target = new File(dir, fileName);
                    File temp = new File(dir, fileName + ".temp");
                    // The temp file is always rewritten from its first byte and no Range header is
                    // sent, so an earlier partial download is not resumed, unlike PRDownloader,
                    // which can resume one.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        throw new IOException("cannot write " + target);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null && !call.isCanceled()) {
                                listener.onDownloadComplete();
                            }
                        }
                    });
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        fail(listener, new Error(e.toString()));
                    }
                }
            }
        });
        return id;
    }

    /** Stops a running download; its listener hears nothing more. */
    static void cancel(int id) {
        Call call = RUNNING.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    private static void fail(final OnDownloadListener listener, final Error error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }
}
