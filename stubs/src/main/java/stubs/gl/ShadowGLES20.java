/*
 * Forwards android.opengl.GLES20 calls one by one to LWJGL's GLES20, each after on() has made the
 * current context's functions available to this thread. Arrays given from an offset are cut to the
 * length LWJGL expects. Buffers go through Mesa.direct, and glReadPixels copies the read bytes
 * back into heap buffers.
 */
package stubs.gl;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static org.lwjgl.opengles.GLES20.*;

/**
 * Stand-in for the device's OpenGL ES 2.0 driver under Robolectric: each android.opengl.GLES20
 * call that the app makes goes to Mesa (see {@link Mesa}). Without a current context a call does
 * nothing and returns 0, as on a device.
 */
@Implements(GLES20.class)
public class ShadowGLES20 {

    private static boolean on() {
        return Mesa.current();
    }

    @Implementation protected static void glActiveTexture(int texture) { if (on()) org.lwjgl.opengles.GLES20.glActiveTexture(texture); }
    @Implementation protected static void glAttachShader(int program, int shader) { if (on()) org.lwjgl.opengles.GLES20.glAttachShader(program, shader); }
    @Implementation protected static void glBindAttribLocation(int program, int index, String name) { if (on()) org.lwjgl.opengles.GLES20.glBindAttribLocation(program, index, name); }
    @Implementation protected static void glBindBuffer(int target, int buffer) { if (on()) org.lwjgl.opengles.GLES20.glBindBuffer(target, buffer); }
    @Implementation protected static void glBindFramebuffer(int target, int framebuffer) { if (on()) org.lwjgl.opengles.GLES20.glBindFramebuffer(target, framebuffer); }
    @Implementation protected static void glBindRenderbuffer(int target, int renderbuffer) { if (on()) org.lwjgl.opengles.GLES20.glBindRenderbuffer(target, renderbuffer); }
    @Implementation protected static void glBindTexture(int target, int texture) { if (on()) org.lwjgl.opengles.GLES20.glBindTexture(target, texture); }
    @Implementation protected static void glBlendEquation(int mode) { if (on()) org.lwjgl.opengles.GLES20.glBlendEquation(mode); }
    @Implementation protected static void glBlendFunc(int sfactor, int dfactor) { if (on()) org.lwjgl.opengles.GLES20.glBlendFunc(sfactor, dfactor); }
    @Implementation protected static void glBlendFuncSeparate(int srcRGB, int dstRGB, int srcAlpha, int dstAlpha) { if (on()) org.lwjgl.opengles.GLES20.glBlendFuncSeparate(srcRGB, dstRGB, srcAlpha, dstAlpha); }
    @Implementation protected static int glCheckFramebufferStatus(int target) { return on() ? org.lwjgl.opengles.GLES20.glCheckFramebufferStatus(target) : 0; }
    @Implementation protected static void glClear(int mask) { if (on()) org.lwjgl.opengles.GLES20.glClear(mask); }
    @Implementation protected static void glClearColor(float red, float green, float blue, float alpha) { if (on()) org.lwjgl.opengles.GLES20.glClearColor(red, green, blue, alpha); }
    @Implementation protected static void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) { if (on()) org.lwjgl.opengles.GLES20.glColorMask(red, green, blue, alpha); }
    @Implementation protected static void glCopyTexSubImage2D(int target, int level, int xoffset, int yoffset, int x, int y, int width, int height) { if (on()) org.lwjgl.opengles.GLES20.glCopyTexSubImage2D(target, level, xoffset, yoffset, x, y, width, height); }
    @Implementation protected static void glCompileShader(int shader) { if (on()) org.lwjgl.opengles.GLES20.glCompileShader(shader); }
    @Implementation protected static int glCreateProgram() { return on() ? org.lwjgl.opengles.GLES20.glCreateProgram() : 0; }
    @Implementation protected static int glCreateShader(int type) { return on() ? org.lwjgl.opengles.GLES20.glCreateShader(type) : 0; }
    @Implementation protected static void glDeleteProgram(int program) { if (on()) org.lwjgl.opengles.GLES20.glDeleteProgram(program); }
    @Implementation protected static void glDeleteShader(int shader) { if (on()) org.lwjgl.opengles.GLES20.glDeleteShader(shader); }
    @Implementation protected static void glDisable(int cap) { if (on()) org.lwjgl.opengles.GLES20.glDisable(cap); }
    @Implementation protected static void glDisableVertexAttribArray(int index) { if (on()) org.lwjgl.opengles.GLES20.glDisableVertexAttribArray(index); }
    @Implementation protected static void glDrawArrays(int mode, int first, int count) { if (on()) org.lwjgl.opengles.GLES20.glDrawArrays(mode, first, count); }
    @Implementation protected static void glDrawElements(int mode, int count, int type, int offset) { if (on()) org.lwjgl.opengles.GLES20.glDrawElements(mode, count, type, offset); }
    @Implementation protected static void glEnable(int cap) { if (on()) org.lwjgl.opengles.GLES20.glEnable(cap); }
    @Implementation protected static void glEnableVertexAttribArray(int index) { if (on()) org.lwjgl.opengles.GLES20.glEnableVertexAttribArray(index); }
    @Implementation protected static void glFinish() { if (on()) org.lwjgl.opengles.GLES20.glFinish(); }
    @Implementation protected static void glFlush() { if (on()) org.lwjgl.opengles.GLES20.glFlush(); }
    @Implementation protected static void glFramebufferRenderbuffer(int target, int attachment, int renderbuffertarget, int renderbuffer) { if (on()) org.lwjgl.opengles.GLES20.glFramebufferRenderbuffer(target, attachment, renderbuffertarget, renderbuffer); }
    @Implementation protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) { if (on()) org.lwjgl.opengles.GLES20.glFramebufferTexture2D(target, attachment, textarget, texture, level); }
    @Implementation protected static void glGenerateMipmap(int target) { if (on()) org.lwjgl.opengles.GLES20.glGenerateMipmap(target); }
    @Implementation protected static int glGetAttribLocation(int program, String name) { return on() ? org.lwjgl.opengles.GLES20.glGetAttribLocation(program, name) : -1; }
    @Implementation protected static int glGetError() { return on() ? org.lwjgl.opengles.GLES20.glGetError() : GL_NO_ERROR; }
    @Implementation protected static String glGetProgramInfoLog(int program) { return on() ? org.lwjgl.opengles.GLES20.glGetProgramInfoLog(program) : ""; }
    @Implementation protected static String glGetShaderInfoLog(int shader) { return on() ? org.lwjgl.opengles.GLES20.glGetShaderInfoLog(shader) : ""; }
    /**
     * Leaves GL_EXT_shader_framebuffer_fetch out of the extensions: the app draws brushes through
     * the maker's native renderer (librender, whose stand-in draws nothing) only where it is
     * offered, and through its own GL painter elsewhere.
     */
    @Implementation protected static String glGetString(int name) {
        if (!on()) return null;
        String value = org.lwjgl.opengles.GLES20.glGetString(name);
        return name == GL_EXTENSIONS && value != null ? value.replaceAll("GL_EXT_shader_framebuffer_fetch\\S*\\s?", "") : value;
    }
    @Implementation protected static int glGetUniformLocation(int program, String name) { return on() ? org.lwjgl.opengles.GLES20.glGetUniformLocation(program, name) : -1; }
    @Implementation protected static void glLinkProgram(int program) { if (on()) org.lwjgl.opengles.GLES20.glLinkProgram(program); }
    @Implementation protected static void glPixelStorei(int pname, int param) { if (on()) org.lwjgl.opengles.GLES20.glPixelStorei(pname, param); }
    @Implementation protected static void glRenderbufferStorage(int target, int internalformat, int width, int height) { if (on()) org.lwjgl.opengles.GLES20.glRenderbufferStorage(target, internalformat, width, height); }
    @Implementation protected static void glScissor(int x, int y, int width, int height) { if (on()) org.lwjgl.opengles.GLES20.glScissor(x, y, width, height); }
    @Implementation protected static void glShaderSource(int shader, String string) { if (on()) org.lwjgl.opengles.GLES20.glShaderSource(shader, string); }
    @Implementation protected static void glTexParameterf(int target, int pname, float param) { if (on()) org.lwjgl.opengles.GLES20.glTexParameterf(target, pname, param); }
    @Implementation protected static void glTexParameteri(int target, int pname, int param) { if (on()) org.lwjgl.opengles.GLES20.glTexParameteri(target, pname, param); }
    @Implementation protected static void glUniform1f(int location, float x) { if (on()) org.lwjgl.opengles.GLES20.glUniform1f(location, x); }
    @Implementation protected static void glUniform1i(int location, int x) { if (on()) org.lwjgl.opengles.GLES20.glUniform1i(location, x); }
    @Implementation protected static void glUniform2f(int location, float x, float y) { if (on()) org.lwjgl.opengles.GLES20.glUniform2f(location, x, y); }
    @Implementation protected static void glUniform3f(int location, float x, float y, float z) { if (on()) org.lwjgl.opengles.GLES20.glUniform3f(location, x, y, z); }
    @Implementation protected static void glUniform4f(int location, float x, float y, float z, float w) { if (on()) org.lwjgl.opengles.GLES20.glUniform4f(location, x, y, z, w); }
    @Implementation protected static void glUseProgram(int program) { if (on()) org.lwjgl.opengles.GLES20.glUseProgram(program); }
    @Implementation protected static void glVertexAttribPointer(int indx, int size, int type, boolean normalized, int stride, int offset) { if (on()) org.lwjgl.opengles.GLES20.glVertexAttribPointer(indx, size, type, normalized, stride, offset); }
    @Implementation protected static void glViewport(int x, int y, int width, int height) { if (on()) org.lwjgl.opengles.GLES20.glViewport(x, y, width, height); }

    // Calls that take arrays from an offset, or Buffers.

    @Implementation protected static void glGenBuffers(int n, int[] buffers, int offset) { for (int i = 0; i < n; i++) buffers[offset + i] = on() ? org.lwjgl.opengles.GLES20.glGenBuffers() : 0; }
    /**
     * Without a current context, this call and the gen calls just above and below fill every slot
     * with 0, where a device's no-op call leaves the array as it was.
     */
    @Implementation protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) { for (int i = 0; i < n; i++) framebuffers[offset + i] = on() ? org.lwjgl.opengles.GLES20.glGenFramebuffers() : 0; }
    @Implementation protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) { for (int i = 0; i < n; i++) renderbuffers[offset + i] = on() ? org.lwjgl.opengles.GLES20.glGenRenderbuffers() : 0; }
    @Implementation protected static void glGenTextures(int n, int[] textures, int offset) { for (int i = 0; i < n; i++) textures[offset + i] = on() ? org.lwjgl.opengles.GLES20.glGenTextures() : 0; }
    /**
     * Arrays.copyOfRange pads with zeros when offset + n runs past the array, so a short array
     * deletes fewer names (GL ignores name 0) instead of throwing IllegalArgumentException as
     * Android does.
     */
    @Implementation protected static void glDeleteBuffers(int n, int[] buffers, int offset) { if (on()) org.lwjgl.opengles.GLES20.glDeleteBuffers(Arrays.copyOfRange(buffers, offset, offset + n)); }
    @Implementation protected static void glDeleteFramebuffers(int n, int[] framebuffers, int offset) { if (on()) org.lwjgl.opengles.GLES20.glDeleteFramebuffers(Arrays.copyOfRange(framebuffers, offset, offset + n)); }
    @Implementation protected static void glDeleteRenderbuffers(int n, int[] renderbuffers, int offset) { if (on()) org.lwjgl.opengles.GLES20.glDeleteRenderbuffers(Arrays.copyOfRange(renderbuffers, offset, offset + n)); }
    @Implementation protected static void glDeleteTextures(int n, int[] textures, int offset) { if (on()) org.lwjgl.opengles.GLES20.glDeleteTextures(Arrays.copyOfRange(textures, offset, offset + n)); }

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (!on()) return;
        int[] values = new int[16];
        org.lwjgl.opengles.GLES20.glGetIntegerv(pname, values);
        // Reads into a 16-slot array and copies up to 16 values, clipped to the room after offset.
        // Slots past the pname's own count get 0, and a short array is filled only in part.
        // Android writes just the needed count and throws IllegalArgumentException when the room
        // is short.
        System.arraycopy(values, 0, params, offset, Math.min(values.length, params.length - offset));
    }

    @Implementation
    protected static String glGetActiveUniform(int program, int index, int[] size, int sizeOffset, int[] type, int typeOffset) {
        if (!on()) return "";
        java.nio.IntBuffer s = org.lwjgl.BufferUtils.createIntBuffer(1);
        java.nio.IntBuffer t = org.lwjgl.BufferUtils.createIntBuffer(1);
        String name = org.lwjgl.opengles.GLES20.glGetActiveUniform(program, index, s, t);
        size[sizeOffset] = s.get(0);
        type[typeOffset] = t.get(0);
        return name;
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
        // Without a current context this and glGetShaderiv write 0, where a device's no-op call
        // leaves params unchanged.
        params[offset] = on() ? org.lwjgl.opengles.GLES20.glGetProgrami(program, pname) : 0;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
        params[offset] = on() ? org.lwjgl.opengles.GLES20.glGetShaderi(shader, pname) : 0;
    }

    /**
     * copyOfRange pads with zeros when the array holds fewer values from offset than count needs,
     * so a short array uploads zeros here and in the vector and matrix calls below, where Android
     * throws IllegalArgumentException.
     */
    @Implementation protected static void glUniform1fv(int location, int count, float[] v, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniform1fv(location, Arrays.copyOfRange(v, offset, offset + count)); }
    @Implementation protected static void glUniform2fv(int location, int count, float[] v, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniform2fv(location, Arrays.copyOfRange(v, offset, offset + 2 * count)); }
    @Implementation protected static void glUniform3fv(int location, int count, float[] v, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniform3fv(location, Arrays.copyOfRange(v, offset, offset + 3 * count)); }
    @Implementation protected static void glUniform4fv(int location, int count, float[] v, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniform4fv(location, Arrays.copyOfRange(v, offset, offset + 4 * count)); }
    @Implementation protected static void glUniform1iv(int location, int count, int[] v, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniform1iv(location, Arrays.copyOfRange(v, offset, offset + count)); }
    @Implementation protected static void glUniformMatrix2fv(int location, int count, boolean transpose, float[] value, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniformMatrix2fv(location, transpose, Arrays.copyOfRange(value, offset, offset + 4 * count)); }
    @Implementation protected static void glUniformMatrix3fv(int location, int count, boolean transpose, float[] value, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniformMatrix3fv(location, transpose, Arrays.copyOfRange(value, offset, offset + 9 * count)); }
    @Implementation protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) { if (on()) org.lwjgl.opengles.GLES20.glUniformMatrix4fv(location, transpose, Arrays.copyOfRange(value, offset, offset + 16 * count)); }

    @Implementation
    protected static void glBufferData(int target, int size, Buffer data, int usage) {
        if (!on()) return;
        if (data == null) {
            org.lwjgl.opengles.GLES20.glBufferData(target, (long) size, usage);
        } else {
            org.lwjgl.opengles.GLES20.glBufferData(target, (ByteBuffer) Mesa.direct(data).limit(size), usage);
        }
    }

    @Implementation
    protected static void glBufferSubData(int target, int offset, int size, Buffer data) {
        if (on()) org.lwjgl.opengles.GLES20.glBufferSubData(target, offset, (ByteBuffer) Mesa.direct(data).limit(size));
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, Buffer pixels) {
        if (on()) org.lwjgl.opengles.GLES20.glTexImage2D(target, level, internalformat, width, height, border, format, type, Mesa.direct(pixels));
    }

    @Implementation
    protected static void glTexSubImage2D(int target, int level, int xoffset, int yoffset, int width, int height, int format, int type, Buffer pixels) {
        if (on()) org.lwjgl.opengles.GLES20.glTexSubImage2D(target, level, xoffset, yoffset, width, height, format, type, Mesa.direct(pixels));
    }

    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        if (!on()) return;
        ByteBuffer target = Mesa.direct(pixels);
        org.lwjgl.opengles.GLES20.glReadPixels(x, y, width, height, format, type, target);
        Mesa.copyBack(target, pixels);
    }
}
