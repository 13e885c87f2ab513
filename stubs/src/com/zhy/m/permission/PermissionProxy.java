// Stand-in for the MPermissions library's PermissionProxy interface (com.zhy mpermission-api,
// not on Maven Central). A class named <activity class>$$PermissionProxy implements it and routes
// each request code to the activity's annotated methods; MPermissions loads it by reflection.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
