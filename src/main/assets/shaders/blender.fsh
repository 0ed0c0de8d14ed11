precision highp float;
varying highp vec2 vFrontTexcoord;
varying highp vec2 vBackTexcoord;
uniform sampler2D frontTexture;
uniform sampler2D backTexture;
uniform float frontOpacity;
// libState.BlendingMode values: 0 normal, 1 darken, 2 multiply, 3 hard light, 4 soft light,
// 5 lighten, 6 screen, 7 colour burn, 8 overlay, 9 plus lighter, 10 plus darker, 11 colour,
// 12 hue, 13 saturation, 14 luminosity.
uniform int blendMode;

float lum(vec3 c) { return dot(c, vec3(0.3, 0.59, 0.11)); }

vec3 clipColor(vec3 c) {
    float l = lum(c);
    float n = min(min(c.r, c.g), c.b);
    float x = max(max(c.r, c.g), c.b);
    if (n < 0.0) c = l + (c - l) * l / (l - n);
    if (x > 1.0) c = l + (c - l) * (1.0 - l) / (x - l);
    return c;
}

vec3 setLum(vec3 c, float l) { return clipColor(c + (l - lum(c))); }

float sat(vec3 c) { return max(max(c.r, c.g), c.b) - min(min(c.r, c.g), c.b); }

vec3 setSat(vec3 c, float s) {
    float mx = max(max(c.r, c.g), c.b);
    float mn = min(min(c.r, c.g), c.b);
    return mx > mn ? (c - mn) * s / (mx - mn) : vec3(0.0);
}

float softLight(float b, float s) {
    float d = b <= 0.25 ? ((16.0 * b - 12.0) * b + 4.0) * b : sqrt(b);
    return s <= 0.5 ? b - (1.0 - 2.0 * s) * b * (1.0 - b) : b + (2.0 * s - 1.0) * (d - b);
}

vec3 hardLight(vec3 b, vec3 s) {
    return mix(b * 2.0 * s, 1.0 - (1.0 - b) * (1.0 - (2.0 * s - 1.0)), step(0.5, s));
}

vec3 blend(vec3 b, vec3 s) {
    if (blendMode == 1) return min(b, s);
    if (blendMode == 2) return b * s;
    if (blendMode == 3) return hardLight(b, s);
    if (blendMode == 4) return vec3(softLight(b.r, s.r), softLight(b.g, s.g), softLight(b.b, s.b));
    if (blendMode == 5) return max(b, s);
    if (blendMode == 6) return b + s - b * s;
    if (blendMode == 7) return vec3(1.0) - min(vec3(1.0), (vec3(1.0) - b) / max(s, vec3(1e-5)));
    if (blendMode == 8) return hardLight(s, b);
    if (blendMode == 9) return min(vec3(1.0), b + s);
    if (blendMode == 10) return max(vec3(0.0), b + s - 1.0);
    if (blendMode == 11) return setLum(s, lum(b));
    if (blendMode == 12) return setLum(setSat(s, sat(b)), lum(b));
    if (blendMode == 13) return setLum(setSat(b, sat(s)), lum(b));
    if (blendMode == 14) return setLum(b, lum(s));
    return s;
}

void main() {
    vec4 front = texture2D(frontTexture, vFrontTexcoord);
    vec4 back = texture2D(backTexture, vBackTexcoord);
    vec3 s = front.a > 0.0 ? front.rgb / front.a : vec3(0.0);
    vec3 b = back.a > 0.0 ? back.rgb / back.a : vec3(0.0);
    float alpha = front.a * frontOpacity;
    // Where the back is transparent the front shows as it is.
    vec3 mixed = mix(s, clamp(blend(b, s), 0.0, 1.0), back.a);
    vec3 color = mixed * alpha + back.rgb * (1.0 - alpha);
    gl_FragColor = vec4(color, alpha + back.a * (1.0 - alpha));
}
