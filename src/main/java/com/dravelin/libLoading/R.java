package com.dravelin.libLoading;

public final class R {
}
