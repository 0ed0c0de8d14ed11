// One pass (horizontal or vertical) of a bilateral filter: neighbours are weighted by their
// distance (in texels) and by how far their colour is from the centre's (rangeSigma).
precision highp float;
uniform sampler2D processedTexture;
uniform float texelWidthOffset;
uniform float texelHeightOffset;
uniform float rangeSigma;
varying highp vec2 vTexcoord;

const int radius = 4;
const float spatialSigma = 2.0;

void main() {
    vec2 texel = vec2(texelWidthOffset, texelHeightOffset);
    vec4 center = texture2D(processedTexture, vTexcoord);
    vec4 sum = vec4(0.0);
    float weights = 0.0;
    for (int i = -radius; i <= radius; i++) {
        vec4 neighbour = texture2D(processedTexture, vTexcoord + texel * float(i));
        vec3 difference = neighbour.rgb - center.rgb;
        float weight = exp(-float(i * i) / (2.0 * spatialSigma * spatialSigma)
            - dot(difference, difference) / (2.0 * rangeSigma * rangeSigma));
        sum += neighbour * weight;
        weights += weight;
    }
    gl_FragColor = sum / weights;
}
