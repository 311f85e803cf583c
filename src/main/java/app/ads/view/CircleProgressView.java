/*
 * Draws a countdown ring for its owning video player view. The ring is an arc whose bounds, sweep
 * and paint come from the owner, and the owner's remaining value is printed just below the ring's
 * centre. Every draw reads these owner fields again, so the owner only has to update them.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import java.lang.reflect.Method;

public final class CircleProgressView extends View {

    public final VideoPlayerView owner;

    public CircleProgressView(VideoPlayerView oww, Context context) {
        super(context);
        this.owner = oww;
        setWillNotDraw(false);
        try {
            Class[] clazz;
            Method method;
            // request a software layer through reflection
            clazz = new Class[2];
            clazz[0] = Integer.TYPE;
            clazz[1] = Paint.class;
            // The call goes through a reflective lookup; any failure is caught silently, and the
            // view then keeps its default layer type.
            method = CircleProgressView.class.getMethod("setLayerType", clazz);
            method.invoke(this, LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) { }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Android measures angles clockwise from three o'clock, so a start of 270 degrees puts the
        // arc's origin at the top.
        canvas.drawArc(owner.arcBounds, 270.0f, owner.sweepAngle, false, owner.arcPaint);

        String text = owner.remaining + "";
        float x = owner.arcBounds.centerX();
        double y = owner.arcBounds.centerY();
        Paint.FontMetrics metrics = owner.textPaint.getFontMetrics();
        canvas.drawText(text, x, (float) (y + (metrics.bottom * 1.35)), owner.textPaint);

        invalidate(); // Force a redraw
    }
}
