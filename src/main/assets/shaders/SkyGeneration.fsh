// A new sky from a sky asset: the asset sampled at one or two offset placements (the second a
// shifted layer of its clouds), with its local-contrast-equalised luminance brought in by
// detailsAmount.
precision highp float;
varying highp vec2 vTexcoord;
uniform sampler2D sourceTexture;
uniform sampler2D detailsTexture;
uniform mat3 skySample1Transform;
uniform mat3 skySample2Transform;
uniform float detailsAmount;
uniform bool useSingleSkySample;

float lum(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }

vec3 sampleSky(mat3 transform) {
    vec2 uv = (transform * vec3(vTexcoord, 1.0)).xy;
    vec3 sky = texture2D(sourceTexture, uv).rgb;
    float details = texture2D(detailsTexture, uv).r;
    return clamp(sky + (details - lum(sky)) * detailsAmount, 0.0, 1.0);
}

void main() {
    vec3 sky = sampleSky(skySample1Transform);
    if (!useSingleSkySample) {
        // Where the shifted layer is brighter its clouds show.
        sky = max(sky, sampleSky(skySample2Transform));
    }
    gl_FragColor = vec4(sky, 1.0);
}
