// Stand-in for the MPermissions library's MPermissions entry point (com.zhy mpermission-api, not
// on Maven Central). Asks for runtime permissions through ActivityCompat and hands the answer to
// the activity's <activity class name>$$PermissionProxy, loaded by reflection.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MPermissions {

    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    /**
     * Asks for the permissions not yet held. When every one is already held the grant method is
     * called at once. When the proxy wants a rationale for this code and the system says one
     * should be shown, the rationale method is called instead of asking.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        PermissionProxy<Object> proxy = findProxy(activity);
        if (missing.isEmpty()) {
            proxy.grant(activity, requestCode);
            return;
        }
        if (proxy.needShowRationale(requestCode)) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    proxy.rationale(activity, requestCode);
                    return;
                }
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), requestCode);
    }

    /**
     * Calls grant when every asked permission was granted, denied otherwise (also when the request
     * was interrupted and no results came back).
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        PermissionProxy<Object> proxy = findProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object source) {
        String name = source.getClass().getName() + PROXY_SUFFIX;
        try {
            Class<?> clazz = Class.forName(name, true, source.getClass().getClassLoader());
            return (PermissionProxy<Object>) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("No permission proxy class " + name, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create " + name, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + name, e);
        }
    }
}
