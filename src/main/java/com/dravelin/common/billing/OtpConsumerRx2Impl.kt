/*
 * Public class implementing OtpConsumerRx2 with no constructor parameters or members.
 */
package com.dravelin.common.billing

public class OtpConsumerRx2Impl : OtpConsumerRx2
