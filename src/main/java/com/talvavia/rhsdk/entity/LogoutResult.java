/*
 * Logout outcome; a SECCUSS one makes RealSdkImpl drop the stored login result.
 */
package com.talvavia.rhsdk.entity;

public class LogoutResult extends BaseResult<LogoutResult> {
}
