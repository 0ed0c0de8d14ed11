attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 projection;
uniform mat4 modelview;
uniform mat4 textureTransform;
varying highp vec2 vTexcoord;

void main() {
    gl_Position = projection * modelview * position;
    vTexcoord = (textureTransform * vec4(texcoord, 0.0, 1.0)).xy;
}
