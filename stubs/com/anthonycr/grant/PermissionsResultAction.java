// Stands in for the grant library's PermissionsResultAction: told whether the permissions asked for were granted.
package com.anthonycr.grant;

public abstract class PermissionsResultAction {
    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** The first permission found denied; no other call follows. */
    public abstract void onDenied(String permission);
}
