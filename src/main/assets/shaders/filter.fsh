precision highp float;
varying highp vec2 vTexcoord;
uniform sampler2D texture;
// A lookup table of N x N*N pixels: the blue level picks one N x N tile (tile b holds rows
// b*N .. b*N+N-1), red runs along x and green along y inside it.
uniform sampler2D filtersLutTexture;
uniform vec3 filtersRgbDimensionSizes;
uniform float filtersIntensity;

vec3 lookup(vec3 color, float blue) {
    float n = filtersRgbDimensionSizes.r;
    vec2 uv = vec2((color.r * (n - 1.0) + 0.5) / n, (blue * n + color.g * (n - 1.0) + 0.5) / (n * n));
    return texture2D(filtersLutTexture, uv).rgb;
}

void main() {
    vec4 source = texture2D(texture, vTexcoord);
    vec3 color = source.a > 0.0 ? clamp(source.rgb / source.a, 0.0, 1.0) : vec3(0.0);
    float blue = color.b * (filtersRgbDimensionSizes.b - 1.0);
    float lower = floor(blue);
    float upper = min(lower + 1.0, filtersRgbDimensionSizes.b - 1.0);
    vec3 filtered = mix(lookup(color, lower), lookup(color, upper), blue - lower);
    gl_FragColor = vec4(mix(color, filtered, filtersIntensity) * source.a, source.a);
}
