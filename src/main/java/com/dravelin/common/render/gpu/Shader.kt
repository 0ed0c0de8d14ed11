package com.dravelin.common.render.gpu

import android.opengl.GLES20
import com.dravelin.common.render.DisposableResource

/**
 * A linked GL program built from vertex and fragment source. Uniforms and vertex attributes are
 * found by name.
 */
class Shader(vertexShader: String, fragmentShader: String) : DisposableResource {

    @JvmField
    val program: Int

    private val uniformLocations = HashMap<String, Int>()

    init {
        val vertex = compile(GLES20.GL_VERTEX_SHADER, vertexShader)
        val fragment = try {
            compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
        } catch (e: RuntimeException) {
            GLES20.glDeleteShader(vertex)
            throw e
        }
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vertex)
        GLES20.glAttachShader(program, fragment)
        GLES20.glLinkProgram(program)
        GLES20.glDeleteShader(vertex)
        GLES20.glDeleteShader(fragment)
        val status = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
        if (program != 0 && status[0] == 0) {
            val log = GLES20.glGetProgramInfoLog(program)
            GLES20.glDeleteProgram(program)
            throw IllegalStateException("Shader program failed to link: $log")
        }
    }

    /** A sampler or value uniform of this program, by name. */
    data class Uniform(val name: String)

    fun use() = GLES20.glUseProgram(program)

    /** Adds the names of the program's active uniforms of the given GL type (e.g. GL_SAMPLER_2D). */
    fun collectUniformNames(names: MutableList<String>, type: Int) {
        val count = IntArray(1)
        GLES20.glGetProgramiv(program, GLES20.GL_ACTIVE_UNIFORMS, count, 0)
        val size = IntArray(1)
        val uniformType = IntArray(1)
        for (i in 0 until count[0]) {
            val name = GLES20.glGetActiveUniform(program, i, size, 0, uniformType, 0)
            if (uniformType[0] == type) names += name
        }
    }

    fun uniformLocation(name: String): Int =
        uniformLocations.getOrPut(name) { GLES20.glGetUniformLocation(program, name) }

    fun attributeLocation(name: String): Int = GLES20.glGetAttribLocation(program, name)

    /**
     * Sets a uniform of this program (making it the one in use) from a Kotlin or Java value: Float, Double, Int,
     * Boolean, Vector2..4, Matrix3f, Matrix4f or a FloatArray of 1 to 4, 9 or 16 values. Names
     * the program lacks are skipped, as GL does.
     */
    fun setUniform(name: String, value: Any?) {
        val location = uniformLocation(name)
        if (location < 0 || value == null) return
        use()
        when (value) {
            is Float -> GLES20.glUniform1f(location, value)
            is Double -> GLES20.glUniform1f(location, value.toFloat())
            is Int -> GLES20.glUniform1i(location, value)
            is Boolean -> GLES20.glUniform1i(location, if (value) 1 else 0)
            is Vector2 -> GLES20.glUniform2f(location, value.x, value.y)
            is Vector3 -> GLES20.glUniform3f(location, value.x, value.y, value.z)
            is Vector4 -> GLES20.glUniform4f(location, value.x, value.y, value.z, value.w)
            is Matrix4f -> GLES20.glUniformMatrix4fv(location, 1, false, value.values, 0)
            is Matrix3f -> GLES20.glUniformMatrix3fv(location, 1, false, value.values, 0)
            is FloatArray -> when (value.size) {
                1 -> GLES20.glUniform1fv(location, 1, value, 0)
                2 -> GLES20.glUniform2fv(location, 1, value, 0)
                3 -> GLES20.glUniform3fv(location, 1, value, 0)
                4 -> GLES20.glUniform4fv(location, 1, value, 0)
                9 -> GLES20.glUniformMatrix3fv(location, 1, false, value, 0)
                16 -> GLES20.glUniformMatrix4fv(location, 1, false, value, 0)
                else -> GLES20.glUniform1fv(location, value.size, value, 0)
            }
            else -> throw IllegalArgumentException("Unsupported uniform $name: ${value.javaClass}")
        }
    }

    override fun dispose() {
        GLES20.glDeleteProgram(program)
    }

    private fun compile(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val status = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
        if (shader != 0 && status[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw IllegalStateException("Shader failed to compile: $log")
        }
        return shader
    }
}
