// Tiles the pattern over the target: [repeat] tiles along its longer side, [scale] the tile's
// aspect relative to the target; the pattern lies over the background fill (not premultiplied).
precision highp float;
uniform sampler2D pattern;
uniform float repeat;
uniform vec2 scale;
uniform vec4 backgroundFill;
varying highp vec2 vTexcoord;

void main() {
    vec4 tile = texture2D(pattern, vTexcoord * repeat / scale);
    vec4 fill = vec4(backgroundFill.rgb * backgroundFill.a, backgroundFill.a);
    gl_FragColor = tile + fill * (1.0 - tile.a);
}
