precision mediump float;
varying highp vec2 vTexcoord;
uniform sampler2D maskTexture;
// Brush strokes over the mask: a stroke's red level (red restores, green or black erases) replaces
// the mask wherever the stroke covers it, however thinly (LayerBrushUseCase paints at half opacity).
uniform sampler2D brushTexture;

void main() {
    float mask = texture2D(maskTexture, vTexcoord).r;
    vec4 brush = texture2D(brushTexture, vTexcoord);
    float value = brush.a > 0.0 ? brush.r / brush.a : mask;
    gl_FragColor = vec4(vec3(value), 1.0);
}
