package com.pavelsikun.vintagechroma;

/**
 * Stand-in for vintage-chroma's listener: told the colour the user accepted.
 */
public interface OnColorSelectedListener {
  void onColorSelected(int color);
}
