// Sky replacement: where the sky mask says sky, the generated sky takes the image's place; the
// rest is re-lit toward the new sky through the colour-transfer lookup table.
precision highp float;
varying highp vec2 vTexcoord;
varying highp vec2 vLayer;
uniform sampler2D texture;
// Sky likelihood in red, its rows in the image's row order.
uniform sampler2D skyMaskTexture;
// The generated sky, which spans the rows above the horizon.
uniform sampler2D skyTexture;
// A colour cube of side skyRgbDimensionSizes laid out N x N*N: the blue level picks one N x N
// tile, red runs along x and green along y inside it.
uniform sampler2D skyLUT;
uniform vec3 skyRgbDimensionSizes;
// The horizon's height from the image's last row (0) to its first (1).
uniform float skyHorizon;
uniform float skyOpacity;
uniform float skyFeathering;
uniform float skyHaze;
uniform float skyAmbient;
// How much red marks the sky while it is being brushed.
uniform float skyRedWeight;

float lum(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }

vec3 lookup(vec3 color, float blue) {
    float n = skyRgbDimensionSizes.r;
    vec2 uv = vec2((color.r * (n - 1.0) + 0.5) / n, (blue * n + color.g * (n - 1.0) + 0.5) / (n * n));
    return texture2D(skyLUT, uv).rgb;
}

vec3 transfer(vec3 color) {
    float blue = color.b * (skyRgbDimensionSizes.b - 1.0);
    float lower = floor(blue);
    float upper = min(lower + 1.0, skyRgbDimensionSizes.b - 1.0);
    return mix(lookup(color, lower), lookup(color, upper), blue - lower);
}

void main() {
    vec4 source = texture2D(texture, vTexcoord);
    vec3 color = source.a > 0.0 ? clamp(source.rgb / source.a, 0.0, 1.0) : vec3(0.0);

    float feather = max(skyFeathering * 0.5, 0.01);
    float mask = smoothstep(0.5 - feather, 0.5 + feather, texture2D(skyMaskTexture, vLayer).r);

    vec2 skyCoordinate = vec2(vLayer.x, vLayer.y / max(1.0 - skyHorizon, 0.001));
    vec3 sky = texture2D(skyTexture, skyCoordinate).rgb;
    // Haze thickens toward the horizon.
    sky = mix(sky, vec3(0.5 + 0.5 * lum(sky)), skyHaze * smoothstep(0.5, 1.0, skyCoordinate.y));

    vec3 relit = mix(color, transfer(color), skyAmbient);
    vec3 result = mix(relit, sky, mask * skyOpacity);
    result = mix(result, vec3(1.0, 0.0, 0.0), skyRedWeight * mask);
    gl_FragColor = vec4(result * source.a, source.a);
}
