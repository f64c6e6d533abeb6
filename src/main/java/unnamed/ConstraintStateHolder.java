/*
 * Builds one state from the attributes of the parser's current XML element: the id becomes
 * stateId, and a constraints reference to a layout resource is loaded into a ConstraintSetData.
 * indexAt then finds the first variant in the list that matches a point.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;

import com.example.novelaarmerge.R$styleable;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class ConstraintStateHolder {
    /**
     * Starts empty, and with an empty list indexAt returns -1.
     */
    public ArrayList<StateVariant> mStateList = new ArrayList<>();
    public int stateId;
    public ConstraintSetData constraintSet;
    public int constraintsId = -1;

    public ConstraintStateHolder(Context context, XmlPullParser parser) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R$styleable.State);
        int len = a.getIndexCount();
        for (int i = 0; i < len; i++) {
            int attr = a.getIndex(i);
            if (attr == R$styleable.State_android_id) {
                // Passing the current value as the default keeps 0 when the id attribute holds no
                // resource.
                stateId = a.getResourceId(attr, stateId);
            } else if (attr == R$styleable.State_constraints) {
                constraintsId = a.getResourceId(attr, constraintsId);
                String type = context.getResources().getResourceTypeName(constraintsId);
                context.getResources().getResourceName(constraintsId);
                // Only layout-type references are loaded; other types leave constraintSet null
                // while constraintsId still records the id.
                if ("layout".equals(type)) {
                    constraintSet = new ConstraintSetData();
                    constraintSet.load(context, constraintsId);
                }
            }
        }
        // A TypedArray must be recycled after use so the framework can reuse it.
        a.recycle();
    }



    public int indexAt(float column, float row) {
        for (int i = 0; i < mStateList.size(); i++) {
            if (mStateList.get(i).matches(column, row)) {
                return i;
            }

        }
        return -1;
    }
}
