package com.pavelsikun.vintagechroma.colormode;

/**
 * Stand-in for vintage-chroma's colour modes (the library is not served): the channels the
 * picker offers.
 */
public enum ColorMode {
  RGB(false),
  ARGB(true);

  public final boolean hasAlpha;

  ColorMode(boolean hasAlpha) {
    this.hasAlpha = hasAlpha;
  }
}
