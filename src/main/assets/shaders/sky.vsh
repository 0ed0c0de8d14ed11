attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 textureTransform;
// The image, and the layer's own coordinates, in which the sky mask and the sky lie.
varying highp vec2 vTexcoord;
varying highp vec2 vLayer;

void main() {
    gl_Position = position;
    vTexcoord = (textureTransform * vec4(texcoord, 0.0, 1.0)).xy;
    vLayer = texcoord;
}
