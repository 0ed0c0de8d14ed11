/*
 * Public class implementing OtpConsumerRx3 with no constructor parameters or members.
 */
package com.dravelin.common.billing

public class OtpConsumerRx3Impl : OtpConsumerRx3
