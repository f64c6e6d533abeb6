/*
 * Parses one JSON shape into ShapeData from a vertex list v, in-tangents i, out-tangents o and a
 * closed flag c. DataHelper.readPoints reads and scales the points. The object may be wrapped in
 * an array, which is entered and left if present. Each pair of neighbouring vertices becomes one
 * cubic segment, with control points built by PointMath.combine from a vertex and its tangent. A
 * closed shape gets one more segment back to the first vertex.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ShapeParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();
  
  @Override
  public Object parse(JsonReader reader, float scale)
    throws IOException
  {
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
    }
    reader.beginObject();
    List<PointF> vertices = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;
    boolean closed = false;
    while (reader.hasNext())
    {
      switch (reader.nextName())
      {
      case "c": 
        closed = reader.nextBoolean();
        break;
      case "v": 
        vertices = DataHelper.readPoints(reader, scale);
        break;
      case "i": 
        inTangents = DataHelper.readPoints(reader, scale);
        break;
      case "o": 
        outTangents = DataHelper.readPoints(reader, scale);
        break;
      default: 
        break;
      }
    }
    reader.endObject();
    if (reader.peek() == JsonToken.END_ARRAY) {
      reader.endArray();
    }
    // If any of the three point lists is missing, an IllegalArgumentException is thrown, even when
    // the vertex list would be empty.
    if (vertices == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }
    // An empty vertex list yields a shape at a zero point with no segments, and it is marked open
    // even when c was true.
    if (vertices.isEmpty())
    {
      return new ShapeData(new PointF(), false, Collections.emptyList());
    }
    int size = vertices.size();
    PointF initialPoint = vertices.get(0);
    List<CubicSegment> segments = new ArrayList<>(size);
    // For n vertices this loop makes n-1 segments. With 3 vertices, segment 1 runs from vertex 0
    // to vertex 1 using out-tangent 0 and in-tangent 1.
    for (int i = 1; i < size; i++)
    {
      PointF vertex = vertices.get(i);
      PointF previousVertex = vertices.get(i - 1);
      PointF outTangent = outTangents.get(i - 1);
      // Each tangent list needs at least as many entries as the vertex list, or get throws
      // IndexOutOfBoundsException.
      PointF inTangent = inTangents.get(i);
      PointF control1 = PointMath.combine(previousVertex, outTangent);
      PointF control2 = PointMath.combine(vertex, inTangent);
      segments.add(new CubicSegment(control1, control2, vertex));
    }
    // Closing adds one more segment, from the last vertex back to vertex 0, so a closed 3-vertex
    // shape has 3 segments.
    if (closed)
    {
      PointF vertex = vertices.get(0);
      PointF previousVertex = vertices.get(size - 1);
      PointF outTangent = outTangents.get(size - 1);
      PointF inTangent = inTangents.get(0);
      PointF control1 = PointMath.combine(previousVertex, outTangent);
      PointF control2 = PointMath.combine(vertex, inTangent);
      segments.add(new CubicSegment(control1, control2, vertex));
    }
    return new ShapeData(initialPoint, closed, segments);
  }
}
