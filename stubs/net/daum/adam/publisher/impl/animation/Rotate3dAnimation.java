/*
 * Stand-in for the AdAM ad SDK's 3D rotation: turns about the Y axis through the centre, or about
 * the X axis when asked.
 */
package net.daum.adam.publisher.impl.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation
{
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final boolean aboutX;
    private final Camera camera = new Camera();

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY)
    {
        this(fromDegrees, toDegrees, centerX, centerY, false);
    }

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean aboutX)
    {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.aboutX = aboutX;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        if (aboutX)
        {
            camera.rotateX(degrees);
        }
        else
        {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
