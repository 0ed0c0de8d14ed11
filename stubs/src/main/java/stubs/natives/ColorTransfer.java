package stubs.natives;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDouble;

/**
 * Stand-in for the maker's colour-transfer library (libtech_transfer_color_transfer.so, called by
 * its JNI stand-in in stubs/src/main/c): fills the RGBA lookup table of
 * ColorTransferProcessor.createTransferLut by matching each channel's mean and spread of the input
 * to the reference's. The table is a colour cube of side 16 laid out 16 wide and 256 high: row
 * b * 16 + g, column r holds the colour for input (r, g, b) * 17; alpha is 255.
 */
public final class ColorTransfer {
    private ColorTransfer() {
    }

    public static void generateLut(long inputAddress, long referenceAddress, float lumaStrength, int tileRows,
            int tileCols, long lutAddress) {
        Mat input = new Mat(inputAddress);
        Mat reference = new Mat(referenceAddress);
        Mat lut = new Mat(lutAddress);
        MatOfDouble inputMean = new MatOfDouble();
        MatOfDouble inputSpread = new MatOfDouble();
        MatOfDouble referenceMean = new MatOfDouble();
        MatOfDouble referenceSpread = new MatOfDouble();
        Core.meanStdDev(input, inputMean, inputSpread);
        Core.meanStdDev(reference, referenceMean, referenceSpread);
        double[] mi = inputMean.toArray();
        double[] si = inputSpread.toArray();
        double[] mr = referenceMean.toArray();
        double[] sr = referenceSpread.toArray();
        byte[] row = new byte[lut.cols() * 4];
        int side = lut.cols();
        for (int v = 0; v < lut.rows(); v++) {
            for (int col = 0; col < lut.cols(); col++) {
                int[] level = {col, v % side, v / side};
                for (int c = 0; c < 3; c++) {
                    double scale = si[c] > 1e-6 ? sr[c] / si[c] : 1.0;
                    double mapped = (level[c] * 255.0 / (side - 1) - mi[c]) * scale + mr[c];
                    row[col * 4 + c] = (byte) Math.max(0, Math.min(255, Math.round(mapped)));
                }
                row[col * 4 + 3] = (byte) 255;
            }
            lut.put(v, 0, row);
        }
        // The three Mats belong to the caller: their wrappers here must not delete them.
        for (Mat borrowed : new Mat[] {input, reference, lut}) {
            release(borrowed);
        }
    }

    private static void release(Mat borrowed) {
        try {
            java.lang.reflect.Field nativeObj = org.opencv.core.CleanableMat.class.getDeclaredField("nativeObj");
            nativeObj.setAccessible(true);
            nativeObj.setLong(borrowed, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
