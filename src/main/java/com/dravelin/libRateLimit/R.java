package com.dravelin.libRateLimit;

public final class R {
}
