// Stand-in for the captcha SDK's challenge dialog (com.tencent.captchasdk.TCaptchaDialog). It shows a random
// four-digit code to type back; a correct answer reports ret 0 with a fresh ticket and randstr, a wrong one shows a
// new code, and closing the dialog reports ret 2.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final SecureRandom random = new SecureRandom();
    private final String appId;
    private final TCaptchaVerifyListener listener;
    private String code;

    /** params: extra SDK options as JSON; the callers pass none. */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView challenge = new TextView(getContext());
        EditText answer = new EditText(getContext());
        answer.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        root.addView(challenge);
        root.addView(answer);
        root.addView(ok);
        setContentView(root);
        newCode(challenge);
        ok.setOnClickListener(v -> {
            if (code.equals(answer.getText().toString().trim())) {
                report(0, UUID.randomUUID().toString(), Integer.toHexString(random.nextInt()));
            } else {
                answer.setText("");
                newCode(challenge);
            }
        });
        setOnCancelListener(d -> report(2, null, null));
    }

    private void newCode(TextView challenge) {
        code = String.valueOf(1000 + random.nextInt(9000));
        challenge.setText(code);
    }

    private void report(int ret, String ticket, String randstr) {
        try {
            JSONObject json = new JSONObject().put("ret", ret).put("appid", appId);
            if (ticket != null) json.put("ticket", ticket).put("randstr", randstr);
            listener.onVerifyCallback(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
