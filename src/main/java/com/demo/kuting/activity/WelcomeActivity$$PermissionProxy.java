/*
 * Routes permission results for WelcomeActivity by request code: code 1 calls requestSdcardSuccess
 * on grant and requestSdcardFailed on denial, and other codes are ignored. No rationale is shown,
 * since needShowRationale returns false and rationale does nothing.
 */
package com.demo.kuting.activity;

import com.zhy.m.permission.PermissionProxy;

public class WelcomeActivity$$PermissionProxy implements PermissionProxy<WelcomeActivity>
{
    public void grant(WelcomeActivity source, int requestCode )
    {
        switch (requestCode) {
            case 1:
                source.requestSdcardSuccess();
                break;

            default:
                break;
        }
    }

    public void denied(WelcomeActivity source, int requestCode )
    {
        switch (requestCode) {
            case 1:
                source.requestSdcardFailed();
                break;

            default:
                break;
        }
    }

    public void rationale(WelcomeActivity source, int requestCode )
    {
    }

    public boolean needShowRationale(int requestCode )
    {
        return false;
    }


}
