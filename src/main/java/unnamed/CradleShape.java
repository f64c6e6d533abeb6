/*
 * Traces the top edge of a Material shape with a circular notch, the cradle, centered at width/2
 * plus horizontalOffset and joined to the flat edge by two small fillet arcs. The offset given to
 * getEdgePath blends flat into full cradle: the fillet radius is offset times extraRadius, and the
 * notch circle's center rises from halfCradleWidth above the edge at 0 to cradleVerticalOffset at
 * 1.
 */
package unnamed;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CradleShape extends EdgeTreatment {
    public float radius;
    public float extraRadius;
    public float cradleWidth;
    public float cradleVerticalOffset;
    public float horizontalOffset;

    public CradleShape(float radius, float extraRadius, float cradleVerticalOffset) {
        this.radius = radius;
        this.extraRadius = extraRadius;
        this.cradleVerticalOffset = cradleVerticalOffset;
        if (cradleVerticalOffset < 0){
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        horizontalOffset = 0;
    }

    @Override
    public void getEdgePath(float width, float offset, ShapePath shapePath) {
        // A cradleWidth of 0, the value until setCradleWidth runs, gives a plain straight edge.
        if (cradleWidth == 0){
            shapePath.lineTo(width, 0f);
            return;
        }
        // Notch circle radius is radius plus half the cradle width, e.g. radius 28 and cradleWidth
        // 8 give 32.
        float halfCradleWidth = (radius * 2 + cradleWidth) / 2;

        float actualExtraRadius = offset * extraRadius;
        float cradleHeight = offset * cradleVerticalOffset + (1 - offset) * halfCradleWidth;
        float center = (width / 2f) + horizontalOffset;

        // A center at or above its own radius over the edge no longer dips below it, so the edge
        // stays flat; offset 0 always lands here.
        if (cradleHeight / halfCradleWidth >= 1){
            shapePath.lineTo(width, 0f);
            return;
        }

        float leftCircleTopY = 0;
        float cradleCircleBeginX = center - halfCradleWidth;
        float cradleCircleEndX = center + halfCradleWidth;
        float cradleCircleTopY = -halfCradleWidth - cradleHeight;
        float cradleCircleBottomY = halfCradleWidth - cradleHeight;

        // Each fillet circle touches the notch circle from outside: a1 is the distance between
        // their centers, b1 the vertical gap, and c1 the horizontal gap by Pythagoras. With half
        // width 32, fillet 8 and height 16, this gives a1 40, b1 24 and c1 32.
        float a1 = halfCradleWidth + actualExtraRadius;
        float b1 = cradleHeight + actualExtraRadius;
        float c1 = (float) Math.sqrt(a1 * a1 - b1 * b1);

        float startX = center - c1 - actualExtraRadius;
        float startY = 0f;

        float angle = (float) Math.toDegrees(Math.atan(c1 / b1));
        float leftEndX = center - c1 + actualExtraRadius;
        float leftEndY = actualExtraRadius * 2;
        float rightStartX = center + c1 - actualExtraRadius;
        float rightStartY = 0;
        float rightEndX = center + c1 + actualExtraRadius;
        float rightEndY = actualExtraRadius * 2;

        // angle is about 53.13 degrees for 32 over 24, so the notch arc starts at 143.13 and
        // sweeps -106.26, running under the center from the left tangent point to the right one.
        float cradleStartAngle = 180 - (90 - angle);
        float cradleSweepAngle = 2 * (90 - angle) - 180;

        shapePath.lineTo(startX, startY);
        shapePath.addArc(startX, leftCircleTopY, leftEndX, leftEndY, 270 , angle);
        shapePath.addArc(cradleCircleBeginX, cradleCircleTopY, cradleCircleEndX, cradleCircleBottomY, cradleStartAngle, cradleSweepAngle);
        shapePath.addArc(rightStartX, rightStartY, rightEndX, rightEndY, 270 - angle, angle);
        shapePath.lineTo(width, 0f);
    }

    public float getRadius(){
        return radius;
    }

    public float getExtraRadius(){
        return extraRadius;
    }

    public float getCradleWidth(){
        return cradleWidth;
    }

    public void setHorizontalOffset(float offset){
        horizontalOffset = offset;
    }

    public void setRadius(float radius){
        this.radius = radius;
    }

    public void setExtraRadius(float extraRadius){
        this.extraRadius = extraRadius;
    }

    public void setCradleWidth(float cradleWidth){
        this.cradleWidth = cradleWidth;
    }
    
    public float getHorizontalOffset(){
        return horizontalOffset;
    }

    public float getCradleVerticalOffset(){
        return cradleVerticalOffset;
    }

    public void setCradleVerticalOffset(float offset){
        cradleVerticalOffset = offset;
    }
}
