package com.dravelin.libImageVerification;

public final class R {
}
