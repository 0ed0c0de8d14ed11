attribute vec4 position;
attribute vec2 texcoord;
// The front layer's quad is placed by model, then projection; the back (the canvas so far) is
// read where the quad lands.
uniform mat4 projection;
uniform mat4 model;
uniform mat4 frontTextureTransform;
uniform mat4 backTextureTransform;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;

void main() {
    gl_Position = projection * model * position;
    vFrontTexcoord = (frontTextureTransform * vec4(texcoord, 0.0, 1.0)).xy;
    vec2 screen = gl_Position.xy / gl_Position.w * 0.5 + 0.5;
    vBackTexcoord = (backTextureTransform * vec4(screen, 0.0, 1.0)).xy;
}
