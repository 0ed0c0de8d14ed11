/*
 * Stand-in for the app's bundled libopencv_java4.so (OpenCV's Java bindings for Android).
 * Loading it loads the desktop build of the same org.opencv API (org.bytedeco:opencv, served),
 * through JavaCPP's Loader, for the class loader that asked for "opencv_java4".
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) {
        return JNI_ERR;
    }
    jclass loader = (*env)->FindClass(env, "org/bytedeco/javacpp/Loader");
    jclass opencv = loader ? (*env)->FindClass(env, "org/bytedeco/opencv/opencv_java") : NULL;
    if (opencv) {
        jmethodID load = (*env)->GetStaticMethodID(env, loader, "load", "(Ljava/lang/Class;)Ljava/lang/String;");
        (*env)->CallStaticObjectMethod(env, loader, load, opencv);
    }
    return JNI_VERSION_1_6;
}
