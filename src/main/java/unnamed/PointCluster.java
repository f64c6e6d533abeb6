/*
 * A ResultPoint that carries a radius and the number of points averaged into it. matches compares
 * coordinates and radius against the given values, and merge returns a new cluster holding running
 * averages.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class PointCluster extends ResultPoint {
	public final float radius;
	public final int count;

	public PointCluster(float x, float y, float radius) {
		this(x, y, radius, 1);
	}

	public boolean matches(float eXx, float eXy, float rad) {
		if (Math.abs(eXy - getY()) <= eXx && Math.abs(rad - getX()) <= eXx) {
			float abs = Math.abs(eXx - this.radius);
			return abs <= 1.0f || abs <= this.radius;
		}
		return false;
	}

	/**
	 * Takes a weighted running average with this point at weight count. For example, count 2, x 10
	 * and otherRadius 13 give a new x of (20 + 13) / 3 = 11, and the count becomes 3.
	 */
	public PointCluster merge(float other, float otherRadius, float otherRad) {
		float f = count + 1;
		float f2 = ((count * getX()) + otherRadius) / f;
		return new PointCluster(f2, ((count * getY()) + other) / f, ((otherRad + (count * this.radius)) / f), count + 1);
	}

	public int getCount() {
		return count;
	}

	public float getRadius() {
		return radius;
	}

	public PointCluster(float x, float y, float radius, int count) {
		super(x, y);
		this.radius = radius;
		this.count = count;
	}
}
