// Stand-in for the captcha SDK's client (com.geetest.captcha.GTCaptcha4Client). verifyWithCaptcha() shows a dialog
// with a random four-digit code to type back. A correct answer reports success with a JSON result (lot_number,
// pass_token, captcha_output, gen_time) for the server to check; a wrong one reports isSuccess false; closing the
// dialog reports a failure.
package com.geetest.captcha;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import java.security.SecureRandom;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the config's canceledOnTouchOutside takes effect here; debug, language and timeOut are
 * dropped, while the real SDK applies them to its captcha page. The success tokens are random
 * values made on the device, not issued by the captcha service.
 */
public class GTCaptcha4Client {
    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    private final Context context;
    private final SecureRandom random = new SecureRandom();
    private String captchaId;
    private GTCaptcha4Config config = new GTCaptcha4Config.Builder().build();
    private OnSuccessListener onSuccess;
    private OnFailureListener onFailure;
    private AlertDialog dialog;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    public GTCaptcha4Client init(String captchaId, GTCaptcha4Config config) {
        this.captchaId = captchaId;
        this.config = config;
        return this;
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        onSuccess = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        onFailure = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        String code = String.valueOf(1000 + random.nextInt(9000));
        EditText answer = new EditText(context);
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog = new AlertDialog.Builder(context).setMessage(code).setView(answer)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    boolean passed = code.equals(answer.getText().toString().trim());
                    if (onSuccess != null) onSuccess.onSuccess(passed, result(passed));
                })
                .setOnCancelListener(d -> {
                    if (onFailure != null) onFailure.onFailure("{\"msg\":\"user cancelled\"}");
                })
                .create();
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.show();
        return this;
    }

    private String result(boolean passed) {
        if (!passed) return "{}";
        try {
            return new JSONObject().put("captcha_id", captchaId)
                    .put("lot_number", UUID.randomUUID().toString().replace("-", ""))
                    .put("pass_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("captcha_output", Long.toHexString(random.nextLong()))
                    .put("gen_time", String.valueOf(System.currentTimeMillis() / 1000)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void destroy() {
        if (dialog != null) dialog.dismiss();
    }
}
