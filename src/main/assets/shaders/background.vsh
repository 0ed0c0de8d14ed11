attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 frontTextureTransform;
uniform mat4 backTextureTransform;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;

void main() {
    gl_Position = position;
    vFrontTexcoord = (frontTextureTransform * vec4(texcoord, 0.0, 1.0)).xy;
    vBackTexcoord = (backTextureTransform * vec4(texcoord, 0.0, 1.0)).xy;
}
