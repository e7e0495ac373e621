package com.pavelsikun.vintagechroma;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pavelsikun.vintagechroma.colormode.ColorMode;

/**
 * Stand-in for vintage-chroma's ChromaDialog (the library is not served): a colour picker with a
 * slider a channel, a preview strip and OK/Cancel. OK hands the colour to the listener.
 */
public class ChromaDialog extends DialogFragment {
  private static final String KEY_COLOR = "chroma.color";
  int color = Color.GRAY;
  ColorMode colorMode = ColorMode.RGB;
  IndicatorMode indicatorMode = IndicatorMode.DECIMAL;
  OnColorSelectedListener listener;

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      color = savedInstanceState.getInt(KEY_COLOR, color);
    }
    final LinearLayout layout = new LinearLayout(getActivity());
    layout.setOrientation(LinearLayout.VERTICAL);
    int pad = Math.round(16 * getResources().getDisplayMetrics().density);
    layout.setPadding(pad, pad, pad, pad);
    final View preview = new View(getActivity());
    preview.setBackgroundColor(color);
    layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        pad * 3));
    // Channel shifts in ARGB order: alpha 24, red 16, green 8, blue 0.
    int[] shifts = colorMode.hasAlpha ? new int[] {24, 16, 8, 0} : new int[] {16, 8, 0};
    for (final int shift : shifts) {
      final TextView value = new TextView(getActivity());
      final SeekBar seekBar = new SeekBar(getActivity());
      seekBar.setMax(255);
      seekBar.setProgress((color >>> shift) & 0xFF);
      value.setText(format(seekBar.getProgress()));
      seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
          color = (color & ~(0xFF << shift)) | (progress << shift);
          if (!colorMode.hasAlpha) {
            color |= 0xFF000000;
          }
          value.setText(format(progress));
          preview.setBackgroundColor(color);
        }

        @Override public void onStartTrackingTouch(SeekBar bar) {
        }

        @Override public void onStopTrackingTouch(SeekBar bar) {
        }
      });
      layout.addView(value);
      layout.addView(seekBar);
    }
    return new AlertDialog.Builder(getActivity()).setView(layout)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
          if (listener != null) {
            listener.onColorSelected(color);
          }
        })
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_COLOR, color);
  }

  private String format(int value) {
    return indicatorMode == IndicatorMode.HEX ? String.format("%02X", value)
        : String.valueOf(value);
  }

  /** Collects the picker's settings. */
  public static class Builder {
    /**
     * Settings are kept in the fragment's fields rather than passed as fragment arguments, so a
     * dialog that the system recreates keeps only the colour saved in onSaveInstanceState and
     * falls back to RGB and decimal. The library stores the initial colour, colour mode and
     * indicator mode as arguments.
     */
    private final ChromaDialog dialog = new ChromaDialog();

    public Builder initialColor(int color) {
      dialog.color = color;
      return this;
    }

    public Builder colorMode(ColorMode colorMode) {
      dialog.colorMode = colorMode;
      return this;
    }

    public Builder indicatorMode(IndicatorMode indicatorMode) {
      dialog.indicatorMode = indicatorMode;
      return this;
    }

    public Builder onColorSelected(OnColorSelectedListener listener) {
      dialog.listener = listener;
      return this;
    }

    public ChromaDialog create() {
      return dialog;
    }
  }
}
