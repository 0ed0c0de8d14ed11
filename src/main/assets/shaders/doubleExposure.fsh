precision mediump float;
varying highp vec2 vTexcoord;
uniform sampler2D inputTexture;
// The subject's mask: the base image stays where it is white and lets the layer below show
// through elsewhere.
uniform sampler2D maskTexture;

void main() {
    gl_FragColor = texture2D(inputTexture, vTexcoord) * texture2D(maskTexture, vTexcoord).r;
}
