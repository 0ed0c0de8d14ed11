package com.dravelin.photoleap.featureToolbar;

public final class R {
}
