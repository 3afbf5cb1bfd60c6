// Stand-in for the push SDK's OPPO channel registrar (org.android.agoo.oppo.OppoRegister). That channel runs only on OPPO
// devices through the vendor's own push service, which this host does not have, so there is nothing to register.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
