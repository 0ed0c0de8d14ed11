precision highp float;
varying highp vec2 vTexcoord;
uniform sampler2D sourceTexture;
// ColorConversionProcessor.Mode: 0 RGB to HSV, 1 HSV to RGB, 2 RGB to YIQ, 3 YIQ to RGB,
// 4 RGB to YYYY (luma in every channel), 5 BGR to RGB.
uniform int mode;

const mat3 RGB_TO_YIQ = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);
const mat3 YIQ_TO_RGB = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);

vec3 rgbToHsv(vec3 c) {
    vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);
    vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));
    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));
    float d = q.x - min(q.w, q.y);
    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1e-10)), d / (q.x + 1e-10), q.x);
}

vec3 hsvToRgb(vec3 c) {
    vec3 p = abs(fract(c.xxx + vec3(1.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0);
    return c.z * mix(vec3(1.0), clamp(p - 1.0, 0.0, 1.0), c.y);
}

void main() {
    vec4 color = texture2D(sourceTexture, vTexcoord);
    if (mode == 0) {
        gl_FragColor = vec4(rgbToHsv(color.rgb), color.a);
    } else if (mode == 1) {
        gl_FragColor = vec4(hsvToRgb(color.rgb), color.a);
    } else if (mode == 2) {
        gl_FragColor = vec4(RGB_TO_YIQ * color.rgb, color.a);
    } else if (mode == 3) {
        gl_FragColor = vec4(YIQ_TO_RGB * color.rgb, color.a);
    } else if (mode == 4) {
        gl_FragColor = vec4(dot(color.rgb, vec3(0.299, 0.587, 0.114)));
    } else {
        gl_FragColor = color.bgra;
    }
}
