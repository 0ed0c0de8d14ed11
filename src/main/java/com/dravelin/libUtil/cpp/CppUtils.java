/*
 * Static bridge to the native photoleap library. The static initialiser loads the library before
 * any native method can run.
 */
package com.dravelin.libUtil.cpp;

import java.nio.Buffer;

public class CppUtils {
    static {
        System.loadLibrary("photoleap");
    }

    private CppUtils() {
    }

    public static native String zl();

    public static native void db(Buffer buffer);

    public static native String glLog(String msg);
}
