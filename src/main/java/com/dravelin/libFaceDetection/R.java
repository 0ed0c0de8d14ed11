package com.dravelin.libFaceDetection;

public final class R {
}
