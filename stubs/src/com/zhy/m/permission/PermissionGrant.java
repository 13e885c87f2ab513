// Stand-in for the MPermissions library's @PermissionGrant annotation (com.zhy mpermission-api,
// not on Maven Central). Marks the method a X$$PermissionProxy calls when the request code's
// permissions are granted.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}
