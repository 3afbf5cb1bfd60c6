// Stand-in for the storage SDK's uploader (com.qiniu.android.storage.UploadManager). put() really uploads: it POSTs
// the file as multipart form data (fields "token", "key" when given, "file") with OkHttp to the region's upload host
// (https://upload.qiniup.com/ for zone0), then calls the handler on the main thread with the HTTP status, the
// X-Reqid header, the JSON body and the key the server stored the file under (the requested key if it names none).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import com.qiniu.android.http.ResponseInfo;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    private final Configuration config;
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        this.config = config;
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(config.concurrent ? Math.max(1, config.concurrentTaskCount) : 1);
        client = new OkHttpClient.Builder().dispatcher(dispatcher)
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS).build();
    }

    /** options: upload options; the callers pass none. */
    public void put(File file, String key, String token, UpCompletionHandler handler, Object options) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) body.addFormDataPart("key", key);
        body.addFormDataPart("file", file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream")));
        String url = (config.useHttps ? "https://" : "http://") + config.zone.upHost + "/";
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(key, new ResponseInfo(-1, "", new JSONObject(), String.valueOf(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                String reqId = response.header("X-Reqid", "");
                JSONObject json;
                String error = response.isSuccessful() ? null : "HTTP " + response.code();
                try {
                    json = new JSONObject(text);
                    if (error != null) error = json.optString("error", error);
                } catch (JSONException e) {
                    json = new JSONObject();
                    if (error == null) error = "bad response: " + e.getMessage();
                }
                done(json.optString("key", key), new ResponseInfo(response.code(), reqId, json, error));
            }

            private void done(String storedKey, ResponseInfo info) {
                new Handler(Looper.getMainLooper()).post(() -> handler.complete(storedKey, info, info.response));
            }
        });
    }
}
