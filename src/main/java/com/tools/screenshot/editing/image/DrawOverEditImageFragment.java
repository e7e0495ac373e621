/*
 * Drawing step of image editing: the image is scaled into a CanvasView and the user draws over it
 * with a chosen tool, colour, stroke width and opacity. DrawSettings keeps these choices in the
 * default shared preferences, and the apply methods read them back onto the canvas. The base class
 * delivers the scaled bitmap through consume, and a DrawBitmapObserver watches readyLiveData.
 * getEditedBitmap returns the canvas contents. Toolbar clicks open a colour picker, seek-bar
 * dialogs or a tool menu, and each logs an analytics event.
 */
package com.tools.screenshot.editing.image;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.graphics.CanvasView;
import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;

import timber.log.Timber;

public class DrawOverEditImageFragment extends AbstractAutoScaleEditImageFragment implements OnColorSelectedListener {
    @BindView(R.id.canvas_view)
    CanvasView canvasView;
    @BindView(R.id.color)
    AppCompatImageView color;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.drawer)
    ImageView drawer;
    @BindView(R.id.canvas_container)
    View canvasContainer;
    /**
     * Created in onCreate, before the apply calls in onViewCreated read it.
     */
    DrawSettings settings;

    private Analytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsFactory.create(getActivity());
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // DrawSettings gets its own Analytics built from the fragment context; the field set above
        // serves the click handlers.
        final Analytics analytics = AnalyticsFactory.create(getContext());
        settings = new DrawSettings(sharedPreferences, analytics);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_draw_over_bitmap, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        canvasView.clear();
        canvasView.setListener(new CanvasChangeListener(this));
        // The stored tool, colour, width and opacity are applied each time the view is created, so
        // a new view starts with the last saved choices.
        applyDrawer();
        applyColor();
        applyStrokeWidth();
        applyOpacity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EditViewModel viewModel
                = ViewModelProviders.of(getActivity(), viewModelFactory).get(EditViewModel.class);
        viewModel.readyLiveData
                .observe(this, new DrawBitmapObserver(this, viewModel));
    }

    @Nullable
    @Override
    final Bitmap getEditedBitmap() {
        Bitmap bitmap = null;
        try {
            bitmap = canvasView.getBitmap();
        } catch (Throwable t) {
            Timber.e(t);
        }
        return bitmap;
    }

    @Override
    void consume(Bitmap bitmap) {
        // A null bitmap is ignored and the canvas keeps its size. Otherwise the canvas layout is
        // set to the bitmap's pixel size before drawing, so a 720x1280 bitmap gives a 720x1280
        // canvas.
        if (bitmap != null) {
            ViewGroup.LayoutParams layoutParams = canvasView.getLayoutParams();
            layoutParams.width = bitmap.getWidth();
            layoutParams.height = bitmap.getHeight();
            canvasView.setLayoutParams(layoutParams);
            canvasView.drawBitmap(bitmap);
        }
    }

    @Override
    public void onColorSelected(int color) {
        // The colour is saved first and then read back by applyColor, so the stroke, the fill and
        // the colour button all show the stored value.
        settings.saveColor(color);
        applyColor();
    }

    @Override
    @NonNull
    final View getContainerView() {
        // The base class measures this container for scaling. It is canvasContainer rather than
        // canvasView, whose layout params consume sets to the bitmap size.
        return canvasContainer;
    }

    @OnClick(R.id.color)
    void chooseColor() {
        // The picker opens at the canvas's current fill colour and reports the user's pick to
        // onColorSelected on this fragment.
        new ChromaDialog.Builder()
                .colorMode(ColorMode.RGB)
                .indicatorMode(IndicatorMode.DECIMAL)
                .initialColor(canvasView.getPaintFillColor())
                .onColorSelected(this)
                .create()
                .show(getFragmentManager(), null);
        analytics.logEvent("choose_color", "draw_brush");
    }

    @OnClick(R.id.undo)
    void undo() {
        canvasView.undo();
        analytics.logEvent("undo", "last_draw");
    }

    @OnClick(R.id.redo)
    void redo() {
        canvasView.redo();
        analytics.logEvent("redo", "last_draw");
    }

    @OnClick(R.id.size)
    void chooseSize() {
        final String title = getString(R.string.size);
        // The canvas keeps stroke width as a float, which is rounded to the integer the seek bar
        // takes, so 20.4 becomes 20.
        showSeekBarDialog(title, Math.round(canvasView.getPaintStrokeWidth()),
                new StrokeWidthListener(this));
        analytics.logEvent("choose_size", "draw_brush");
    }

    @OnClick(R.id.opacity)
    void chooseOpacity() {
        // Opacity is held on a 0 to 255 scale and shown as a 0 to 100 percentage: 128 / 255 x 100
        // = 50.2, which rounds to 50.
        float progress = canvasView.getOpacity() / 255.0F * 100.0F;
        int round = Math.round(progress);
        showSeekBarDialog(getString(R.string.opacity), round,
                new OpacityListener(this));
        analytics.logEvent("choose_opacity", "draw_brush");
    }

    @OnClick(R.id.drawer)
    void chooseDrawer(View anchor) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.inflate(R.menu.drawers);
        // The current tool's item is checked so the menu shows the active choice; a tool with no
        // case here leaves no item checked.
        switch (canvasView.getDrawer()) {
            case PEN:
                popup.getMenu()
                        .findItem(R.id.pen)
                        .setChecked(true);
                break;
            case LINE:
                popup.getMenu()
                        .findItem(R.id.line)
                        .setChecked(true);
                break;
            case RECTANGLE:
                popup.getMenu()
                        .findItem(R.id.rectangle)
                        .setChecked(true);
                break;
            case CIRCLE:
                popup.getMenu()
                        .findItem(R.id.circle)
                        .setChecked(true);
                break;
            case ELLIPSE:
                popup.getMenu()
                        .findItem(R.id.ellipse)
                        .setChecked(true);
                break;
            case QUBIC_BEZIER:
                popup.getMenu()
                        .findItem(R.id.arc)
                        .setChecked(true);
                break;
            default:
        }
        popup.setOnMenuItemClickListener(new DrawToolMenuListener(this));
        popup.show();
        analytics.logEvent("choose_drawer");
    }

    /**
     * Reads the stored tool, sets it on the canvas and shows the matching icon on the drawer
     * button. A tool with no case here keeps the previous icon.
     */
    final void applyDrawer() {
        CanvasView.Drawer drawerType = settings.getDrawer();
        canvasView.setDrawer(drawerType);
        switch (drawerType) {
            case PEN:
                drawer.setImageResource(R.drawable.ic_pen_white_24dp);
                break;
            case LINE:
                drawer.setImageResource(R.drawable.ic_line_white_24dp);
                break;
            case RECTANGLE:
                drawer.setImageResource(R.drawable.ic_rectangle_white_24dp);
                break;
            case CIRCLE:
                drawer.setImageResource(R.drawable.ic_circle_white_24dp);
                break;
            case ELLIPSE:
                drawer.setImageResource(R.drawable.ic_ellipse_white_24dp);
                break;
            case QUBIC_BEZIER:
                drawer.setImageResource(R.drawable.ic_arc_white_24dp);
                break;
            default:
        }
    }

    /**
     * Stroke and fill share one colour, and the colour button is tinted with it as a preview.
     */
    private void applyColor() {
        int colorToApply = settings.getColor();
        canvasView.setPaintStrokeColor(colorToApply);
        canvasView.setPaintFillColor(colorToApply);
        color.setColorFilter(colorToApply);
    }

    /**
     * Shows a dialog with a seek bar set to progress, and only the OK button passes the bar's
     * value on to progressListener. If the layout cannot be inflated, the error is logged and no
     * dialog appears.
     */
    private void showSeekBarDialog(String title, int progress,
                                   ProgressListener progressListener) {

        View dialogView = null;
        try {
            dialogView = View.inflate(getActivity(), R.layout.dialog_seek_bar, null);
        } catch (Throwable t) {
            Timber.e(t);
        }

        if (dialogView != null) {
            SeekBar seekBar = dialogView.findViewById(R.id.seekbar);
            seekBar.setProgress(progress);

            new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setView(dialogView)
                    .setPositiveButton(android.R.string.ok,
                            new ApplySeekBarListener(progressListener, seekBar))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    /**
     * Passes the seek bar's current value to the listener unchanged, so any scaling, such as the
     * percentage for opacity, is left to the listener.
     */
    static final void applyProgress(ProgressListener progressListener, SeekBar seekBar) {
        progressListener.onProgress(seekBar.getProgress());
    }

    final void applyStrokeWidth() {
        int strokeWidth = settings.getStrokeWidth();
        canvasView.setPaintStrokeWidth(strokeWidth);
    }

    final void applyOpacity() {
        int storedOpacity = settings.getOpacity();
        canvasView.setOpacity(storedOpacity);
    }

    /**
     * Callback for the seek-bar dialogs; progress is the bar's raw position.
     */
    interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Stores the drawing choices in shared preferences under draw_over_bitmap keys and logs each
     * change as an analytics setting event. When nothing is stored, the defaults are the pen tool,
     * black, width 20 and opacity 255.
     */
    static final class DrawSettings {
        final SharedPreferences preferences;

        final Analytics analytics;
        /**
         * The tool is stored by its enum ordinal, so reordering CanvasView.Drawer would change
         * which tool a saved setting brings back.
         */
        private static final int DEFAULT_DRAWER_ORDINAL = CanvasView.Drawer.PEN.ordinal();

        CanvasView.Drawer getDrawer() {
            // Scans the enum for a matching ordinal; a stored value with no match, such as one
            // past the last constant, falls back to PEN.
            int ordinal = preferences.getInt("draw_over_bitmap_drawer", DEFAULT_DRAWER_ORDINAL);
            for (CanvasView.Drawer drawer : CanvasView.Drawer.values()) {
                if (drawer.ordinal() == ordinal) {
                    return drawer;

                }
            }
            return CanvasView.Drawer.PEN;
        }

        void saveColor(int color) {
            // apply() writes to disk later, but reads in this process see the new value at once,
            // so applyColor can read it back right away.
            preferences.edit()
                    .putInt("draw_over_bitmap_color", color)
                    .apply();
            analytics.logSettingChanged("brush_color", String.valueOf(color));
        }

        void setDrawer(CanvasView.Drawer drawer) {
            preferences.edit()
                    .putInt("draw_over_bitmap_drawer", drawer.ordinal())
                    .apply();
            analytics.logSettingChanged("drawer", drawer.toString());
        }

        int getColor() {
            return preferences.getInt("draw_over_bitmap_color", Color.BLACK);
        }

        void setOpacity(int opacity) {
            preferences.edit()
                    .putInt("draw_over_bitmap_opacity", opacity)
                    .apply();
            analytics.logSettingChanged("brush_opacity", String.valueOf(opacity));
        }

        int getStrokeWidth() {
            return preferences.getInt("draw_over_bitmap_size", 20);
        }

        void setStrokeWidth(int strokeWidth) {
            preferences.edit()
                    .putInt("draw_over_bitmap_size", strokeWidth)
                    .apply();
            analytics.logSettingChanged("brush_size", String.valueOf(strokeWidth));
        }

        int getOpacity() {
            return preferences.getInt("draw_over_bitmap_opacity", 255);
        }

        /**
         * Private, yet the enclosing fragment's onCreate can call it because nested classes share
         * access with their outer class.
         */
        private DrawSettings(SharedPreferences sharedPreferences, Analytics analytics) {
            this.preferences = sharedPreferences;
            this.analytics = analytics;
        }

    }
}
