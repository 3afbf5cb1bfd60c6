// Stand-in for the push SDK's Huawei channel registrar (org.android.agoo.huawei.HuaWeiRegister). That channel runs only on Huawei
// devices through the vendor's own push service, which this host does not have, so there is nothing to register.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
