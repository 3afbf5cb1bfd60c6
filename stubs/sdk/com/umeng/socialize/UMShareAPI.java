// Stand-in for the share SDK's entry point (com.umeng.socialize.UMShareAPI). Shares and authorization requests are
// handed to the platform's client app with startActivityForResult; the callers forward onActivityResult here and
// the listener learns what the client app answered. Nothing is reported as done unless the client app returns
// RESULT_OK (with the user info as extras, for an authorization).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** Intent action sent to the client app to ask for the user's authorization and profile. */
    public static final String ACTION_AUTH = "com.umeng.socialize.action.AUTH";
    static final int REQUEST_SHARE = 0x5A01;
    private static final int REQUEST_AUTH = 0x5A02;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_INFO = 2;
    private static UMShareAPI instance;

    private final Map<Integer, Object[]> pending = new HashMap<>();

    /**
     * The context is ignored in this stub, while the SDK's own get uses it to set itself up.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** No authorization is kept between requests, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String[] keys = PlatformConfig.KEYS.get(platform);
        start(activity, new Intent(ACTION_AUTH).setPackage(platform.clientPackage)
                .putExtra("app_id", keys == null ? null : keys[0]), REQUEST_AUTH, platform, listener);
    }

    void start(Activity activity, Intent intent, int request, SHARE_MEDIA platform, Object listener) {
        try {
            if (!isInstall(activity, platform)) throw new ActivityNotFoundException("client not installed");
            pending.put(request, new Object[]{platform, listener});
            activity.startActivityForResult(intent, request);
        } catch (RuntimeException e) {
            pending.remove(request);
            fail(platform, listener, e);
        }
    }

    static void fail(SHARE_MEDIA platform, Object listener, Throwable t) {
        if (listener instanceof UMShareListener) ((UMShareListener) listener).onError(platform, t);
        else if (listener instanceof UMAuthListener) ((UMAuthListener) listener).onError(platform, ACTION_INFO, t);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] request = pending.remove(requestCode);
        if (request == null) return;
        SHARE_MEDIA platform = (SHARE_MEDIA) request[0];
        boolean ok = resultCode == Activity.RESULT_OK;
        if (request[1] instanceof UMShareListener) {
            UMShareListener listener = (UMShareListener) request[1];
            if (ok) listener.onResult(platform);
            else listener.onCancel(platform);
        } else if (request[1] instanceof UMAuthListener) {
            UMAuthListener listener = (UMAuthListener) request[1];
            Bundle extras = data == null ? null : data.getExtras();
            if (!ok) {
                listener.onCancel(platform, ACTION_INFO);
            } else if (extras == null) {
                listener.onError(platform, ACTION_INFO, new IllegalStateException("no user info returned"));
            } else {
                Map<String, String> info = new HashMap<>();
                for (String key : extras.keySet()) info.put(key, String.valueOf(extras.get(key)));
                listener.onComplete(platform, ACTION_INFO, info);
            }
        }
    }

    public void release() {
        pending.clear();
    }
}
