// A brush layer: its painted canvas as it is (premultiplied).
precision mediump float;
varying highp vec2 vTexcoord;
uniform sampler2D brush;

void main() {
    gl_FragColor = texture2D(brush, vTexcoord);
}
