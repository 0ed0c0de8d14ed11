/*
 * Stand-in for the maker's libtech_transfer_color_transfer.so: ColorTransferProcessor's native
 * _generateLUT is handed to stubs.natives.ColorTransfer, which builds the table with OpenCV.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_dravelin_tech_1transfer_color_1transfer_ColorTransferProcessor__1generateLUT(
        JNIEnv *env, jclass cls, jlong input, jlong reference, jfloat lumaStrength, jint tileRows, jint tileCols,
        jlong lut) {
    jclass impl = (*env)->FindClass(env, "stubs/natives/ColorTransfer");
    if (!impl) return;
    jmethodID generate = (*env)->GetStaticMethodID(env, impl, "generateLut", "(JJFIIJ)V");
    if (!generate) return;
    (*env)->CallStaticVoidMethod(env, impl, generate, input, reference, lumaStrength, tileRows, tileCols, lut);
}
