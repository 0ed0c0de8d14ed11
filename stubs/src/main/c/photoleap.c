/*
 * Stand-in for the maker's libphotoleap.so (com.dravelin.libUtil.cpp.CppUtils). Its checks stay
 * in force: the integrity check (glLog) passes nothing, there is no purchase-verification secret
 * (zl), and db decodes nothing.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_dravelin_libUtil_cpp_CppUtils_zl(JNIEnv *env, jclass cls) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_dravelin_libUtil_cpp_CppUtils_db(JNIEnv *env, jclass cls, jobject buffer) {
}

JNIEXPORT jstring JNICALL Java_com_dravelin_libUtil_cpp_CppUtils_glLog(JNIEnv *env, jclass cls, jstring msg) {
    return NULL;
}
