attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 textureTransform;
uniform mat4 maskTextureTransform;
varying highp vec2 vTexcoord;
varying highp vec2 vMaskTexcoord;

void main() {
    gl_Position = position;
    vTexcoord = (textureTransform * vec4(texcoord, 0.0, 1.0)).xy;
    vMaskTexcoord = (maskTextureTransform * vec4(texcoord, 0.0, 1.0)).xy;
}
