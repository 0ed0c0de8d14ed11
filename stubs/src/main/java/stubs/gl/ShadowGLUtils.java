/*
 * Sends uploads to LWJGL's GLES calls only while Mesa.current() holds, and returns 0 either way.
 */
package stubs.gl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's bitmap upload under Robolectric: android.opengl.GLUtils hands the
 * bitmap's pixels, as premultiplied RGBA bytes like a device's ARGB_8888 bitmap, to glTexImage2D.
 */
@Implements(GLUtils.class)
public class ShadowGLUtils {

    private static ByteBuffer rgba(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ByteBuffer bytes = ByteBuffer.allocateDirect(pixels.length * 4).order(ByteOrder.nativeOrder());
        for (int argb : pixels) {
            int a = argb >>> 24;
            bytes.put((byte) ((argb >> 16 & 0xff) * a / 255));
            bytes.put((byte) ((argb >> 8 & 0xff) * a / 255));
            bytes.put((byte) ((argb & 0xff) * a / 255));
            bytes.put((byte) a);
        }
        bytes.flip();
        return bytes;
    }

    @Implementation
    protected static int native_getInternalFormat(Bitmap bitmap) {
        // Always GL_RGBA here, while Android's GLUtils derives the format from the bitmap config,
        // for example GL_ALPHA for ALPHA_8.
        return GLES20.GL_RGBA;
    }

    @Implementation
    protected static int native_getType(Bitmap bitmap) {
        return GLES20.GL_UNSIGNED_BYTE;
    }

    @Implementation
    protected static int native_texImage2D(int target, int level, int internalformat, Bitmap bitmap, int type, int border) {
        if (!Mesa.current()) return 0;
        org.lwjgl.opengles.GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        org.lwjgl.opengles.GLES20.glTexImage2D(target, level, GLES20.GL_RGBA, bitmap.getWidth(), bitmap.getHeight(), border,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba(bitmap));
        return 0;
    }

    @Implementation
    protected static int native_texSubImage2D(int target, int level, int xoffset, int yoffset, Bitmap bitmap, int format, int type) {
        if (!Mesa.current()) return 0;
        org.lwjgl.opengles.GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        org.lwjgl.opengles.GLES20.glTexSubImage2D(target, level, xoffset, yoffset, bitmap.getWidth(), bitmap.getHeight(),
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba(bitmap));
        return 0;
    }
}
