/*
 * Draws a square, centred countdown badge as a TextView in its own translucent window of 80 dp.
 * The private constructor sets text size, padding, colour, typeface and background, and create
 * adds the listener to call when done. The inner Ticker holds a Runnable that shows the remaining
 * seconds, counts down once per second on the view's message queue and calls its own
 * finishedListener at zero. onMeasure grows the shorter side to match the longer one, and draw
 * shifts the content by half the difference so the text stays centred.
 */
package com.tools.screenshot.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.TypefaceUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressLint("ViewConstructor")
final class CountdownView extends AppCompatTextView {

    /**
     * Extra pixels added to the shorter side in onMeasure; draw shifts the canvas by half of each.
     */
    private int offsetX;
    private int offsetY;


    interface CountdownListener {
        void onCountdownFinished();
    }

    @Nullable CountdownListener listener;

    /**
     * Countdown length given to create; the Ticker takes its own start value through its
     * constructor.
     */
    final int seconds;

    @NonNull
    static CountdownView create(Context context, CountdownListener listener, int countdownSeconds) {
        CountdownView v = new CountdownView(context, countdownSeconds);
        v.listener = listener;
        return v;
    }

    static WindowManager.LayoutParams createLayoutParams(Context context) {
        // 80 dp is converted to pixels for both sides of the window, for example 160 px at a
        // density of 2.
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80,
                context.getResources().getDisplayMetrics());

        // FLAG_NOT_FOCUSABLE keeps key input going to the windows beneath the countdown.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                size,
                size,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.CENTER;
        return params;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private CountdownView(Context context, int countdownSeconds) {
        super(context);

        this.seconds = countdownSeconds;

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // 16 sp is converted to pixels once and set with COMPLEX_UNIT_PX, so the size follows the
        // user's font scale as it was at construction.
        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        setGravity(Gravity.CENTER);

        int paddingBase = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8,
                displayMetrics);
        setPadding(paddingBase, paddingBase, paddingBase, paddingBase);

        setTextColor(ContextCompat.getColor(context, R.color.md_dark_primary_text));
        setTypeface(TypefaceUtils.getRobotoBold(context));

        setBackground(ContextCompat.getDrawable(context, R.drawable.background_countdown));
    }

    final class Ticker {

        final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                Timber.d("update text left=%d", remaining);
                // Shows the current value, then decrements: starting from 3 it shows 3, 2 and 1 a
                // second apart, and the run after 1 finds 0 and calls the listener about three
                // seconds after the first run. With a start of 0 the listener is called on the
                // first run and nothing is shown.
                if (remaining > 0) {
                    setText(String.valueOf(remaining--));

                    // postDelayed and setText belong to the enclosing view, so each tick runs on
                    // that view's UI thread.
                    postDelayed(this, TimeUnit.SECONDS.toMillis(intervalSeconds));
                } else if (finishedListener != null) {
                    finishedListener.onCountdownFinished();
                }
            }
        };


        private final long initialValue;
        final long intervalSeconds;
        @Nullable CountdownListener finishedListener;
        long remaining;


        /**
         * intervalSeconds is fixed at 1; remaining starts at the given value and only the Runnable
         * changes it afterwards.
         */
        Ticker(long initialValueSeconds, @Nullable CountdownListener finishedListener) {
            this.initialValue = initialValueSeconds;
            this.intervalSeconds = 1;
            this.finishedListener = finishedListener;

            remaining = this.initialValue;
        }

    }



    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int unmeasuredWidth = getMeasuredWidth();
        int unmeasuredHeight = getMeasuredHeight();

        // Example: a measured 100 by 60 text becomes 100 by 100, with offsetY 40 and offsetX 0.
        int maxMeasuredSize = Math.max(unmeasuredWidth, unmeasuredHeight);
        if (unmeasuredWidth > unmeasuredHeight) {
            offsetY = unmeasuredWidth - unmeasuredHeight;
            offsetX = 0;
        } else {
            offsetX = unmeasuredHeight - unmeasuredWidth;
            offsetY = 0;
        }

        setMeasuredDimension(maxMeasuredSize, maxMeasuredSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Integer halves centre the content in the square: offsetY 40 moves it down 20 px, and an
        // odd difference loses its half pixel.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
