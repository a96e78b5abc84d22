/*
 * An animatable float property for a ViewGroup. It stores its value in a view tag and copies it to
 * the alpha of each direct child. get reads the tag back, or returns 1 when it was never set.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        Object tag = object.getTag(R.id.mtrl_internal_children_alpha_tag);
        if (tag != null) {
            return (Float) tag;
        }
        return 1.0F;
    }

    @Override
    public void set(ViewGroup object, Float childrenAlpha) {
        float alpha = childrenAlpha;
        // Only the children present now are changed. A child added later keeps its own alpha until
        // the next set.
        object.setTag(R.id.mtrl_internal_children_alpha_tag, childrenAlpha);

        int numChildren = object.getChildCount();
        for (int i = 0; i < numChildren; i++) {
            View child = object.getChildAt(i);
            child.setAlpha(alpha);
        }
    }
}
