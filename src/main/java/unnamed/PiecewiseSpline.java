/*
 * Curve built from consecutive ArcInterpolator segments, one per pair of adjacent knot times, and
 * evaluated for position or tangent at a time d. Every query clamps d to the span from the first
 * segment's startValue to the last segment's endValue. It then scans for the first segment whose
 * endValue is at least d, and either reads that segment's linear values or calls setProgress(d)
 * before reading x or y.
 */
package unnamed;

public class PiecewiseSpline extends CurveFit {
    /**
     * The times array given to the constructor, stored and returned by getKnots without a copy.
     */
    public final double[] knots;
    /**
     * One segment fewer than knots; segment k is built from times[k] and times[k+1].
     */
    public ArcInterpolator[] segments;

    @Override
    public double[] getKnots() {
        return this.knots;
    }

    @Override
    public double getTangent(double d, int i) {
        double d2;
        int i2 = 0;
        // Clamping makes out-of-range times use the end segments; for example, with segments
        // ending at 0.5 and 1.0, d = 1.3 is read at 1.0 from the second segment.
        if (d < this.segments[0].startValue) {
            d = this.segments[0].startValue;
        }
        if (d > this.segments[this.segments.length - 1].endValue) {
            d = this.segments[this.segments.length - 1].endValue;
        }
        // The first segment with endValue >= d wins, so a d exactly on a shared boundary, such as
        // 0.5 above, is taken from the earlier segment.
        while (i2 < this.segments.length) {
            if (d > this.segments[i2].endValue) {
                i2++;
            } else if (this.segments[i2].isLinear) {
                // i == 0 selects x; any other value selects y.
                if (i == 0) {
                    d2 = this.segments[i2].originX;
                } else {
                    d2 = this.segments[i2].originY;
                }
                return d2;
            } else {
                this.segments[i2].setProgress(d);
                return i == 0 ? this.segments[i2].getTangentX() : this.segments[i2].getTangentY();
            }
        }
        return Double.NaN;
    }

    /**
     * Same lookup as the int overload, writing x into out[0] and y into out[1]; out must hold at
     * least two elements.
     */
    @Override
    public void getTangent(double d, double[] out) {
        if (d < this.segments[0].startValue) {
            d = this.segments[0].startValue;
        } else if (d > this.segments[this.segments.length - 1].endValue) {
            d = this.segments[this.segments.length - 1].endValue;
        }
        int i = 0;
        while (i < this.segments.length) {
            if (d > this.segments[i].endValue) {
                i++;
            } else if (this.segments[i].isLinear) {
                out[0] = this.segments[i].originX;
                out[1] = this.segments[i].originY;
                return;
            } else {
                this.segments[i].setProgress(d);
                out[0] = this.segments[i].getTangentX();
                out[1] = this.segments[i].getTangentY();
                return;
            }
        }
    }

    public PiecewiseSpline(int[] modes, double[] times, double[][] points) {
        this.knots = times;
        this.segments = new ArcInterpolator[times.length - 1];
        // lastMode remembers the last explicit or flipped arc direction, 1 or 2, starting at 1.
        // Input 0 (mode 3) leaves it unchanged, and an input outside 0 to 3 reuses the previous
        // segment's mode.
        int lastMode = 1;
        int mode = 1;
        for (int i2 = 0; i2 < this.segments.length; i2++) {
            switch (modes[i2]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = 1;
                    break;
                case 2:
                    lastMode = 2;
                    mode = 2;
                    break;
                // Example: modes {1, 0, 3, 3} give segment modes 1, 3, 2, 1, because the first 3
                // flips from the remembered 1 and the next 3 flips back.
                case 3:
                    // flips between the two arc directions
                    mode = lastMode == 1 ? 2 : 1;
                    lastMode = mode;
                    break;
            }
            // Each segment takes points[k] and points[k+1], so points needs as many rows as times,
            // each with x at [0] and y at [1].
            this.segments[i2] = new ArcInterpolator(mode, times[i2], times[i2 + 1], points[i2][0], points[i2][1], points[i2 + 1][0], points[i2 + 1][1]);
        }
    }

    /**
     * Unlike getTangent, linear segments here are evaluated at d through getLinearX or getLinearY.
     */
    @Override
    public double getPos(double d, int i) {
        double x;
        int i2 = 0;
        if (d < this.segments[0].startValue) {
            d = this.segments[0].startValue;
        } else if (d > this.segments[this.segments.length - 1].endValue) {
            d = this.segments[this.segments.length - 1].endValue;
        }
        while (i2 < this.segments.length) {
            if (d > this.segments[i2].endValue) {
                i2++;
            } else if (this.segments[i2].isLinear) {
                if (i == 0) {
                    x = this.segments[i2].getLinearX(d);
                } else {
                    x = this.segments[i2].getLinearY(d);
                }
                return x;
            } else {
                this.segments[i2].setProgress(d);
                return i == 0 ? this.segments[i2].getX() : this.segments[i2].getY();
            }
        }
        return Double.NaN;
    }

    @Override
    public void getPos(double d, double[] out) {
        if (d < this.segments[0].startValue) {
            d = this.segments[0].startValue;
        }
        if (d > this.segments[this.segments.length - 1].endValue) {
            d = this.segments[this.segments.length - 1].endValue;
        }
        int i = 0;
        while (i < this.segments.length) {
            if (d > this.segments[i].endValue) {
                i++;
            } else if (this.segments[i].isLinear) {
                out[0] = this.segments[i].getLinearX(d);
                out[1] = this.segments[i].getLinearY(d);
                return;
            } else {
                this.segments[i].setProgress(d);
                out[0] = this.segments[i].getX();
                out[1] = this.segments[i].getY();
                return;
            }
        }
    }

    /**
     * Float variant of the array overload; the double results are narrowed to float.
     */
    @Override
    public void getPos(double d, float[] out) {
        if (d < this.segments[0].startValue) {
            d = this.segments[0].startValue;
        } else if (d > this.segments[this.segments.length - 1].endValue) {
            d = this.segments[this.segments.length - 1].endValue;
        }
        int i = 0;
        while (i < this.segments.length) {
            if (d > this.segments[i].endValue) {
                i++;
            } else if (this.segments[i].isLinear) {
                out[0] = (float) this.segments[i].getLinearX(d);
                out[1] = (float) this.segments[i].getLinearY(d);
                return;
            } else {
                this.segments[i].setProgress(d);
                out[0] = (float) this.segments[i].getX();
                out[1] = (float) this.segments[i].getY();
                return;
            }
        }
    }
}
