/*
 * Defines one promotion slide with fixed content by handing drawable, title and description
 * resources plus a string to PromotionSlide.
 */
package com.tools.screenshot.ui.promotion;

import com.tools.screenshot.R;

/**
 * Slide promoting the System Settings app.
 */
public class SystemSettingsFragment extends PromotionSlide {
    public SystemSettingsFragment() {
        super(R.drawable.promotion_system_settings, R.string.promotion_system_settings_title,
                R.string.promotion_system_settings_description, "ab.system.settings");
    }
}
