// Stand-in for the push SDK's Xiaomi channel registrar (org.android.agoo.xiaomi.MiPushRegistar). That channel runs only on Xiaomi
// devices through the vendor's own push service, which this host does not have, so there is nothing to register.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
