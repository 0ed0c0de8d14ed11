/*
 * Loads the model bytes from the app asset "blobs/sky.blob", hands the buffer to CppUtils.db, and
 * returns that same buffer. createInterpreter is separate: it wraps whatever buffer it is given in
 * a TensorFlow Lite Interpreter using the caller's options, so the two calls can be made in
 * sequence.
 */
package com.dravelin.libSkyReplacement.nn

import android.content.Context
import com.dravelin.common.nn.utils.Assets
import com.dravelin.libUtil.cpp.CppUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.ByteBuffer
import javax.inject.Inject
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.InterpreterApi

/**
 * Creates an interpreter for a pre-trained sky segmentation network.
 */
class DefaultNeuralNetFactory @Inject constructor(
    @ApplicationContext private val context: Context
) : NeuralNetFactory {

    override fun getModelBuffer(): ByteBuffer {
        val assetName = "blobs/sky.blob"
        val netBinary = Assets.loadByteBuffer(context.assets, assetName)
        CppUtils.db(netBinary)
        return netBinary
    }

    override fun createInterpreter(binary: ByteBuffer, options: Interpreter.Options):
            InterpreterApi {
        return Interpreter(binary, options)
    }
}
