attribute vec2 position;
attribute vec2 texcoord;
varying highp vec2 vTexcoord;

void main() {
    gl_Position = vec4(position, 0.0, 1.0);
    vTexcoord = texcoord;
}
