/*
 * Init outcome, with only the shared status and message; RealSdkImpl keeps the latest one for
 * getInitResult.
 */
package com.talvavia.rhsdk.entity;

public class InitResult extends BaseResult<InitResult> {
}
