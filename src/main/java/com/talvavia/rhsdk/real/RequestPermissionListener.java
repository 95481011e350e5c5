/*
 * Receives the permission outcomes that RealSdkImpl.onRequestPermissionsResult forwards, one
 * CRPermission per name.
 */
package com.talvavia.rhsdk.real;

import com.talvavia.rhsdk.real.entity.CRPermission;

public interface RequestPermissionListener {
	void onRequestPermissionsResult(int requestCode, CRPermission[] permissions);
}
