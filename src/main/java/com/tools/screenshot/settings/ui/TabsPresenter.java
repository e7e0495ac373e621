/*
 * Holds the settings pages as a map from pager position to a fragment factory and a tab icon, with
 * the general and screenshot pages always at positions 0 and 1. The activity may add more pages
 * and then builds the inner adapter, which reads the same map for its page count and to create
 * each page's fragment on demand. viewPager and tabLayout are set by the activity after
 * construction.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.R;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

public class TabsPresenter {
    /**
     * Keys must run 0 to size-1 without gaps, because getItem and the activity look pages up by
     * position.
     */
    final Map<Integer, TabPage> tabPages = new LinkedHashMap<>();
    ViewPager viewPager;
    TabLayout tabLayout;

    @Inject
    DeviceConfig deviceConfig;

    public TabsPresenter() {
        tabPages.put(0, new TabPage(AppSettingsFragment::new,
                R.drawable.ic_settings_white_24dp));
        tabPages.put(1, new TabPage(ScreenshotSettingsFragment::new,
                R.drawable.ic_camera_white_24dp));
    }

    final class TabsPagerAdapter extends FragmentStatePagerAdapter {
        TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return tabPages.size();
        }

        @Override
        public final Fragment getItem(int position) {
            // The factory is called on each request, so the pager gets a new fragment instance
            // every time.
            return tabPages.get(position).factory.create();
        }
    }

    static final class TabPage {
        @DrawableRes
        int iconResId;
        FragmentFactory factory;

        TabPage(FragmentFactory factory, @DrawableRes int iconResId) {
            this.factory = factory;
            this.iconResId = iconResId;
        }
    }

    /**
     * Lets a page hold a constructor reference such as AppSettingsFragment::new, so fragments are
     * built only when needed.
     */
    interface FragmentFactory {
        Fragment create();
    }
}
