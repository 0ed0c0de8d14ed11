precision highp float;
varying highp vec2 vTexcoord;
uniform sampler2D texture;
// The input's smoothed version from the adjust preprocessor; the fix scales it and keeps the
// input's detail on top.
uniform sampler2D detailsTexture;
// Per-channel scales that pull each channel's mean to the overall brightness (grey world).
uniform vec3 magicFixRGBScaleVector;
uniform float magicFixScale;

void main() {
    vec4 source = texture2D(texture, vTexcoord);
    vec3 color = source.a > 0.0 ? source.rgb / source.a : vec3(0.0);
    vec3 base = texture2D(detailsTexture, vTexcoord).rgb;
    vec3 fixedColor = clamp(base * magicFixRGBScaleVector + (color - base), 0.0, 1.0);
    gl_FragColor = vec4(mix(color, fixedColor, magicFixScale) * source.a, source.a);
}
