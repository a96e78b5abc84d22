/*
 * Builds an ObjectAnimator that moves a property along a path; with no type converter, the
 * property must take PointF values.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimators {

    public static ObjectAnimator createPathAnimator(Object target, Property property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
