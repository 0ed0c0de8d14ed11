attribute vec2 position;
attribute vec3 color;
uniform mat4 angleMatrix;
varying vec3 vColor;

void main() {
    gl_Position = angleMatrix * vec4(position, 0.0, 1.0);
    vColor = color;
}
