/*
 * Prepares GPU resources for a face-mesh reshaping pass from a FaceModelConfiguration: a mesh
 * shader pair, the index data as a static element buffer, the landmark floats as a vertex stream
 * and a dynamic position buffer, all tied into one DynamicDrawer. Every GPU object made here joins
 * one composite disposable, so dispose releases them together. ReshapeFeatureSurfaceIndices reads
 * chosen vertices from a packed xyz float buffer and reduces a feature to a named center and plane
 * size.
 */
package com.dravelin.common.video_engine.drawers

import android.opengl.GLES20.GL_DYNAMIC_DRAW
import android.opengl.GLES20.GL_ELEMENT_ARRAY_BUFFER
import android.opengl.GLES20.GL_STATIC_DRAW
import android.util.Pair
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.RenderCompositeDisposable
import com.dravelin.common.render.gpu.Buffer
import com.dravelin.common.render.gpu.DynamicDrawer
import com.dravelin.common.render.gpu.GpuStruct
import com.dravelin.common.render.gpu.GpuStructField
import com.dravelin.common.render.gpu.Shader
import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.gpu.Vector3
import com.dravelin.common.video_engine.utils.ShaderLoader
import com.dravelin.common.video_engine.utils.setData
import java.nio.ByteBuffer
import kotlin.math.abs

class ReshapeProcessor (reshapeConfiguration: FaceModelConfiguration) : DisposableResource {

    companion object {
        /**
         * Mesh vertex indices outlining each reshapeable facial feature.
         */
        object ReshapeFaceModelInfo {
            /**
             * Each entry gives the center, left, right, top and bottom vertex indices in
             * constructor order; they count vertices, not floats.
             */
            val leftEyebrowIndices = ReshapeFeatureSurfaceIndices(479, 147, 199, 1769, 1267)
            val rightEyebrowIndices = ReshapeFeatureSurfaceIndices(4467, 4202, 4014, 6045, 6048)
            val noseIndices = ReshapeFeatureSurfaceIndices(3897, 985, 5737, 3943, 3906)
            val mouthIndices = ReshapeFeatureSurfaceIndices(3902, 3031, 3998, 3937, 3968)
            val jawIndices = ReshapeFeatureSurfaceIndices(3952, 1624, 5979, 3897, 3954)
            val cheekIndices = ReshapeFeatureSurfaceIndices(3921, 881, 4961, 3910, 3935)
            val foreheadIndices = ReshapeFeatureSurfaceIndices(747, 754, 727, 2294, 369)
            val chinIndices = ReshapeFeatureSurfaceIndices(3862, 3842, 3869, 5508, 3484)
        }
    }

    data class ReshapeFeatureSurfaceIndices(
        val center: Int,
        val leftEdge: Int,
        val rightEdge: Int,
        val topEdge: Int,
        val bottomEdge: Int
    ) {
        /**
         * The float view starts at the byte buffer's current position and keeps its byte order,
         * and the absolute get leaves that position unchanged; index 2 reads floats 6, 7 and 8,
         * and an index past the limit throws IndexOutOfBoundsException.
         */
        fun vertexAt(index: Int, buffer: ByteBuffer): Vector3 {
            val floatBuffer = buffer.asFloatBuffer()
            val vertexIndex = 3 * index

            val x = floatBuffer.get(vertexIndex)
            val y = floatBuffer.get(vertexIndex + 1)
            val z = floatBuffer.get(vertexIndex + 2)

            return Vector3(x, y, z)
        }

        fun featureEntries(featureName: String, vertexBuffer: ByteBuffer): List<Pair<String, Any>> {
            val center = vertexAt(center, vertexBuffer)

            val leftEdge = vertexAt(leftEdge, vertexBuffer)
            val rightEdge = vertexAt(rightEdge, vertexBuffer)
            val topEdge = vertexAt(topEdge, vertexBuffer)
            val bottomEdge = vertexAt(bottomEdge, vertexBuffer)

            val width = abs(rightEdge.x - leftEdge.x)
            val height = abs(topEdge.y - bottomEdge.y)

            return listOf(
                Pair(featureName + "Center", center),
                Pair(featureName + "PlaneSize", Vector2(width, height))
            )
        }
    }

    private val configuration: FaceModelConfiguration = reshapeConfiguration

    private val disposables = RenderCompositeDisposable()

    private val vertexData: ByteBuffer

    private var indexData: ByteBuffer

    private val position: Buffer

    init {
        val program = Shader(
            ShaderLoader.loadShaderOrThrow("FTVReshapeMeshShader.vsh"),
            ShaderLoader.loadShaderOrThrow("FTVReshapeMeshShader.fsh")
        )

        vertexData = configuration.vertexBuffer
        indexData = configuration.indexBuffer

        // Each buffer joins disposables as soon as it exists, so dispose covers it.
        position = Buffer.createArrayBuffer(GL_DYNAMIC_DRAW)
        disposables.addDisposable(position)

        val indexBuffer = Buffer(GL_ELEMENT_ARRAY_BUFFER, GL_STATIC_DRAW)
        disposables.addDisposable(indexBuffer)
        indexBuffer.setData(indexData)

        val landmarks = Buffer.createArrayBuffer(GL_DYNAMIC_DRAW)
        disposables.addDisposable(landmarks)
        landmarks.setData(*configuration.landmarks)

        // Three components per vertex, the same xyz stride that vertexAt assumes; the freeze mask
        // below has one.
        val positionAttr = GpuStruct(
            "positions", listOf(
                GpuStructField("position", 3, false)
            )
        )

        val eyebrowsFreezeMask = GpuStruct(
            "eyebrowsFreezeMask", listOf(
                GpuStructField("eyebrowsFreezeMask", 1, false)
            )
        )

        // Layouts and buffers are listed in matching order: positions with the position buffer,
        // the freeze mask with the landmark buffer.
        val mesh = DynamicDrawer(
            program, listOf(positionAttr, eyebrowsFreezeMask),
            listOf(position, landmarks)
        )
        disposables.addDisposable(mesh)
    }

    override fun dispose() {
        disposables.dispose()
    }


}
