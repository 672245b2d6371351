// Stand-in for the PAG animation library, whose native renderer does not load on the JVM: a view that shows one
// plain circle while an animation plays.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Playback never ends here, as the repeat count is only stored; a real PAGView stops once its
 * repeats are done.
 */
public class PAGView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PAGFile mComposition;
    private int mRepeatCount = 1;
    private boolean mPlaying;

    public PAGView(Context context) {
        this(context, null);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#8FB3FF"));
    }

    public PAGFile getComposition() {
        return mComposition;
    }

    public void setComposition(PAGFile composition) {
        mComposition = composition;
        invalidate();
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public void play() {
        mPlaying = mComposition != null;
        invalidate();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPlaying) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        }
    }
}
