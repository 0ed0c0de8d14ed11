precision mediump float;
varying highp vec2 vTexcoord;
uniform sampler2D maskTexture;
// Brush strokes over the mask: a stroke's grey level (white restores, black erases) replaces the
// mask where the stroke covers it.
uniform sampler2D brushTexture;

void main() {
    float mask = texture2D(maskTexture, vTexcoord).r;
    vec4 brush = texture2D(brushTexture, vTexcoord);
    float painted = brush.a > 0.0 ? brush.r / brush.a : 0.0;
    float value = mix(mask, painted, brush.a);
    gl_FragColor = vec4(vec3(value), 1.0);
}
