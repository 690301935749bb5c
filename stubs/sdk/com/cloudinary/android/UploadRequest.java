// Stand-in for cloudinary-android-core (com.cloudinary.android): the served SDK queues each upload as a
// WorkManager job that never runs under Robolectric (its network constraint is never met) and keeps
// process-wide singletons bound to the first Application. Holds only the members this app calls.
package com.cloudinary.android;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One upload: dispatch() sends the payload on a background thread as a multipart POST to
 * {upload_prefix}/v1_1/{cloud_name}/{resource_type}/upload (resource_type "auto" unless an option
 * says otherwise) and reports to the callback on the main thread: onStart, onProgress, then
 * onSuccess with the host's JSON answer as a Map (its "url" is where the file now is), or onError.
 */
public class UploadRequest {

    private final MediaManager manager;
    private final Object payload;
    private final Map<String, Object> options = new HashMap<>();
    private UploadCallback callback;

    UploadRequest(MediaManager manager, Object payload) {
        this.manager = manager;
        this.payload = payload;
    }

    public UploadRequest option(String name, Object value) {
        options.put(name, value);
        return this;
    }

    public UploadRequest callback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Starts the upload and answers its request id. */
    public String dispatch() {
        final String requestId = UUID.randomUUID().toString();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload(requestId, main);
            }
        }, "cloudinary-upload").start();
        return requestId;
    }

    private void upload(final String requestId, Handler main) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onStart(requestId);
            }
        });
        int code = 0;
        String message;
        try {
            final byte[] data = read();
            Map<String, Object> config = manager.config;
            Object type = options.containsKey("resource_type") ? options.get("resource_type") : "auto";
            String url = config.get("upload_prefix") + "/v1_1/" + config.get("cloud_name") + "/" + type + "/upload";
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("api_key", String.valueOf(config.get("api_key")))
                    .addFormDataPart("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            for (Map.Entry<String, Object> o : options.entrySet()) {
                if (!o.getKey().equals("resource_type")) body.addFormDataPart(o.getKey(), String.valueOf(o.getValue()));
            }
            body.addFormDataPart("file", fileName(), RequestBody.create(data, MediaType.parse("application/octet-stream")));
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
                String text = response.body() == null ? "" : response.body().string();
                code = response.code();
                message = text;
                if (response.isSuccessful()) {
                    final Map<?, ?> result = new Gson().fromJson(text, Map.class);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback == null) return;
                            callback.onProgress(requestId, data.length, data.length);
                            callback.onSuccess(requestId, result);
                        }
                    });
                    return;
                }
            }
        } catch (Exception e) {
            message = String.valueOf(e.getMessage());
        }
        final ErrorInfo error = new ErrorInfo(code, message);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onError(requestId, error);
            }
        });
    }

    private byte[] read() throws Exception {
        if (payload instanceof byte[]) return (byte[]) payload;
        if (payload instanceof String) return Files.readAllBytes(new File((String) payload).toPath());
        try (InputStream in = manager.context.getContentResolver().openInputStream((Uri) payload)) {
            if (in == null) throw new java.io.FileNotFoundException(String.valueOf(payload));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private String fileName() {
        if (payload instanceof String) return new File((String) payload).getName();
        if (payload instanceof Uri && ((Uri) payload).getLastPathSegment() != null) return ((Uri) payload).getLastPathSegment();
        return "file";
    }
}
