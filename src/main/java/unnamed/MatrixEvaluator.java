/*
 * Interpolates each of the nine matrix values linearly between start and end. One matrix and two
 * arrays are reused, so each result is overwritten by the next evaluate call.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * 矩阵的估计器,用于矩阵变化
 */
public abstract class MatrixEvaluator implements TypeEvaluator<Matrix> {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix matrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        // Fraction 0.25 between 0 and 8 gives 0 + 0.25 × 8 = 2. Each slot of endValues is read
        // before it is overwritten.
        for (int i = 0; i < 9; i++) {
            // 对各点的矩阵进行函数估计
            endValues[i] = startValues[i] + fraction * (endValues[i] - startValues[i]);
        }
        matrix.setValues(endValues);
        return matrix;
    }
}
