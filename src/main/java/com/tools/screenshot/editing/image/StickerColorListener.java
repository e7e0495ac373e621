/*
 * Applies a picked color to new stickers, tints the color button with it and logs the choice.
 */
package com.tools.screenshot.editing.image;

import com.pavelsikun.vintagechroma.OnColorSelectedListener;

final class StickerColorListener implements OnColorSelectedListener {

    StickerColorListener(StickersFragment fragment) {
        this.fragment = fragment;
    }

    private final StickersFragment fragment;

    @Override
    public final void onColorSelected(int color) {
        fragment.stickerController.setColor(color);
        fragment.color.setColorFilter(color);
        // The color int is logged in decimal, so opaque colors show up as negative numbers.
        fragment.analytics.logSettingChanged("sticker_color", String.valueOf(color));

    }
}
