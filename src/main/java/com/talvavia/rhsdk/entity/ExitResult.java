/*
 * Exit outcome, with only the shared status and message, set by the channel or by showExit.
 */
package com.talvavia.rhsdk.entity;

public class ExitResult extends BaseResult<ExitResult> {
}
