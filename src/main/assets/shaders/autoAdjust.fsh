precision highp float;
varying highp vec2 vTexcoord;
uniform sampler2D texture;
// From the adjust preprocessor: the input's locally equalised luminance, in red.
uniform sampler2D detailsTexture;
// Per-channel scales that pull each channel's mean to the overall brightness (grey world).
uniform vec3 magicFixRGBScaleVector;
uniform float magicFixScale;

void main() {
    vec4 source = texture2D(texture, vTexcoord);
    vec3 color = source.a > 0.0 ? source.rgb / source.a : vec3(0.0);
    // The colour cast is balanced away and the luminance takes the equalised one.
    vec3 balanced = clamp(color * magicFixRGBScaleVector, 0.0, 1.0);
    float equalised = texture2D(detailsTexture, vTexcoord).r;
    vec3 fixedColor = clamp(balanced + (equalised - dot(balanced, vec3(0.299, 0.587, 0.114))), 0.0, 1.0);
    gl_FragColor = vec4(mix(color, fixedColor, magicFixScale) * source.a, source.a);
}
