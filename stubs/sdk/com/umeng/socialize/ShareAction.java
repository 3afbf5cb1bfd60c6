// Stand-in for the share SDK's share builder (com.umeng.socialize.ShareAction): sends the text, link or image to
// the platform's client app as an ACTION_SEND intent (an image Bitmap goes as a file through the FileProvider set
// in PlatformConfig) and lets UMShareAPI report the client app's answer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.content.FileProvider;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private String text;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.clientPackage).setType("text/plain");
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        try {
            if (media != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
                if (media.getDescription() != null) body.append(body.length() > 0 ? "\n" : "").append(media.getDescription());
                if (media.toUrl() != null) body.append(body.length() > 0 ? "\n" : "").append(media.toUrl());
                // A media object's thumbnail is never sent by this stub, while the SDK shows it on
                // the shared card.
                Bitmap bitmap = media instanceof UMImage ? ((UMImage) media).asBitmap() : null;
                if (bitmap != null) {
                    intent.setType("image/png").putExtra(Intent.EXTRA_STREAM, save(bitmap))
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                if (media instanceof UMMin) {
                    UMMin min = (UMMin) media;
                    intent.putExtra("mini_user_name", min.getUserName()).putExtra("mini_path", min.getPath())
                            .putExtra("mini_type", Config.miniType);
                }
            }
        } catch (IOException | RuntimeException e) {
            UMShareAPI.fail(platform, listener, e);
            return;
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        UMShareAPI.get(activity).start(activity, intent, UMShareAPI.REQUEST_SHARE, platform, listener);
    }

    private Uri save(Bitmap bitmap) throws IOException {
        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String authority = PlatformConfig.FILE_PROVIDERS.get(platform);
        return authority == null ? Uri.fromFile(file) : FileProvider.getUriForFile(activity, authority, file);
    }
}
