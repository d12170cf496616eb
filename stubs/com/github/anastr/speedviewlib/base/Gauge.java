// Stand-in for the speedviewlib gauge: draws its speed, on a 0 to 100 scale, as a plain wedge.
package com.github.anastr.speedviewlib.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Gauge extends View {
    private final Paint paint = new Paint();
    private float speed;

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void speedTo(float speed) {
        this.speed = Math.min(100, speed);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(0, 0, getWidth(), getHeight(), 180, 180 * speed / 100, true, paint);
    }
}
