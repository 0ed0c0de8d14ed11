attribute vec4 position;
attribute vec2 texcoord;
// The layer's quad, placed as the blender places it.
uniform mat4 projection;
uniform mat4 model;
varying highp vec2 vTexcoord;

void main() {
    gl_Position = projection * model * position;
    vTexcoord = texcoord;
}
