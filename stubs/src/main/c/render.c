/*
 * Stand-in for the maker's native brush renderer, librender.so (the JNI methods of
 * com.dravelin.common.render.painter and com.dravelin.common.render.utils, DVN*). It keeps the
 * brush model, render model and canvas-interaction state that the Java side reads back, and
 * reports the area a stroke covers; it draws no brush texture (the renderer is not rebuilt).
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <stdint.h>

typedef struct {
    float r, g, b;
    int blendingMode;
    double edgeAvoidance, flow;
} BrushModel;

typedef struct {
    float brushSize;
    int splineType;
    jboolean strokeCompletionRequired;
    float sourceOffsetX, sourceOffsetY;
    jboolean autoRotation;
    float *rects;
    int rectCount;
} State;

typedef struct {
    BrushModel model;
    float targetToSceneScale;
} RenderModel;

#define P(x) ((void *) (intptr_t) (x))
#define H(x) ((jlong) (intptr_t) (x))

/* DVNGLRendererFactory */

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_painter_DVNGLRendererFactory_nativeCreate(
        JNIEnv *env, jclass cls, jint shader, jfloat width, jfloat height) {
    float *renderer = malloc(3 * sizeof(float));
    renderer[0] = (float) shader;
    renderer[1] = width;
    renderer[2] = height;
    return H(renderer);
}

JNIEXPORT jstring JNICALL Java_com_dravelin_common_render_painter_DVNGLRendererFactory_glLog(
        JNIEnv *env, jclass cls, jobject context, jstring path) {
    return NULL;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_painter_DVNGLRendererFactory_nativeDelete(
        JNIEnv *env, jclass cls, jlong handle) {
    free(P(handle));
}

/* DVNBrushModel */

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeCreate(JNIEnv *env, jclass cls) {
    BrushModel *model = calloc(1, sizeof(BrushModel));
    model->r = model->g = model->b = 1.0f;
    model->flow = 1.0;
    return H(model);
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeDelete(JNIEnv *env, jclass cls, jlong h) {
    free(P(h));
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeSetColor(
        JNIEnv *env, jclass cls, jlong h, jfloat r, jfloat g, jfloat b) {
    BrushModel *model = P(h);
    model->r = r;
    model->g = g;
    model->b = b;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeSetBlendingMode(
        JNIEnv *env, jclass cls, jlong h, jint mode) {
    ((BrushModel *) P(h))->blendingMode = mode;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeSetUrl(
        JNIEnv *env, jclass cls, jlong h, jint type, jstring url) {
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeSetEdgeAvoidance(
        JNIEnv *env, jclass cls, jlong h, jdouble value) {
    ((BrushModel *) P(h))->edgeAvoidance = value;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeSetFlow(
        JNIEnv *env, jclass cls, jlong h, jdouble value) {
    ((BrushModel *) P(h))->flow = value;
}

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushModel_nativeCopy(JNIEnv *env, jclass cls, jlong h) {
    BrushModel *copy = malloc(sizeof(BrushModel));
    memcpy(copy, P(h), sizeof(BrushModel));
    return H(copy);
}

/* DVNBrushRenderModel */

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushRenderModel_constructNew(
        JNIEnv *env, jclass cls, jlong brushModel, jint location, jint format, jboolean singleChannel,
        jboolean nonPremultiplied, jboolean bytePrecision, jfloat scale, jfloatArray triangles) {
    RenderModel *model = calloc(1, sizeof(RenderModel));
    if (brushModel) memcpy(&model->model, P(brushModel), sizeof(BrushModel));
    model->targetToSceneScale = scale;
    return H(model);
}

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushRenderModel_nativeGetBrushModelCopy(
        JNIEnv *env, jclass cls, jlong h) {
    BrushModel *copy = malloc(sizeof(BrushModel));
    memcpy(copy, &((RenderModel *) P(h))->model, sizeof(BrushModel));
    return H(copy);
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushRenderModel_nativeDelete(JNIEnv *env, jclass cls, jlong h) {
    free(P(h));
}

/* DVNBrushCanvasInteractionState */

static State *newState(void) {
    return calloc(1, sizeof(State));
}

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_constructNew(
        JNIEnv *env, jclass cls, jfloat brushSize, jint splineType, jboolean completion, jfloat offsetX,
        jfloat offsetY, jboolean autoRotation, jfloatArray triangles) {
    State *state = newState();
    state->brushSize = brushSize;
    state->splineType = splineType;
    state->strokeCompletionRequired = completion;
    state->sourceOffsetX = offsetX;
    state->sourceOffsetY = offsetY;
    state->autoRotation = autoRotation;
    return H(state);
}

static State *copyState(State *from) {
    State *state = newState();
    if (from) {
        memcpy(state, from, sizeof(State));
        state->rects = NULL;
        state->rectCount = 0;
    }
    return state;
}

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_constructCopy(
        JNIEnv *env, jclass cls, jlong h) {
    return H(copyState(P(h)));
}

JNIEXPORT jfloatArray JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_getAffectedRects(
        JNIEnv *env, jclass cls, jlong h) {
    State *state = P(h);
    jfloatArray rects = (*env)->NewFloatArray(env, state->rectCount * 4);
    if (state->rectCount) (*env)->SetFloatArrayRegion(env, rects, 0, state->rectCount * 4, state->rects);
    return rects;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_nativeDelete(
        JNIEnv *env, jclass cls, jlong h) {
    State *state = P(h);
    if (state) free(state->rects);
    free(state);
}

JNIEXPORT jint JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_nativeGetSplineType(
        JNIEnv *env, jclass cls, jlong h) {
    return ((State *) P(h))->splineType;
}

JNIEXPORT jboolean JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_nativeIsStrokeCompletionRequired(
        JNIEnv *env, jclass cls, jlong h) {
    return ((State *) P(h))->strokeCompletionRequired;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_nativeSetSplineType(
        JNIEnv *env, jclass cls, jlong h, jint type) {
    ((State *) P(h))->splineType = type;
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_utils_DVNBrushCanvasInteractionState_nativeSetStrokeCompletionRequired(
        JNIEnv *env, jclass cls, jlong h, jboolean required) {
    ((State *) P(h))->strokeCompletionRequired = required;
}

/* DVNSplineRenderer (a Kotlin object: instance methods) */

JNIEXPORT jlong JNICALL Java_com_dravelin_common_render_painter_DVNSplineRenderer_nativeDrawWithState(
        JNIEnv *env, jobject self, jobjectArray textureNames, jintArray textureIds, jlong textureManager,
        jobjectArray fboNames, jintArray fboIds, jintArray fboTextureIds, jint width, jint height, jlong brushModel,
        jlong stateHandle, jobjectArray oldPoints, jobjectArray points) {
    State *state = copyState(P(stateHandle));
    jfloatArray xs = (*env)->GetObjectArrayElement(env, points, 0);
    jfloatArray ys = (*env)->GetObjectArrayElement(env, points, 1);
    jsize n = (*env)->GetArrayLength(env, xs);
    if (n > 0) {
        /* The area the stroke covers: the points' bounds, widened by half the brush size. */
        jfloat *x = (*env)->GetFloatArrayElements(env, xs, NULL);
        jfloat *y = (*env)->GetFloatArrayElements(env, ys, NULL);
        float left = x[0], right = x[0], top = y[0], bottom = y[0], r = state->brushSize / 2;
        for (jsize i = 1; i < n; i++) {
            if (x[i] < left) left = x[i];
            if (x[i] > right) right = x[i];
            if (y[i] < top) top = y[i];
            if (y[i] > bottom) bottom = y[i];
        }
        state->rects = malloc(4 * sizeof(float));
        state->rects[0] = left - r;
        state->rects[1] = right + r;
        state->rects[2] = top - r;
        state->rects[3] = bottom + r;
        state->rectCount = 1;
        (*env)->ReleaseFloatArrayElements(env, xs, x, JNI_ABORT);
        (*env)->ReleaseFloatArrayElements(env, ys, y, JNI_ABORT);
    }
    return H(state);
}

JNIEXPORT void JNICALL Java_com_dravelin_common_render_painter_DVNSplineRenderer_nativeEndStrokeWithState(
        JNIEnv *env, jobject self, jlong textureManager, jobjectArray fboNames, jintArray fboIds,
        jintArray fboTextureIds, jint width, jint height, jlong stateHandle) {
}
