package com.dravelin.libGraphic;

public final class R {
}
