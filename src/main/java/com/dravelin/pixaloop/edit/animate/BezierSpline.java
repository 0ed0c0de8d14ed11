/*
 * Computes cubic Bezier control points that join knots into a smooth curve, with the knots given
 * as one flat x,y list. Two or three knots are first padded in place to four. Then one tridiagonal
 * system per axis is built, solved by elimination and back substitution, and turned into both
 * control points of each segment. The returned pair holds the first control points, then the
 * second ones, each as a flat x,y list with one pair per segment.
 */
package com.dravelin.pixaloop.edit.animate;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Interpolate bezier curve for ordered points list
 */
public class BezierSpline {

    /**
     * The argument is changed in place for two or three knots, so it must accept add, and the
     * caller sees the inserted knots.
     */
    public static Pair<List<Double>, List<Double>> computeControlPoints(List<Double> ordinals) {
        if (ordinals.size() < 4) {
            throw new IllegalArgumentException("Curve must contain at least 2 points. ");
        }
        if (ordinals.size() % 2 != 0) {
            throw new IllegalArgumentException("Curve must have even number of elements. ");
        }
        // Short curves get intermediate points, computed before any insertion
        if (ordinals.size() < 8) {
            // Adds knots at one and two thirds of the way: (0,0),(3,3) becomes
            // (0,0),(1,1),(2,2),(3,3).
            if (ordinals.size() == 4) {
                double firstX = (ordinals.get(2) + ordinals.get(0) * 2.0) / 3.0;
                double firstY = (ordinals.get(3) + ordinals.get(1) * 2.0) / 3.0;
                double secondX = (ordinals.get(2) * 2.0 + ordinals.get(0)) / 3.0;
                double secondY = (ordinals.get(3) * 2.0 + ordinals.get(1)) / 3.0;
                ordinals.add(2, firstX);
                ordinals.add(3, firstY);
                ordinals.add(4, secondX);
                ordinals.add(5, secondY);
            } else if (ordinals.size() == 6) {
                double midX = (ordinals.get(2) + ordinals.get(0)) / 2.0;
                double midY = (ordinals.get(3) + ordinals.get(1)) / 2.0;
                ordinals.add(2, midX);
                ordinals.add(3, midY);
            }
        }
        List<Double> a = new ArrayList<>();
        List<Double> b = new ArrayList<>();
        List<Double> c = new ArrayList<>();
        List<Double> r = new ArrayList<>();
        List<Double> leftControlPoints = new ArrayList<>();
        List<Double> rightControlPoints = new ArrayList<>();

        // Segment count; padding makes it at least 3, so the first, middle and last rows all
        // occur.
        int n = ordinals.size() / 2 - 1;

        // Set control points for each segment
        for(int ix = 0; ix < n; ++ix){
            double pointIx1x = ordinals.get(ix * 2);
            double pointIx1y = ordinals.get(ix * 2 + 1);
            double pointIx2x = ordinals.get(ix * 2 + 2);
            double pointIx2y = ordinals.get(ix * 2 + 3);
            // a, b and c are the sub-, main and super-diagonal of row ix, and r holds that row's x
            // and y right-hand sides interleaved.
            if (ix == 0) {
                a.add(0.0);
                b.add(2.0);
                c.add(1.0);
                r.add(pointIx1x + 2.0 * pointIx2x);
                r.add(pointIx1y + 2.0 * pointIx2y);
            } else if(ix >= n - 1) {
                a.add(2.0);
                b.add(7.0);
                c.add(0.0);
                r.add(8.0 * pointIx1x + pointIx2x);
                r.add(8.0 * pointIx1y + pointIx2y);
            } else {
                a.add(1.0);
                b.add(4.0);
                c.add(1.0);
                r.add(4.0 * pointIx1x + 2.0 * pointIx2x);
                r.add(4.0 * pointIx1y + 2.0 * pointIx2y);
            }
        }

        // Solve for A, B C and R
        int rLength = a.size();
        int tLength = a.size();
        // Thomas forward elimination: each row subtracts m times the row above, which zeroes its
        // sub-diagonal; x and y share m because both axes use one matrix.
        for(int i = 1; i < tLength; ++i){
            int offset = i * 2;
            double rix = r.get(offset), riy = r.get(offset + 1);
            double rix_1 = r.get(offset - 2), riy_1 = r.get(offset - 1);
            double m = a.get(i)/b.get(i-1);
            double b1 = b.get(i) - m * c.get(i - 1);
            b.set(i, b1);
            double r2x = rix - m * rix_1;
            r.set(offset, r2x);
            double r2y = riy - m * riy_1;
            r.set(offset + 1, r2y);
        }

        // Start from right
        double rxLast = r.get((rLength - 1) * 2) / b.get(rLength - 1);
        double ryLast = r.get(rLength * 2 -1) / b.get(rLength - 1);
        rightControlPoints.add(ryLast);
        rightControlPoints.add(rxLast);
        int startIx = b.size() - 2;
        for(int i = startIx; i >= 0; --i){
            int offset = i * 2;
            int endOffset = (startIx - i) * 2;
            double rix = (r.get(offset) - c.get(i) * rightControlPoints.get(endOffset + 1)) / b.get(i);
            double riy = (r.get(offset + 1) - c.get(i) * rightControlPoints.get(endOffset)) / b.get(i);
            rightControlPoints.add(riy);
            rightControlPoints.add(rix);
        }
        Collections.reverse(rightControlPoints);
        int rcLength = rightControlPoints.size();
        int leftControlPointsMaxIx = rcLength / 2 - 1;
        // Each second control point except the last mirrors the next segment's first control point
        // across their shared knot. For knots x = 0,1,2,3 the first control points are 1/3, 4/3
        // and 7/3, which gives 2/3 and 5/3.
        for(int ix = 0; ix < leftControlPointsMaxIx; )
        {
            int offset = ix * 2;
            double cix = ordinals.get(offset + 2);
            double ciy = ordinals.get(offset + 3);
            double rix = rightControlPoints.get(offset + 2);
            double riy = rightControlPoints.get(offset + 3);
            double lcx = 2.0*cix - rix;
            leftControlPoints.add(lcx);
            double lcy = 2.0*ciy - riy;
            leftControlPoints.add(lcy);
            ++ix;
        }

        // The last one is the midpoint of the end knot and the last first control point, for
        // example (3 + 7/3)/2 = 8/3.
        int midix = rcLength / 2;
        Double c1x = ordinals.get(midix * 2);
        Double c1y = ordinals.get(midix * 2 + 1);
        Double r1x = rightControlPoints.get(leftControlPointsMaxIx * 2);
        Double r1y = rightControlPoints.get(midix * 2 - 1);
        Double lcx = (c1x + r1x) * .5;
        Double lcy = (c1y + r1y) * .5;
        leftControlPoints.add(lcx);
        leftControlPoints.add(lcy);
        return new Pair<List<Double>, List<Double>>(rightControlPoints, leftControlPoints);
    }

}
