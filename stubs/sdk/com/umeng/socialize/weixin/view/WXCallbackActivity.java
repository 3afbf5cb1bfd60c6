// Stand-in for the share SDK's WeChat callback screen (com.umeng.socialize.weixin.view.WXCallbackActivity), the
// base of the app's wxapi.WXEntryActivity that WeChat opens to return a result. Results reach the share stand-in
// through onActivityResult instead, so this screen only closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
