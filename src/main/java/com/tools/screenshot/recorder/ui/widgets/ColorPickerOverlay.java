/*
 * A full-screen color picker with three seek bars for red, green and blue and a preview swatch
 * showing the mix. The constructor splits the initial color into the three channel fields.
 * createView inflates the layout, paints the preview, attaches this class to each bar and sets
 * each bar from its channel. Drags by the user update the matching channel and repaint the
 * preview. The select and cancel buttons report through Listener, by way of ColorSelectListener
 * and ColorCancelListener, which read this overlay's fields when clicked.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.triggers.AbstractOverlayManager;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;

public class ColorPickerOverlay extends AbstractOverlayManager implements SeekBar.OnSeekBarChangeListener {

    //View and sizes
    private int screenWidth, screenHeight;
    /**
     * Null until createView, and updateColorPreview dereferences it, so no progress change may
     * arrive before createView.
     */
    private View colorPreview;
    //The receiver of events
    final Listener listener;

    //Color to modify and save
    int red, green, blue;


    public ColorPickerOverlay(@NonNull Service context,
                              @NonNull WindowViewManager windowViewManager,
                              @NonNull MiscNotificationFactory notificationFactory,
                              @ColorInt int initColor,
                              @NonNull Listener listener) {
        super(context, windowViewManager, notificationFactory);
        // Each channel is 0 to 255 and alpha is dropped. For example, 0x80FF0000 gives red 255,
        // green 0 and blue 0, and the color later reported is opaque.
        this.red = Color.red(initColor);
        this.green = Color.green(initColor);
        this.blue = Color.blue(initColor);
        this.listener = listener;
        setMoveable(false);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The setProgress calls in createView report fromUser as false, so the initial setup does
        // not write the channels or repaint the preview twice.
        if (fromUser) {
            int id = seekBar.getId();
            // A bar with any other id changes no channel but still repaints the preview.
            if (id == R.id.sb_red) {
                red = progress;
            } else if (id == R.id.sb_blue) {
                blue = progress;
            } else if (id == R.id.sb_green) {
                green = progress;
            }
            updateColorPreview();
        }
    }

    /**
     * Only progress values matter, so the start and end of a drag are ignored.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @NonNull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected View createView(Context context) {
        //Resolve size
        final DisplayMetrics metrics = windowViewManager.getRealMetrics();
        // The overlay covers the full reported display size.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        //Resolve views
        View view = View.inflate(context, R.layout.view_overlay_color_picker, null);
        //Find the color preview:
        this.colorPreview = view.findViewById(R.id.color);
        //init that
        updateColorPreview();

        //Find seekbars and setup
        SeekBar seekBar;
        //Red
        seekBar = (SeekBar) view.findViewById(R.id.sb_red);
        // The listener is attached before setProgress, and the fromUser guard keeps that
        // programmatic change from counting as user input.
        seekBar.setOnSeekBarChangeListener(this);
        // The bar's range comes from the inflated layout, and its starting progress is the channel
        // taken from the initial color.
        seekBar.setProgress(red);
        //Green
        seekBar = (SeekBar) view.findViewById(R.id.sb_green);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(green);
        //Blue
        seekBar = (SeekBar) view.findViewById(R.id.sb_blue);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setProgress(blue);

        //Setup our buttons
        view.findViewById(R.id.select).setOnClickListener(new ColorSelectListener(this));
        // Both button handlers keep this overlay and read its fields only when clicked, so they
        // see the latest values from the seek bars.
        view.findViewById(R.id.cancel).setOnClickListener(new ColorCancelListener(this));

        return view;
    }

    @Override
    protected int getWidth() {
        return screenWidth;
    }

    @Override
    protected int getHeight() {
        return screenHeight;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        // Empty keys here and in keyPosY go with setMoveable(false) in the constructor.
        return "";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "";
    }

    //------------------------------------------------------------------------------------//
    //                              Utils
    //------------------------------------------------------------------------------------//
    private void updateColorPreview(){
        // Color.rgb always gives an opaque color. For example, red 255, green 128 and blue 0 give
        // 0xFFFF8000.
        colorPreview.setBackgroundColor(Color.rgb(red,green,blue));
    }
    //------------------------------------------------------------------------------------//
    //                              Sub
    //------------------------------------------------------------------------------------//

    public interface Listener {

        /**
         * Receives the opaque color that ColorSelectListener builds from the current channels.
         */
        void onColorSelected(@ColorInt int newColor);
        /**
         * Called from the cancel button, without any color.
         */
        void onCancelled();

    }

}
