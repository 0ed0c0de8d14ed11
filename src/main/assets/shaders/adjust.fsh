precision highp float;
varying highp vec2 vTexcoord;
varying highp vec2 vMaskTexcoord;
varying highp vec2 vGrainTexcoord;

uniform sampler2D texture;
// 256 x 1 tables: toneLUT holds brightness, contrast, exposure and offset; detailsLUT fade,
// shadows and highlights.
uniform sampler2D toneLUT;
uniform sampler2D detailsLUT;
uniform float lutSize;
// From the adjust preprocessor: the input's locally equalised luminance (red) and smoothed
// versions of the input for detail and sharpening.
uniform sampler2D detailsTexture;
uniform sampler2D fineGuidedTexture;
uniform sampler2D coarseGuidedTexture;
uniform sampler2D grainTexture;
// Red is the weight of the adjustment (1 everywhere without a segmentation mask).
uniform sampler2D maskTexture;

uniform mat4 tonalTransform;
uniform float vibrance;
uniform float sharpen;
uniform float mediumContrast;
uniform float fineContrast;
uniform float grainIntensity;
uniform float detailsBoost;

float lookup(sampler2D table, float value) {
    return texture2D(table, vec2((clamp(value, 0.0, 1.0) * (lutSize - 1.0) + 0.5) / lutSize, 0.5)).r;
}

vec3 lookup3(sampler2D table, vec3 color) {
    return vec3(lookup(table, color.r), lookup(table, color.g), lookup(table, color.b));
}

void main() {
    vec4 source = texture2D(texture, vTexcoord);
    vec3 original = source.a > 0.0 ? source.rgb / source.a : vec3(0.0);
    vec3 color = original;

    // Detail: the differences between the input and its smoothed versions, scaled up.
    vec3 fine = texture2D(fineGuidedTexture, vTexcoord).rgb;
    vec3 coarse = texture2D(coarseGuidedTexture, vTexcoord).rgb;
    float details = texture2D(detailsTexture, vTexcoord).r;
    color = coarse + (fine - coarse) * mediumContrast + (color - fine) * fineContrast;
    // Structure pulls the luminance toward the locally equalised one.
    color += (color - fine) * sharpen + (details - dot(color, vec3(0.299, 0.587, 0.114))) * detailsBoost;

    color = lookup3(toneLUT, color);
    color = lookup3(detailsLUT, color);
    color = clamp((tonalTransform * vec4(color, 1.0)).rgb, 0.0, 1.0);

    float luma = dot(color, vec3(0.299, 0.587, 0.114));
    float saturation = max(max(color.r, color.g), color.b) - min(min(color.r, color.g), color.b);
    color = mix(vec3(luma), color, 1.0 + vibrance * (1.0 - saturation));

    color += (texture2D(grainTexture, vGrainTexcoord).r - 0.5) * grainIntensity * 0.2;

    float weight = texture2D(maskTexture, vMaskTexcoord).r;
    color = mix(original, clamp(color, 0.0, 1.0), weight);
    gl_FragColor = vec4(color * source.a, source.a);
}
