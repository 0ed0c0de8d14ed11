attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 textureTransform;
varying highp vec2 vTexcoord;

void main() {
    gl_Position = position;
    vTexcoord = (textureTransform * vec4(texcoord, 0.0, 1.0)).xy;
}
