precision mediump float;
varying highp vec2 vTexcoord;
uniform sampler2D texture;
// White keeps the input, black cuts it out; invertMask swaps the two.
uniform sampler2D maskTexture;
uniform float feather;
uniform int invertMask;
uniform vec2 offset;

void main() {
    float keep = texture2D(maskTexture, vTexcoord + offset).r;
    if (invertMask == 1) {
        keep = 1.0 - keep;
    }
    if (feather > 0.0) {
        keep = smoothstep(0.5 - feather * 0.5, 0.5 + feather * 0.5, keep);
    }
    gl_FragColor = texture2D(texture, vTexcoord) * keep;
}
