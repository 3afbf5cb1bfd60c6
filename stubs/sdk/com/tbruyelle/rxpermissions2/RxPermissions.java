// Stand-in for the runtime-permission helper (com.tbruyelle.rxpermissions2.RxPermissions). request() emits, when
// subscribed, whether every permission asked for is granted now, read from the Android permission state
// (ContextCompat.checkSelfPermission); it shows no system dialog.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.Observable;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class RxPermissions {
    private final Callable<Context> context;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        context = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        context = fragment::requireContext;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        try {
            return ContextCompat.checkSelfPermission(context.call(), permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean all = true;
            for (String permission : permissions) all &= isGranted(permission);
            if (logging) Log.d("RxPermissions", Arrays.toString(permissions) + " granted: " + all);
            return all;
        });
    }
}
