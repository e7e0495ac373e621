package com.tools.screenshot.editing.image;

import ab.preferences.ISharedPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.utils.TypefaceUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import timber.log.Timber;

/**
 * Lets the user place text stickers over the image. The edited result is rendered from the sticker
 * view.
 */
public class StickersFragment extends AbstractAutoScaleEditImageFragment {

  StickerController stickerController;
  ColorPreferences colorPrefs;
  Analytics analytics;

  @BindView(R.id.sticker_view) StickerView stickerView;
  @BindView(R.id.bitmap) ImageView imageView;
  @BindView(R.id.bold_text) CompoundButton bold;
  @BindView(R.id.color) ImageView color;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analytics = AnalyticsFactory.create(getActivity());
    // The change listener is attached after construction because the ColorPreferences constructor
    // takes only the preferences.
    colorPrefs = new ColorPreferences(preferences);
    colorPrefs.colorChangeListener = new StickerColorListener(this);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_stickers, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needs both the bound stickerView and viewModel. Each time this runs, a new controller starts
    // with an empty sticker list.
    stickerController = new StickerController(stickerView, viewModel);
    // Tints the color button with the saved color, black if none is saved.
    color.setColorFilter(colorPrefs.getSavedColor());
  }

  @Override public void consume(@NonNull Bitmap bitmap) {
    imageView.setImageBitmap(bitmap);
  }

  /**
   * Renders the sticker view and cuts the centered image area out of it. Returns null only when
   * rendering fails; if cropping fails, the uncropped render is returned.
   */
  @Nullable @Override final Bitmap getEditedBitmap() {
    final Bitmap bitmap;
    try {
      bitmap = stickerView.createBitmap();
    } catch (Throwable e) {
      Timber.e(e);
      return null;
    }
    final int bitmapWidth = bitmap.getWidth();
    final int bitmapHeight = bitmap.getHeight();
    final Drawable drawable = imageView.getDrawable();
    Bitmap result = null;
    if (drawable != null) {
      final int originalWidth = drawable.getIntrinsicWidth();
      final int originalHeight = drawable.getIntrinsicHeight();
      // The image is centered in the view. A 1080x1920 render over a 1080x1500 image gives startX
      // 0 and startY (1920-1500)/2 = 210.
      final int startX = bitmapWidth > originalWidth ? (bitmapWidth - originalWidth) / 2 : 0;
      final int startY = bitmapHeight > originalHeight ? (bitmapHeight - originalHeight) / 2 : 0;
      // createBitmap throws if the crop runs past the render's edge, for example when the image is
      // larger than the view.
      try {
        result = Bitmap.createBitmap(
            bitmap,
            startX,
            startY,
            originalWidth,
            originalHeight
        );
      } catch (Exception e) {
        Timber.e(e);
      }
      if (result != null) {
        // createBitmap can return the source itself when the crop covers all of it, so the render
        // is recycled only when a separate copy was made.
        if (bitmap != result) {
          bitmap.recycle();
        }
      }
    }
    if (result == null) {
      result = bitmap;
    }
    return result;
  }

  @Override @NonNull final View getContainerView() {
    return stickerView;
  }

  /**
   * Asks for the sticker text. StickerTextDialogListener handles the OK button.
   */
  @OnClick(R.id.add) void enterText() {
    @SuppressLint("InflateParams") final View dialog =
        View.inflate(getActivity(), R.layout.dialog_edit_text, null);
    final EditText editText = (EditText) dialog.findViewById(R.id.edit_text);
    editText.setHint(R.string.text_to_draw);
    final DialogInterface.OnClickListener positiveButtonListener =
        new StickerTextDialogListener(this, editText);
    new AlertDialog.Builder(getActivity()).setView(dialog)
        .setPositiveButton(android.R.string.ok, positiveButtonListener)
        .create()
        .show();
    analytics.logEvent("enter_sticker_text");
  }

  @OnClick(R.id.color) void chooseColor() {
    final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // A selected color goes through colorSelectedListener, which saves it before telling
    // colorChangeListener.
    new ChromaDialog.Builder().initialColor(colorPrefs.getSavedColor())
        .colorMode(ColorMode.RGB)
        .indicatorMode(IndicatorMode.DECIMAL)
        .onColorSelected(colorPrefs.colorSelectedListener)
        .create()
        .show(fragmentManager, null);
    analytics.logEvent("choose_color", "sticker");
  }

  @OnCheckedChanged(R.id.bold_text) void onBoldText(CompoundButton button, boolean isChecked) {
    stickerController.setBold(getActivity(), isChecked);
    analytics.logSettingChanged("sticker.boldness", String.valueOf(isChecked));
  }

  /**
   * Stores the sticker color under a single key, with black as the default.
   */
  static final class ColorPreferences {
    final ISharedPreferences preferences;
    final OnColorSelectedListener colorSelectedListener;
    @Nullable OnColorSelectedListener colorChangeListener;

    private ColorPreferences(final ISharedPreferences preferences) {
      // The listener reads preferences through ColorPreferences.this when it is called, so it sees
      // the field assigned below even though it is created first.
      colorSelectedListener = new OnColorSelectedListener() {
        @Override public void onColorSelected(@ColorInt final int color) {
          ColorPreferences.this.preferences.setInteger("PREF_KEY_STICKER_COLOR", color);
          if (colorChangeListener != null) {
            colorChangeListener.onColorSelected(color);
          }
        }
      };
      this.preferences = preferences;
    }

    final int getSavedColor() {
      return preferences.getInteger("PREF_KEY_STICKER_COLOR", Color.BLACK);
    }
  }

  /**
   * Keeps added stickers in insertion order so that color and bold changes apply to the last one.
   * Deletions in the view are mirrored by onStickerDeleted.
   */
  static final class StickerController implements StickerView.OnStickerOperationListener {

    final LinkedList<Sticker> stickers = new LinkedList<>();
    final WeakReference<StickerView> viewRef;
    final EditViewModel viewModel;

    StickerController(final StickerView view, final EditViewModel viewModel) {
      // A weak reference keeps the controller from holding the view, so every use checks for null.
      viewRef = new WeakReference<>(view);
      view.setOnStickerOperationListener(this);
      this.viewModel = viewModel;
    }

    // Applies the color to the most recently added text sticker
    void setColor(final int color) {
      // Nothing changes if the list is empty or the last sticker is not a TextSticker.
      if (!stickers.isEmpty()) {
        final Sticker sticker = stickers.getLast();
        if (sticker instanceof TextSticker) {
          ((TextSticker) sticker).setTextColor(color);
          final StickerView view = viewRef.get();
          if (view != null) {
            view.invalidate();
          }
          viewModel.postSaveComplete();
        }
      }
    }

    // Applies the boldness to the most recently added text sticker
    void setBold(final Context context, final boolean isBold) {
      if (!stickers.isEmpty()) {
        final Sticker sticker = stickers.getLast();
        if (sticker instanceof TextSticker) {
          final TextSticker textSticker = (TextSticker) sticker;
          if (isBold) {
            textSticker.setTypeface(TypefaceUtils.getRobotoBold(context));
          } else {
            textSticker.setTypeface(TypefaceUtils.getRobotoRegular(context));
          }
          viewModel.postSaveComplete();
          final StickerView view = viewRef.get();
          if (view != null) {
            view.invalidate();
          }
        }
      }
    }

    void addTextSticker(final String text, final int color, final boolean isBold) {
      final StickerView view = viewRef.get();
      if (view != null) {
        final TextSticker textSticker = new TextSticker(view.getContext());
        textSticker.setText(text);
        textSticker.setTextColor(color);
        if (isBold) {
          textSticker.setTypeface(TypefaceUtils.getRobotoBold(view.getContext()));
        } else {
          textSticker.setTypeface(TypefaceUtils.getRobotoRegular(view.getContext()));
        }
        textSticker.resizeText();
        // The view is read again, and the sticker is recorded only if the view is still there, so
        // the list never holds a sticker the view lacks.
        final StickerView stickerView = viewRef.get();
        if (stickerView != null) {
          stickerView.addSticker(textSticker);
          stickers.add(textSticker);
          viewModel.postSaveComplete();
        }
      }
    }

    @Override public final void onStickerClicked(@NonNull Sticker sticker) {
      // do nothing
    }

    @Override public final void onStickerDeleted(@NonNull Sticker sticker) {
      // Keeps the list in step with the view, so getLast never returns a deleted sticker.
      stickers.remove(sticker);
    }

    @Override public final void onStickerDragFinished(@NonNull Sticker sticker) {
      // do nothing
    }

    @Override public final void onStickerZoomFinished(@NonNull Sticker sticker) {
      // do nothing
    }

    @Override public final void onStickerFlipped(@NonNull Sticker sticker) {
      // do nothing
    }

    @Override public final void onStickerDoubleTapped(@NonNull Sticker sticker) {
      // do nothing
    }
  }
}
