/*
 * Holds a 4×4 float matrix in a 16-element array and changes it in place for rendering transforms.
 * Elements are addressed as values[row*4+col], but translations land in values[12..14] and
 * rotation terms follow the column-major layout that OpenGL reads. setIdentity, setOrtho, setScale
 * and setTranslate overwrite the whole matrix starting from the identity. setRotate, scale and
 * translate instead build a temporary matrix and compose it in through multiply and setProduct.
 */
package com.dravelin.common.render.gpu;

public class Matrix4f {
    public final float[] values = new float[16];

    public Matrix4f() {
        setIdentity();
    }

    public Matrix4f(float[] mat) {
        System.arraycopy(mat, 0, values, 0, values.length);
    }

    // Return a value at the given row and column in the matrix
    public final float getElement(int row, int col) {
        return values[row*4+col];
    }

    // Invert this matrix in place; returns false if it is singular
    public final boolean invert() {
        // Fills the adjugate: each slot gets the signed cofactor of its transposed position, so
        // only the division by the determinant remains.
        Matrix4f cofactors = new Matrix4f();
        for (int i=0; i<16; i++) {
            cofactors.values[i] = getInverseElement(i);
        }

        // Determinant by expanding along values 0, 4, 8 and 12 with their cofactors; for a scale
        // of 2 on x, y and z, cofactor 0 is 2·2·1 = 4, so v = 2·4 = 8.
        float v = values[0] * cofactors.values[0] +
                values[4] * cofactors.values[1] +
                values[8] * cofactors.values[2] +
                values[12] * cofactors.values[3];

        // Returns before any element is written, so a false result leaves the matrix unchanged.
        if ( Math.abs(v) < 1E-6) {
            return false;
        }
        v = 1/v;

        // Continuing the example, element 0 becomes 4/8 = 0.5, the inverse scale.
        for (int i=0; i<16; i++) {
            values[i] = cofactors.values[i] * v;
        }

        return true;
    }

    // Copy this matrix from a given matrix
    public final void copyFrom(Matrix4f from) {
        System.arraycopy(from.values, 0, values, 0, values.length);
    }


    public final void setIdentity() {
        values[0] = 1;
        values[1] = 0;
        values[2] = 0;
        values[3] = 0;

        values[4] = 0;
        values[5] = 1;
        values[6] = 0;
        values[7] = 0;

        values[8] = 0;
        values[9] = 0;
        values[10] = 1;
        values[11] = 0;

        values[12] = 0;
        values[13] = 0;
        values[14] = 0;
        values[15] = 1;
    }

    // Set this matrix to the product of two given matrices
    public final void setProduct(Matrix4f left, Matrix4f right) {
        float v0, v1, v2, v3;

        // Computes result[row][c] = Σ right[row][i]·left[i][c] in getElement terms, which is
        // left·right when the array is read column-major.
        for (int row=0; row < 4; ++row) {
            v0 = 0.f;
            v1 = 0.f;
            v2 = 0.f;
            v3 = 0.f;

            for (int i=0; i < 4; ++i){
                float r = right.getElement(row,i);
                v0 += left.getElement(i,0) * r;
                v1 += left.getElement(i,1) * r;
                v2 += left.getElement(i,2) * r;
                v3 += left.getElement(i,3) * r;
            }

            setElement(row, 0, v0);
            setElement(row, 1, v1);
            setElement(row, 2, v2);
            setElement(row, 3, v3);
        }
    }

    // Set this matrix to an orthographic projection
    public final void setOrtho(float left, float right, float bottom, float top) {
        setIdentity();

        // With left 0 and right 800, values[0] is 0.0025 and values[12] is -1, mapping x=0 to -1
        // and x=800 to +1; equal bounds divide by zero and give infinite or NaN entries.
        values[0] = 2.f/(right - left);
        values[5] = 2.f/(top - bottom);
        // Depth is only negated; there are no near or far planes.
        values[10] = -1.f;

        values[12] = -(right + left)/(right - left);
        values[13] = -(top + bottom)/(top - bottom);
        values[14] = -0.f;
    }

    // Set this matrix to a scaling transformation
    public final void setScale(float sx, float sy, float sz) {
        setIdentity();

        values[0] = sx;
        values[5] = sy;
        values[10] = sz;
    }

    // Set this matrix to a translation
    public final void setTranslate(float tx, float ty) {
        setIdentity();

        values[12] = tx;
        values[13] = ty;
        values[14] = 0;
    }

    // Set this matrix by multiplying it with another matrix
    public final void multiply(Matrix4f mat) {
        // The product goes to a fresh matrix first because setProduct overwrites its target while
        // still reading both operands.
        Matrix4f m = new Matrix4f();
        m.setProduct(this, mat);

        this.copyFrom(m);
    }

    // Multiply this matrix by a rotation of the given degrees around the given axis
    public final void setRotate(float angle, float ax, float ay, float az) {
        Matrix4f m = new Matrix4f();
        m.values[ 3] = 0.f;
        m.values[ 7] = 0.f;
        m.values[11] = 0.f;
        m.values[12] = 0.f;
        m.values[13] = 0.f;
        m.values[14] = 0.f;
        m.values[15] = 1.f;

        float radians, cosine, sine, len, xs, ys, zs;
        // degrees to radians
        radians = angle * 0.017453292F;
        cosine = (float) Math.cos(radians);

        sine = (float) Math.sin(radians);
        // Normalizes the axis, skipping a length of exactly 1 (already unit) or 0 (the reciprocal
        // would be infinite); axis (0,0,2) becomes (0,0,1).
        len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (len != 1.0f && len != 0.0f) {
            len = 1.f / len;
            ax *= len;
            ay *= len;
            az *= len;
        }
        xs = ax * sine;
        ys = ay * sine;
        zs = az * sine;
        float x = ax;
        float y = ay;
        float z = az;

        float one_c = 1.f - cosine;

        // Axis-angle terms placed so that values[col*4+row] holds rotation row/col; 90° about
        // (0,0,1) gives values[0]≈0, values[1]=1, values[4]=-1.
        m.values[0] = (x * x * one_c) + cosine;
        m.values[4] = (x * y * one_c) - zs;
        m.values[8] = (z * x * one_c) + ys;

        m.values[1] = (x * y * one_c) + zs;
        m.values[5] = (y * y * one_c) + cosine;
        m.values[9] = (y * z * one_c) - xs;

        m.values[2] = (z * x * one_c) - ys;
        m.values[6] = (y * z * one_c) + xs;
        m.values[10] = (z * z * one_c) + cosine;

        multiply(m);
    }

    public final void scale(float x, float y, float z) {
        Matrix4f mat = new Matrix4f();
        mat.setScale(x, y, z);
        multiply(mat);
    }

    // Set the value at a specified row and column
    public final void setElement(int row, int col, float v) {
        values[row*4 + col] =  v;
    }

    // Transpose this matrix in place
    public final void transpose() {
        // Swaps each above-diagonal element with its mirror; row 3 has nothing right of the
        // diagonal, so i stops at 2, six swaps in all.
        for(int i = 0; i<3; i++) {
            for(int j=i+1; j<4; j++) {
                float temp = values[i*4+j];
                values[i*4+j] = values[j*4+i];
                values[j*4+i] = temp;
            }
        }
    }

    /**
     * Composes a translation in x and y only; the z offset stays 0.
     */
    public final void translate(float x, float y) {
        Matrix4f mat = new Matrix4f();
        mat.setTranslate(x, y);

        multiply(mat);
    }

    // Return the signed cofactor for element i of the inverse, before dividing by the determinant
    private float getInverseElement(int i) {
        // Takes the three other rows and columns in wrap-around order and expands their 3×3
        // determinant, reading values[c*4+r]; for example, i=6 gives row 1 and col 2, hence
        // columns 3, 0, 1 and rows 2, 3, 0, and the sign flips because 1+2 is odd.
        int row = i / 4;
        int col = i % 4;
        int c0 = (col + 1) % 4;
        int c1 = (col + 2) % 4;
        int c2 = (col + 3) % 4;
        int r0 = (row + 1) % 4;
        int r1 = (row + 2) % 4;
        int r2 = (row + 3) % 4;

        float v = values[c0*4+r0] * (values[c1*4+r1] * values[c2*4+r2] - values[c2*4+r1] * values[c1*4+r2]) -
                values[c1*4+r0] * (values[c0*4+r1] * values[c2*4+r2] - values[c2*4+r1] * values[c0*4+r2]) +
                values[c2*4+r0] * (values[c0*4+r1] * values[c1*4+r2] - values[c1*4+r1] * values[c0*4+r2]);

        return (row + col) % 2 == 0 ? v : -v;
    }
}
