// The layer (premultiplied, transparent where it was cut out) over the new background.
precision highp float;
uniform sampler2D frontTexture;
uniform sampler2D backTexture;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;

void main() {
    vec4 front = texture2D(frontTexture, vFrontTexcoord);
    gl_FragColor = front + texture2D(backTexture, vBackTexcoord) * (1.0 - front.a);
}
