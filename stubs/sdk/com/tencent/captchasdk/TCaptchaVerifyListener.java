// Stand-in for the captcha SDK's result callback (com.tencent.captchasdk.TCaptchaVerifyListener). The JSON has
// "ret" (0 passed, 2 closed by the user) and, when passed, "ticket" and "randstr" for the server to check.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
