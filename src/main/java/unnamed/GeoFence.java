/*
 * Decides whether a longitude/latitude pair falls inside a fixed polygon outline. The static
 * tables are paired by index into vertices, scaled by 100000 and joined into consecutive segments
 * once, when the shared instance is first requested. isInside then walks every segment: a point
 * lying on any segment counts as inside at once, otherwise a winding count over all segments
 * decides, and any exception also yields inside. The 1e-8 tolerance in sign and isOnSegment
 * applies to the scaled coordinates.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class GeoFence {
  /**
   * Created lazily by getInstance; the static initializer fills the tables before any constructor
   * can read them.
   */
  public static GeoFence instance;
  public static final double[] longitudes;
  public static final double[] latitudes;
  public LinkedList<GeoSegment> segments = null;

  public GeoFence() {
    // Both tables must have the same length; only longitudes bounds the loop, so a shorter
    // latitudes table would throw ArrayIndexOutOfBoundsException.
    int len = longitudes.length;
    segments = new LinkedList<>();

    // Stops at len - 1 because each segment joins vertex i to vertex i + 1; the outline closes
    // only because the tables repeat the first vertex as the last.
    for(int i = 0; i < len - 1; ++i) {
      GeoSegment s = new GeoSegment(new GeoPoint(longitudes[i] * 100000.0D, latitudes[i] * 100000.0D), new GeoPoint(longitudes[i + 1] * 100000.0D, latitudes[i + 1] * 100000.0D));
      segments.add(s);
    }

  }

  public static GeoFence getInstance() {
    if(instance == null) {
      instance = new GeoFence();
    }

    return instance;
  }

  /**
   * Three-way sign with a dead band: sign(5e-9) is 0 and sign(-2e-8) is -1, so near-collinear
   * cross products count as zero.
   */
  public int sign(double p) {
    return p < -1.0E-8D ? -1 : (p > 1.0E-8D ? 1 : 0);
  }

  public boolean isInside(double lon, double lat) {
    try {
      GeoPoint point = new GeoPoint(lon * 100000.0D, lat * 100000.0D);
      int count = 0;
      Iterator iterator = segments.iterator();

      // winding number: non-zero means the point is inside the outline
      while(iterator.hasNext()) {
        GeoSegment s = (GeoSegment)iterator.next();
        if(s.isOnSegment(point)) {
          return true;
        }

        // p tells which side of the edge the point lies on; d1 and d2 tell whether the edge's ends
        // lie below or above the point's height.
        int p = sign(s.crossProduct(point));
        int d1 = sign(s.start.y - point.y);
        int d2 = sign(s.end.y - point.y);
        // Counts an upward crossing with the point on its left; the half-open test (start at or
        // below, end above) keeps a vertex shared by two edges from counting twice. For edge (0,0)
        // to (0,10) and point (-5,5): cross = 0*5 - 10*(-5) = 50, so p is 1, d1 is -1 and d2 is 1,
        // and count rises by one.
        if(p > 0 && d1 <= 0 && d2 > 0) {
          ++count;
        }

        // Mirror case: a downward crossing with the point on the right subtracts one, so crossings
        // on both sides cancel and an outside point ends at zero.
        if(p < 0 && d2 <= 0 && d1 > 0) {
          --count;
        }
      }

      return count != 0;
    } catch (Exception e) {
      return true;
    }
  }

  static {
    // Vertex longitudes in degrees, paired by index with latitudes; the last pair equals the
    // first, so the final segment closes the ring.
    longitudes = new double[]{110.389648D, 105.070224D, 96.898845D, 95.617053D, 93.822557D, 91.387165D, 91.387165D, 89.079901D, 87.221341D, 86.259997D, 85.170461D, 85.234525D, 82.863261D, 81.901917D, 79.594685D, 80.395798D, 79.931142D, 77.800174D, 75.252622D, 73.490158D, 73.185732D, 73.874699D, 74.403435D, 74.099003D, 75.460905D, 76.77474D, 78.280852D, 78.15266D, 78.37698D, 78.8897D, 79.690818D, 81.196914D, 81.805762D, 83.888674D, 85.939538D, 87.862215D, 89.031847D, 90.057287D, 91.098741D, 92.156213D, 93.742421D, 95.825333D, 97.956327D, 97.123143D, 98.212679D, 99.206055D, 101.657471D, 102.52267D, 102.23427D, 105.022158D, 106.095662D, 107.858116D, 111.639396D, 109.588503D, 112.280343D, 117.792023D, 118.945559D, 114.203031D, 118.689303D, 123.143466D, 122.726858D, 120.932369D, 123.415857D, 122.374385D, 122.134054D, 121.586108D, 121.17271D, 120.676006D, 120.243409D, 122.790961D, 122.871076D, 121.300884D, 122.134052D, 123.736285D, 126.412019D, 128.559027D, 129.712627D, 131.218707D, 131.987795D, 133.622084D, 135.60888D, 131.378992D, 130.866224D, 128.623088D, 126.091572D, 124.393204D, 122.214164D, 119.65058D, 119.778772D, 118.561044D, 116.510192D, 114.811824D, 119.073776D, 116.446096D, 111.735536D, 110.389648D};
    latitudes = new double[]{43.216755D, 42.378597D, 43.172612D, 44.421188D, 45.097508D, 45.565732D, 47.334548D, 48.687188D, 49.62362D, 48.947316D, 48.479092D, 47.334548D, 47.438596D, 46.03394D, 45.201556D, 43.344095D, 42.328663D, 41.395882D, 40.829126D, 39.955382D, 39.258748D, 38.361382D, 38.054394D, 37.168842D, 36.389553D, 35.362313D, 34.311457D, 32.587581D, 31.572149D, 30.781055D, 30.438642D, 29.77743D, 30.09623D, 28.714766D, 27.71114D, 27.581258D, 27.014504D, 27.781984D, 27.510415D, 26.506787D, 26.707513D, 27.959095D, 27.29788D, 23.649404D, 23.62579D, 21.677574D, 20.780213D, 21.323353D, 22.185291D, 22.315173D, 22.515897D, 16.802289D, 13.198973D, 0.693351D, 1.541191D, 10.504055D, 15.591095D, 17.892375D, 19.951383D, 22.187501D, 25.375613D, 25.617568D, 30.627458D, 31.082902D, 31.894166D, 32.503117D, 32.805056D, 34.256784D, 35.155304D, 36.90119D, 37.83411D, 37.940728D, 38.64708D, 38.966937D, 40.979374D, 41.253698D, 42.069802D, 42.48888D, 44.65045D, 44.691252D, 48.620679D, 48.091311D, 49.194151D, 50.032311D, 53.274665D, 53.627577D, 53.892257D, 52.987929D, 52.017425D, 50.230825D, 50.186707D, 47.495779D, 47.341379D, 46.503219D, 45.245983D, 43.216755D};
  }

  class GeoPoint {
    public double x = 0.0D;
    public double y = 0.0D;

    public GeoPoint(double x, double y) {
      this.x = x;
      this.y = y;
    }
  }

  class GeoSegment {
    public GeoPoint start = null;
    public GeoPoint end = null;

    public GeoSegment(GeoPoint start, GeoPoint end) {
      this.start = start;
      this.end = end;
    }

    /**
     * Z component of (end - start) x (a - start): positive when a lies left of the edge walked
     * from start to end, negative when it lies right, zero when collinear.
     */
    public double crossProduct(GeoPoint a) {
      GeoPoint e1 = new GeoPoint(end.x - start.x, end.y - start.y);
      GeoPoint e2 = new GeoPoint(a.x - start.x, a.y - start.y);
      return e1.x * e2.y - e1.y * e2.x;
    }

    public boolean isOnSegment(GeoPoint p) {
      // On the segment means collinear within tolerance and inside the segment's bounding box
      // widened by 1e-8 on every side; the box check rejects points on the line's extension.
      return sign(crossProduct(p)) == 0 && p.x < Math.max(start.x, end.x) + 1.0E-8D && p.x > Math.min(start.x, end.x) - 1.0E-8D && p.y < Math.max(start.y, end.y) + 1.0E-8D && p.y > Math.min(start.y, end.y) - 1.0E-8D;
    }
  }
}
