// Stand-in for the push SDK's agent (com.umeng.message.PushAgent). register() gives this install its device token
// (made once, kept in the app's SharedPreferences) and reports it on the main thread; onNotificationClicked is what
// a tap on a push notification runs: it hands the message to the click handler the app set.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import java.util.UUID;

public class PushAgent {
    public interface NotificationClickHandler {
        void handleMessage(Context context, UMessage message);
    }

    private static PushAgent instance;
    private final Context context;
    private String resourcePackageName;
    private int displayNotificationNumber;
    private NotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setNotificationClickHandler(NotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void register(UPushRegisterCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("upush", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    /** App start statistics are the push service's own; nothing to record on this host. */
    public void onAppStart() {
    }

    public void onNotificationClicked(UMessage message) {
        if (clickHandler != null) clickHandler.handleMessage(context, message);
    }
}
