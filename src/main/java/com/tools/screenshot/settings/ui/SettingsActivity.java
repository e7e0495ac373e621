/*
 * Hosts the settings screen as tabs over a view pager, with one page for each entry in the tabs
 * presenter. onCreate injects both presenters and binds the views. onPostCreate, which runs
 * afterwards, adds the video tab when the device can record, builds the pager adapter, connects
 * tabs to pager and gives each tab its icon. Camera actions from the video settings page go
 * through CameraPermissionHelper; this activity forwards permission results to it and runs the
 * granted action.
 */
package com.tools.screenshot.settings.ui;

import ab.utils.ActivityUtils;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;
import com.tools.screenshot.ui.common.Function;
import com.tools.screenshot.utils.SizeUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class SettingsActivity extends BackNavigableActivity
        implements VideoSettingsFragment.CameraPermissionProvider {
    private final SettingsPresenter presenter = new SettingsPresenter();
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public void setTitle(CharSequence title) {
        // Ignores the given title, so the bar always reads the settings string whatever a caller
        // or fragment passes.
        super.setTitle(getString(R.string.settings));
    }

    @Override
    public void setTitle(int titleId) {
        // Same as the overload above: the given resource id is ignored in favour of the settings
        // string.
        super.setTitle(R.string.settings);
    }

    @Override
    public void whenCameraPermissionGranted(Function function) {
        CameraPermissionHelper.requestCameraPermission(this, function);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the superclass call so the helper can run or drop its pending camera
        // action.
        CameraPermissionHelper.onPermissionResult(requestCode, grantResults);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final AppComponent appComponent = AppComponentFactory.create(this);
        // Both injections must finish here, because onPostCreate reads tabsPresenter.deviceConfig.
        appComponent.inject(presenter.tabsPresenter);
        appComponent.inject(presenter);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The argument is ignored by the override above; this call just applies the fixed settings
        // title.
        setTitle(null);
        TabsPresenter tabsPresenter = presenter.tabsPresenter;
        // The video settings tab is only offered on devices that can record
        if (tabsPresenter.deviceConfig.canRecord()) {
            TabsPresenter.FragmentFactory videoFactory = VideoSettingsFragment::new;
            // Key 2 follows the two fixed pages, so keys stay equal to pager positions, which
            // getItem and the icon loop below rely on.
            tabsPresenter.tabPages.put(2, new TabsPresenter.TabPage(videoFactory,
                    R.drawable.ic_videocam_white_24dp));
        }
        // The video page is added before the adapter is built, so getCount already includes it
        // when the pager first asks.
        TabsPresenter.TabsPagerAdapter adapter = tabsPresenter.new TabsPagerAdapter(getFragmentManager());
        tabsPresenter.viewPager = viewPager;
        tabsPresenter.viewPager.setAdapter(adapter);
        tabsPresenter.tabLayout = tabLayout;
        tabsPresenter.tabLayout.setSelectedTabIndicatorHeight(
                Math.round(SizeUtils.convertDpToPixel(3.0F, this)));
        // Tabs are created from the adapter here, so icons can only be set after this call.
        tabsPresenter.tabLayout.setupWithViewPager(tabsPresenter.viewPager);
        int tabCount = tabsPresenter.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = tabsPresenter.tabLayout.getTabAt(i);
            if (tab != null) {
                // Tab index i is used as the map key; for example, tab 2 gets the videocam icon
                // only when the video page was added.
                tab.setIcon(tabsPresenter.tabPages.get(i).iconResId);
            }
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    final void performCameraAction(Function function) {
        // Skips the action if the activity has finished in the meantime, for example when the
        // permission answer arrives late.
        if (ActivityUtils.isActive(this)) {
            function.doIt();
        }
    }
}
