precision mediump float;
varying highp vec2 vTexcoord;
varying highp vec2 vMaskTexcoord;
uniform sampler2D texture;
// A segmentation mask: the region under its white part is tinted with the highlight colour.
uniform sampler2D maskTexture;
uniform vec4 highlight;
uniform float intensity;

void main() {
    vec4 color = texture2D(texture, vTexcoord);
    float amount = texture2D(maskTexture, vMaskTexcoord).r * intensity * highlight.a;
    gl_FragColor = vec4(mix(color.rgb, highlight.rgb * color.a, amount), color.a);
}
