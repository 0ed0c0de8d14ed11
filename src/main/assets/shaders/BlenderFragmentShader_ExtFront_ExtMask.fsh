#extension GL_OES_EGL_image_external : enable
precision highp float;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;
varying highp vec2 vMaskTexcoord;
#ifdef GL_OES_EGL_image_external
uniform samplerExternalOES frontTexture;
#else
uniform sampler2D frontTexture;
#endif
uniform sampler2D backTexture;
#ifdef GL_OES_EGL_image_external
uniform samplerExternalOES frontMaskTexture;
#else
uniform sampler2D frontMaskTexture;
#endif
uniform sampler2D lutTexture;
uniform int blendMode;
uniform float frontOpacity;
uniform bool useFrontMask;
uniform int frontMaskMode;
uniform bool frontMaskInvert;
uniform bool useLut;
uniform vec3 lutSize;
uniform float lutIntensity;

// Colour lookup table laid out n x (n * n): blue picks an n-row tile, red runs along x, green along y.
vec3 lookUp(vec3 color) {
    float n = lutSize.x;
    float tile = floor(color.b * (n - 1.0) + 0.5);
    vec2 at = vec2((color.r * (n - 1.0) + 0.5) / n, (tile * n + color.g * (n - 1.0) + 0.5) / (n * n));
    return texture2D(lutTexture, at).rgb;
}

void main() {
    vec4 front = texture2D(frontTexture, vFrontTexcoord);
    vec4 back = texture2D(backTexture, vBackTexcoord);
    if (useLut && front.a > 0.0) {
        vec3 straight = front.rgb / front.a;
        front.rgb = mix(straight, lookUp(straight), lutIntensity) * front.a;
    }
    float coverage = frontOpacity;
    if (useFrontMask) {
        vec4 mask = texture2D(frontMaskTexture, vMaskTexcoord);
        float value = frontMaskMode == 1 ? dot(mask.rgb, vec3(0.299, 0.587, 0.114)) : mask.a;
        coverage *= frontMaskInvert ? 1.0 - value : value;
    }
    front *= coverage;
    // Premultiplied colours: normal lays the front over the back, screen (1) brightens it.
    vec3 color = blendMode == 1 ? front.rgb + back.rgb - front.rgb * back.rgb
                                : front.rgb + back.rgb * (1.0 - front.a);
    gl_FragColor = vec4(color, front.a + back.a * (1.0 - front.a));
}
