/*
 * Forwards android.opengl.EGL14 calls to LWJGL's EGL on Mesa's display. Each Android handle is
 * unwrapped to its native value through h. Each result is wrapped back by handle, which calls the
 * handle class's hidden long constructor.
 */
package stubs.gl;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLObjectHandle;
import android.opengl.EGLSurface;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import org.lwjgl.PointerBuffer;
import org.lwjgl.egl.EGL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's EGL under Robolectric: android.opengl.EGL14 goes to Mesa's
 * surfaceless EGL through LWJGL (see {@link Mesa}). Mesa has no window surfaces there, so a
 * window surface becomes a pbuffer of the size asked for, or 1x1.
 */
@Implements(EGL14.class)
public class ShadowEGL14 {

    @Implementation
    protected static void __staticInitializer__() {
        EGL14.EGL_NO_CONTEXT = handle(EGLContext.class, 0L);
        EGL14.EGL_NO_DISPLAY = handle(EGLDisplay.class, 0L);
        EGL14.EGL_NO_SURFACE = handle(EGLSurface.class, 0L);
    }

    static <T extends EGLObjectHandle> T handle(Class<T> type, long value) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long h(EGLObjectHandle handle) {
        return handle == null ? 0L : handle.getNativeHandle();
    }

    /** Attribute lists from an offset, up to and with EGL_NONE. */
    private static int[] attributes(int[] list, int offset) {
        if (list == null) {
            return new int[] {EGL14.EGL_NONE};
        }
        int end = offset;
        while (end < list.length && list[end] != EGL14.EGL_NONE) {
            end += 2;
        }
        int[] copy = Arrays.copyOfRange(list, offset, Math.min(end, list.length) + 1);
        copy[copy.length - 1] = EGL14.EGL_NONE;
        return copy;
    }

    @Implementation
    protected static EGLDisplay eglGetDisplay(int displayId) {
        // displayId is ignored: every call returns Mesa's surfaceless display, where Android picks
        // the display by its id.
        return handle(EGLDisplay.class, Mesa.display());
    }

    @Implementation
    protected static boolean eglInitialize(EGLDisplay dpy, int[] major, int majorOffset, int[] minor, int minorOffset) {
        int[] ma = new int[1];
        int[] mi = new int[1];
        boolean ok = EGL10.eglInitialize(h(dpy), ma, mi);
        if (major != null) major[majorOffset] = ma[0];
        if (minor != null) minor[minorOffset] = mi[0];
        return ok;
    }

    @Implementation
    protected static boolean eglChooseConfig(EGLDisplay dpy, int[] attribList, int attribListOffset, EGLConfig[] configs,
            int configsOffset, int configSize, int[] numConfig, int numConfigOffset) {
        int[] list = attributes(attribList, attribListOffset);
        // No window surfaces on the surfaceless platform, nor EGL_RECORDABLE_ANDROID: ask for pbuffers.
        for (int i = 0; i + 1 < list.length; i += 2) {
            if (list[i] == EGL14.EGL_SURFACE_TYPE) {
                list[i + 1] = EGL14.EGL_PBUFFER_BIT;
            } else if (list[i] == 0x3142 /* EGL_RECORDABLE_ANDROID */) {
                list[i] = EGL14.EGL_SURFACE_TYPE;
                list[i + 1] = EGL14.EGL_PBUFFER_BIT;
            }
        }
        PointerBuffer found = PointerBuffer.allocateDirect(Math.max(1, configSize));
        int[] count = new int[1];
        boolean ok = EGL10.eglChooseConfig(h(dpy), list, configs == null ? null : found, count);
        for (int i = 0; configs != null && i < count[0]; i++) {
            configs[configsOffset + i] = handle(EGLConfig.class, found.get(i));
        }
        if (numConfig != null) numConfig[numConfigOffset] = count[0];
        return ok;
    }

    @Implementation
    protected static EGLContext eglCreateContext(EGLDisplay dpy, EGLConfig config, EGLContext shareContext, int[] attribList, int offset) {
        org.lwjgl.egl.EGL14.eglBindAPI(org.lwjgl.egl.EGL14.EGL_OPENGL_ES_API);
        return handle(EGLContext.class, EGL10.eglCreateContext(h(dpy), h(config), h(shareContext), attributes(attribList, offset)));
    }

    @Implementation
    protected static EGLSurface eglCreatePbufferSurface(EGLDisplay dpy, EGLConfig config, int[] attribList, int offset) {
        return handle(EGLSurface.class, EGL10.eglCreatePbufferSurface(h(dpy), h(config), attributes(attribList, offset)));
    }

    @Implementation
    protected static EGLSurface eglCreateWindowSurface(EGLDisplay dpy, EGLConfig config, Object win, int[] attribList, int offset) {
        // win and the attribute list are ignored, so every window surface is a 1x1 pbuffer, where
        // Android binds the surface to the given native window.
        int[] size = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
        return handle(EGLSurface.class, EGL10.eglCreatePbufferSurface(h(dpy), h(config), size));
    }

    @Implementation
    protected static boolean eglMakeCurrent(EGLDisplay dpy, EGLSurface draw, EGLSurface read, EGLContext ctx) {
        return EGL10.eglMakeCurrent(h(dpy), h(draw), h(read), h(ctx));
    }

    @Implementation
    protected static EGLContext eglGetCurrentContext() {
        return handle(EGLContext.class, Mesa.current() ? org.lwjgl.egl.EGL14.eglGetCurrentContext() : 0L);
    }

    @Implementation
    protected static EGLDisplay eglGetCurrentDisplay() {
        return handle(EGLDisplay.class, Mesa.current() ? EGL10.eglGetCurrentDisplay() : 0L);
    }

    @Implementation
    protected static EGLSurface eglGetCurrentSurface(int readdraw) {
        return handle(EGLSurface.class, Mesa.current() ? EGL10.eglGetCurrentSurface(readdraw) : 0L);
    }

    @Implementation
    protected static boolean eglDestroyContext(EGLDisplay dpy, EGLContext ctx) {
        Mesa.forget(h(ctx));
        return EGL10.eglDestroyContext(h(dpy), h(ctx));
    }

    @Implementation
    protected static boolean eglDestroySurface(EGLDisplay dpy, EGLSurface surface) {
        return EGL10.eglDestroySurface(h(dpy), h(surface));
    }

    @Implementation
    protected static boolean eglTerminate(EGLDisplay dpy) {
        // A null or zero display gives true without calling EGL, where Android's eglTerminate
        // fails with EGL_BAD_DISPLAY.
        return h(dpy) == 0L || EGL10.eglTerminate(h(dpy));
    }

    @Implementation
    protected static boolean eglReleaseThread() {
        Mesa.load();
        return org.lwjgl.egl.EGL12.eglReleaseThread();
    }

    @Implementation
    protected static boolean eglSwapBuffers(EGLDisplay dpy, EGLSurface surface) {
        return EGL10.eglSwapBuffers(h(dpy), h(surface));
    }

    @Implementation
    protected static int eglGetError() {
        Mesa.load();
        return EGL10.eglGetError();
    }

    @Implementation
    protected static String eglQueryString(EGLDisplay dpy, int name) {
        return EGL10.eglQueryString(h(dpy), name);
    }

    @Implementation
    protected static boolean eglQuerySurface(EGLDisplay dpy, EGLSurface surface, int attribute, int[] value, int offset) {
        int[] out = new int[1];
        boolean ok = EGL10.eglQuerySurface(h(dpy), h(surface), attribute, out);
        value[offset] = out[0];
        return ok;
    }
}
