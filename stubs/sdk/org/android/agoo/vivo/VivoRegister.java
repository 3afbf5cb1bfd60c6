// Stand-in for the push SDK's vivo channel registrar (org.android.agoo.vivo.VivoRegister). That channel runs only on vivo
// devices through the vendor's own push service, which this host does not have, so there is nothing to register.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
