#extension GL_OES_EGL_image_external : enable
precision mediump float;
varying highp vec2 vTexCoord;
#ifdef GL_OES_EGL_image_external
uniform samplerExternalOES uTexture;
#else
uniform sampler2D uTexture;
#endif

void main() {
    gl_FragColor = texture2D(uTexture, vTexCoord);
}
