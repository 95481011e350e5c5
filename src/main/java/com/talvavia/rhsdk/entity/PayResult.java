/*
 * Pay outcome; BaseT3Sdk passes it to the listener of the latest pay call.
 */
package com.talvavia.rhsdk.entity;

public class PayResult extends BaseResult<PayResult> {
}
