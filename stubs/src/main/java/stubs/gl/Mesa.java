package stubs.gl;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.egl.EGL;
import org.lwjgl.egl.EGL10;
import org.lwjgl.opengles.GLES;
import org.lwjgl.opengles.GLESCapabilities;
import org.lwjgl.system.Configuration;
import org.lwjgl.system.JNI;
import org.lwjgl.system.MemoryUtil;

/**
 * Stand-in for the device's GPU driver (used by the shadows of android.opengl in this package):
 * opens Debian's Mesa (llvmpipe, software rendering) through LWJGL, on its surfaceless platform,
 * and converts Android's Buffer and array arguments for LWJGL, which takes direct memory only.
 *
 * On a device a GL call on a thread with no current context is a logged no-op; LWJGL would abort
 * the JVM instead, so every call first asks {@link #current()}.
 */
final class Mesa {
    static final int EGL_PLATFORM_SURFACELESS_MESA = 0x31DD;
    private static boolean loaded;
    private static final Map<Long, GLESCapabilities> CAPABILITIES = new HashMap<>();

    private Mesa() {
    }

    /** Loads LWJGL, EGL and GLES once for this class loader (each Robolectric sandbox has its own). */
    static synchronized void load() {
        if (loaded) {
            return;
        }
        // Each class loader needs its own copy of LWJGL's .so files: the JVM binds a native library
        // to one class loader only.
        File dir = new File(System.getProperty("java.io.tmpdir"),
                "lwjgl-" + ProcessHandle.current().pid() + "-" + System.identityHashCode(Mesa.class.getClassLoader()));
        Configuration.SHARED_LIBRARY_EXTRACT_PATH.set(dir.getAbsolutePath());
        Configuration.SHARED_LIBRARY_EXTRACT_FORCE.set(true);
        // LWJGL opens libEGL and libGLESv2 when these classes initialize.
        EGL.getFunctionProvider();
        GLES.getFunctionProvider();
        loaded = true;
    }

    /** Mesa's surfaceless display: no window system is needed. */
    static long display() {
        load();
        // Called through its address: LWJGL refuses EGL_DEFAULT_DISPLAY (0) as a native display.
        long function = EGL.getFunctionProvider().getFunctionAddress("eglGetPlatformDisplayEXT");
        IntBuffer attributes = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer().put(0, EGL10.EGL_NONE);
        return JNI.invokePPP(EGL_PLATFORM_SURFACELESS_MESA, 0L, MemoryUtil.memAddress(attributes), function);
    }

    /** True when this thread has a current context, whose GL functions are then set up. */
    static boolean current() {
        if (!loaded) {
            return false;
        }
        long context = org.lwjgl.egl.EGL14.eglGetCurrentContext();
        if (context == 0L) {
            return false;
        }
        GLESCapabilities capabilities;
        synchronized (CAPABILITIES) {
            capabilities = CAPABILITIES.get(context);
        }
        if (capabilities == null) {
            capabilities = GLES.createCapabilities();
            synchronized (CAPABILITIES) {
                CAPABILITIES.put(context, capabilities);
            }
        }
        GLES.setCapabilities(capabilities);
        return true;
    }

    static void forget(long context) {
        synchronized (CAPABILITIES) {
            CAPABILITIES.remove(context);
        }
    }

    /** The bytes of an Android Buffer from its position on, as direct memory (a copy for heap buffers). */
    static ByteBuffer direct(Buffer buffer) {
        if (buffer == null) {
            return null;
        }
        int shift = buffer instanceof ByteBuffer ? 0 : buffer instanceof ShortBuffer ? 1 : 2;
        if (buffer.isDirect()) {
            ByteBuffer bytes = MemoryUtil.memByteBuffer(MemoryUtil.memAddress(buffer), buffer.remaining() << shift);
            return bytes.order(ByteOrder.nativeOrder());
        }
        ByteBuffer copy = ByteBuffer.allocateDirect(buffer.remaining() << shift).order(ByteOrder.nativeOrder());
        if (buffer instanceof ByteBuffer) {
            copy.put(((ByteBuffer) buffer).duplicate());
        } else if (buffer instanceof ShortBuffer) {
            copy.asShortBuffer().put(((ShortBuffer) buffer).duplicate());
        } else if (buffer instanceof IntBuffer) {
            copy.asIntBuffer().put(((IntBuffer) buffer).duplicate());
        } else if (buffer instanceof FloatBuffer) {
            copy.asFloatBuffer().put(((FloatBuffer) buffer).duplicate());
        } else {
            throw new IllegalArgumentException("unsupported buffer " + buffer.getClass());
        }
        copy.clear();
        return copy;
    }

    /** Writes bytes read into a direct copy back into a heap buffer, from its position on. */
    static void copyBack(ByteBuffer from, Buffer to) {
        if (to.isDirect()) {
            return;
        }
        from.clear();
        if (to instanceof ByteBuffer) {
            ((ByteBuffer) to).duplicate().put(from);
        } else if (to instanceof ShortBuffer) {
            ((ShortBuffer) to).duplicate().put(from.asShortBuffer());
        } else if (to instanceof IntBuffer) {
            ((IntBuffer) to).duplicate().put(from.asIntBuffer());
        } else if (to instanceof FloatBuffer) {
            ((FloatBuffer) to).duplicate().put(from.asFloatBuffer());
        }
    }
}
