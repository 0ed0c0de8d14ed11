attribute vec4 aPosition;
attribute vec2 aTexCoord;
uniform mat4 uRenderTransform;
uniform mat4 uTextureTransform;
varying highp vec2 vTexCoord;

void main() {
    gl_Position = uRenderTransform * aPosition;
    vTexCoord = (uTextureTransform * vec4(aTexCoord, 0.0, 1.0)).xy;
}
