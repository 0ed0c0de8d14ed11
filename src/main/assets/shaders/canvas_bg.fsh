// The canvas behind transparent layers: a checkerboard in two colours inside the canvas bounds.
precision highp float;
varying highp vec2 vTexcoord;
// The canvas in the view, as fractions of the view from its top-left corner: left, top, right, bottom.
uniform vec4 bounds;
// The view's width over its height, so that the squares stay square.
uniform float ratio;
uniform vec4 patternColor;
uniform vec4 patternColor2;

const float squaresAcrossHeight = 40.0;

void main() {
    vec2 position = vec2(vTexcoord.x, 1.0 - vTexcoord.y);
    if (position.x < bounds.x || position.x > bounds.z || position.y < bounds.y || position.y > bounds.w) {
        gl_FragColor = vec4(0.0);
        return;
    }
    vec2 square = floor((position - bounds.xy) * vec2(ratio, 1.0) * squaresAcrossHeight);
    gl_FragColor = mod(square.x + square.y, 2.0) < 1.0 ? patternColor : patternColor2;
}
