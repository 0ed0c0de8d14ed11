// The front layer's quad (model, in canvas units) placed on the canvas (projection); the back
// texture and the mask cover the whole target, so they are sampled where the fragment lands.
attribute vec4 position;
attribute vec2 texcoord;
uniform mat4 projection;
uniform mat4 model;
uniform mat4 frontTextureTransform;
uniform mat4 backTextureTransform;
uniform mat4 maskTextureTransform;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;
varying highp vec2 vMaskTexcoord;

void main() {
    gl_Position = projection * model * position;
    vec2 onTarget = gl_Position.xy / gl_Position.w * 0.5 + 0.5;
    vFrontTexcoord = (frontTextureTransform * vec4(texcoord, 0.0, 1.0)).xy;
    vBackTexcoord = (backTextureTransform * vec4(onTarget, 0.0, 1.0)).xy;
    vMaskTexcoord = (maskTextureTransform * vec4(onTarget, 0.0, 1.0)).xy;
}
