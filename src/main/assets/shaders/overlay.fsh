// A selected layer's frame: an outline along its edges and a handle at each corner, sizes in view
// pixels; inside the frame what lies below shows through.
#extension GL_OES_standard_derivatives : enable
precision highp float;
varying highp vec2 vTexcoord;
uniform vec2 transformerSize;
uniform vec2 outlineSize;
uniform vec4 transformerColor;
uniform vec4 outlineColor;
// How round the handles' corners are, 0 square to 1 fully round.
uniform float cornerRoundness;

void main() {
    vec2 fromEdge = min(vTexcoord, 1.0 - vTexcoord) / fwidth(vTexcoord);
    float radius = cornerRoundness * 0.5 * min(transformerSize.x, transformerSize.y);
    vec2 q = abs(fromEdge - transformerSize * 0.5) - (transformerSize * 0.5 - radius);
    if (length(max(q, 0.0)) + min(max(q.x, q.y), 0.0) <= radius) {
        gl_FragColor = transformerColor;
    } else if (fromEdge.x < outlineSize.x || fromEdge.y < outlineSize.y) {
        gl_FragColor = outlineColor;
    } else {
        gl_FragColor = vec4(0.0);
    }
}
