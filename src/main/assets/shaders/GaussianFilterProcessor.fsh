// One pass (horizontal or vertical) of a gaussian blur of @NUMBER_OF_TAPS@ taps, one texel apart.
precision highp float;
uniform sampler2D processedTexture;
uniform float texelWidthOffset;
uniform float texelHeightOffset;
// 2 * sigma^2, sigma in texture coordinates.
uniform float expDenominator;
varying highp vec2 vTexcoord;

const int numberOfTaps = @NUMBER_OF_TAPS@;

void main() {
    vec2 texel = vec2(texelWidthOffset, texelHeightOffset);
    vec4 sum = vec4(0.0);
    float weights = 0.0;
    for (int i = 0; i < numberOfTaps; i++) {
        vec2 offset = texel * float(i - (numberOfTaps - 1) / 2);
        float weight = exp(-dot(offset, offset) / expDenominator);
        sum += texture2D(processedTexture, vTexcoord + offset) * weight;
        weights += weight;
    }
    gl_FragColor = sum / weights;
}
