package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

/**
 * Stand-in for ML Kit's face detector (ML Kit face detection is not served). It does simple real
 * work instead of a trained model: every blob of skin-coloured pixels (YCrCb chroma with Cr in
 * 133..173 and Cb in 77..127) that covers at least 1% of the image is reported as a face, with the
 * blob's bounding box.
 */
public class FaceDetector {
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        try {
            return Tasks.forResult(detect(image.getBitmapInternal()));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    static List<Face> detect(Bitmap bitmap) {
        Mat rgba = new Mat();
        Utils.bitmapToMat(bitmap, rgba);
        Mat rgb = new Mat();
        Imgproc.cvtColor(rgba, rgb, Imgproc.COLOR_RGBA2RGB);
        Mat ycrcb = new Mat();
        Imgproc.cvtColor(rgb, ycrcb, Imgproc.COLOR_RGB2YCrCb);
        Mat skin = new Mat();
        Core.inRange(ycrcb, new Scalar(0, 133, 77), new Scalar(255, 173, 127), skin);
        List<MatOfPoint> blobs = new ArrayList<>();
        Imgproc.findContours(skin, blobs, new Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);
        double minArea = 0.01 * bitmap.getWidth() * bitmap.getHeight();
        List<Face> faces = new ArrayList<>();
        for (MatOfPoint blob : blobs) {
            org.opencv.core.Rect box = Imgproc.boundingRect(blob);
            if (Imgproc.contourArea(blob) >= minArea) {
                faces.add(new Face(new Rect(box.x, box.y, box.x + box.width, box.y + box.height)));
            }
        }
        for (Mat mat : new Mat[] {rgba, rgb, ycrcb, skin}) {
            mat.release();
        }
        return faces;
    }

    public void close() {
    }
}
