/*
 * Parses a flat JSON number list into a GradientColor. Each color stop takes four numbers:
 * position, then red, green and blue in the range 0 to 1. Any numbers after the color stops are
 * position and opacity pairs, which set each color's alpha.
 */
package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser {

  /**
   * Number of color stops; -1 means derive it from the list length on the first parse, and the
   * derived count then stays in this field for later parses with this instance.
   */
  public int colorCount;


  public GradientColorParser(int colorCount) {
    this.colorCount = colorCount;
  }

  @Override
  public Object parse(JsonReader reader, float scale)
      throws IOException {
    List<Float> array = new ArrayList<>();

    // Accepts either an array or, when the reader is not at an array start, the remaining numbers
    // of the current container.
    boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }
    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (isArray) {
      reader.endArray();
    }

    if (colorCount == -1) {
      // E.g. 8 numbers with colorCount -1 give 2 color stops.
      colorCount = array.size() / 4;
    }
    float[] positions = new float[colorCount];
    int[] colors = new int[colorCount];
    int r = 0;
    int g = 0;
    for (int i = 0; i < colorCount * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);
      // Red and green are held in r and g until the blue component arrives, and then the opaque
      // color is assembled; a component of 0.5 becomes (int) 127.5 = 127.
      switch (i % 4) {
        case 0:
          positions[colorIndex] = (float) value;
          break;
        case 1:
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          int b = (int) (value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }

    GradientColor gradientColor = new GradientColor(positions, colors);
    addOpacityStopsToGradientIfNeeded(gradientColor, array);
    return gradientColor;
  }

  /**
   * Opacity stops can be at arbitrary intervals independent from color stops.
   * The alpha of each color stop is interpolated from the opacity stops around its position.
   */
  private void addOpacityStopsToGradientIfNeeded(GradientColor gradientColor, List<Float> array) {
    // Opacity pairs begin right after the colorCount * 4 color numbers; e.g. 2 colors and 12
    // numbers leave 4 numbers, which make 2 opacity stops.
    int startIndex = colorCount * 4;
    if (array.size() <= startIndex) {
      // Gradient has no opacity stops.
      return;
    }
    // When there are opacity stops, the length is:
    // colors * 4 + opacities * 2
    int opacityStops = (array.size() - (startIndex)) / 2;
    double[] opacityPositions = new double[opacityStops];
    double[] opacities = new double[opacityStops];

    // startIndex is a multiple of 4, so even indexes hold positions and odd ones hold opacities,
    // with o advancing after each pair.
    for (int i = startIndex, o = 0; i < array.size(); i++) {
      if (i % 2 == 0) {
        opacityPositions[o] = array.get(i);
      } else {
        opacities[o] = array.get(i);
        o++;
      }
    }

    for (int i = 0; i < gradientColor.colors.length; i++) {
      int color = gradientColor.colors[i];
      double position = gradientColor.positions[i];
      // First opacity stop that >= the position; past the last stop the last opacity is used.
      double alpha = opacities[opacities.length - 1];
      for (int o = 1; o < opacityPositions.length; o++) {
        double previousPosition = opacityPositions[o - 1];
        double previousOpacity = opacities[o - 1];
        double opacityPosition = opacityPositions[o];
        double opacity = opacities[o];
        if (opacityPositions[o] >= position) {
          // Linear interpolation between the two surrounding stops: stops (0, 1) and (1, 0) at
          // color position 0.5 give 1 + (0 - 1) * 0.5 = 0.5, which becomes alpha 127. With a
          // single opacity stop the loop is skipped and that opacity applies.
          alpha = previousOpacity + ((opacity - previousOpacity) * ((position - previousPosition) / (opacityPosition - previousPosition)));
          break;
        }
      }

      alpha *= 255;

      color = Color.argb((int) alpha, Color.red(color), Color.green(color), Color.blue(color));
      gradientColor.colors[i] = color;
    }
  }
}
