package com.pavelsikun.vintagechroma;

/**
 * Stand-in for vintage-chroma's indicator modes: how a channel's value is written beside it.
 */
public enum IndicatorMode {
  DECIMAL,
  HEX
}
