/*
 * Shows a floating trigger icon that either opens a small menu with record and screenshot buttons
 * or fires one of those actions directly, and places a native ad row inside that menu. The
 * constructor registers an observer on the OverlayTrigger, so changes to the click action, size,
 * opacity or enabled status update the icon, hide the menu, or attach and detach it. createView
 * inflates the layout and caches the views that the ad callbacks, the visibility helper and the
 * icon styling methods use; before that they are null. attach reuses an ad that has not been
 * clicked and otherwise fetches a new one. destroy removes the observer and the ad before tearing
 * down the base overlay.
 */
package com.tools.screenshot.triggers;

import ab.utils.OpacityHolder;

import android.app.Service;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.doodle.common.utils.ViewUtils;

import com.flurry.android.ads.FlurryAdNative;
import com.mikepenz.materialize.holder.DimenHolder;
import com.tools.screenshot.R;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.monetization.FlurryNativeAdListener;
import com.tools.screenshot.monetization.NativeAdUtils;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class TriggerOverlayManager extends AbstractOverlayManager {
    /**
     * Receives record and screenshot requests; while it is null, taps that would call it do
     * nothing.
     */
    @Nullable
    Listener listener;
    private final OverlayTrigger overlayTrigger;
    /**
     * When false, onViewClicked ignores the configured click action and every tap takes a
     * screenshot.
     */
    private boolean canRecord;

    /**
     * Menu holding the record and screenshot buttons, toggled in ASK mode; null until createView
     * runs.
     */
    View menuView;

    /**
     * Native ad row; it is widened to the display width once an ad is fetched and hidden after the
     * ad is clicked.
     */
    View menuIconContainer;

    @Nullable
    FlurryAdNative nativeAd;

    ImageView nativeAdIcon;
    /**
     * Ad row visibility saved when the menu is hidden and restored when it is shown; it starts as
     * GONE, so opening the menu before it was ever hidden leaves the ad row hidden.
     */
    private int savedAdVisibility = View.GONE;
    /**
     * Set by the ad click callback and read in attach, so a clicked ad is replaced on the next
     * attach.
     */
    AtomicBoolean adClicked = new AtomicBoolean(false);

    private final View.OnClickListener recordClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(@NonNull View view) {
            if (listener != null) {
                listener.onRecord();
            }
        }
    };
    private final View.OnClickListener screenshotClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(@NonNull View view) {
            if (listener != null) {
                listener.onScreenshot();
            }
        }
    };

    private ImageView iconMenu;
    private final AppSettings appSettings;

    TriggerOverlayManager(Service service,
                          WindowViewManager windowViewManager,
                          MiscNotificationFactory overlayMenuNotificationFactory,
                          @NonNull OverlayTrigger overlayTrigger,
                          AppSettings appSettings,
                          boolean canRecord) {
        super(service, windowViewManager, overlayMenuNotificationFactory);

        this.canRecord = canRecord;

        this.overlayTrigger = overlayTrigger;

        this.overlayTrigger.setObserver(new OverlayTriggerObserver() {
            @Override
            public final void onOverlayClickActionChanged(@NonNull OnOverlayClickAction newValue) {
                // RECORD and SCREENSHOT make taps act directly, so an open menu is hidden; ASK
                // leaves the menu as it is.
                switch (newValue) {
                    case ASK:
                        break;

                    case RECORD:
                    case SCREENSHOT:
                        setMenuVisibility(false);
                        break;
                }
            }

            @Override
            public final void onOverlayTriggerSizeChanged(@NonNull DimenHolder newValue) {
                applyIconSize(newValue);
            }

            @Override
            public final void onOverlaytriggerOpacityChanged(@NonNull OpacityHolder newValue) {
                applyIconOpacity(newValue.getAlpha());
            }

            @Override
            public final void onStatusChanged(boolean isEnabled) {
                // Turning the trigger on or off in settings shows or removes the overlay
                // immediately.
                if (isEnabled) {
                    attach();
                } else {
                    detach();
                }
            }
        });

        this.appSettings = appSettings;
    }

    @Override
    public final void destroy() {
        // The observer is cleared first so that a later status change cannot re-attach a destroyed
        // manager.
        overlayTrigger.setObserver(null);
        destroyNativeAd();
        super.destroy();
    }

    @Override
    public final void attach() {
        // attach does nothing while the trigger is disabled, so no ad is fetched and nothing is
        // shown.
        if (overlayTrigger.isEnabled()) {
            if (nativeAd != null && adClicked.get()) {
                destroyNativeAd();
            }
            // An unclicked ad survives detach and attach and is reused; a new fetch happens only
            // when none exists.
            if (nativeAd == null) {
                nativeAd = new FlurryAdNative(service, "Native Ad Triggers Screen");

                nativeAd.setListener(new FlurryNativeAdListener() {
                    @Override
                    public final void onFetched(FlurryAdNative flurryAdNative) {
                        super.onFetched(flurryAdNative);

                        // The fetch can complete before createView has run or after the ad was
                        // destroyed, so rendering waits until the views and the ad all exist.
                        if (menuView != null && menuIconContainer != null &&
                                nativeAd != null) {
                            nativeAdIcon.setVisibility(View.VISIBLE);

                            NativeAdUtils.render(nativeAd, menuIconContainer.findViewById(R.id.native_ad_container));

                            ViewGroup.LayoutParams layoutParams = menuIconContainer.getLayoutParams();
                            // Setting the row to the screen width in pixels, for example 1080 on a
                            // 1080-pixel-wide display, lets the rendered ad span the screen.
                            layoutParams.width = service.getResources().getDisplayMetrics().widthPixels;
                            menuIconContainer.setLayoutParams(layoutParams);
                        }
                    }

                    @Override
                    public final void onClicked(FlurryAdNative flurryAdNative) {
                        super.onClicked(flurryAdNative);
                        // Marks the ad as used so the next attach destroys it and fetches another,
                        // and hides the ad icon and row at once.
                        adClicked.set(true);
                        menuView.findViewById(R.id.native_ad_icon).setVisibility(View.GONE);
                        menuIconContainer.setVisibility(View.GONE);
                    }
                });
                nativeAd.fetchAd();
                // The flag is reset only when a new ad has just been requested, so it always
                // refers to the current ad.
                adClicked.set(false);
            }
            super.attach();
        }
    }

    @NonNull
    @Override
    protected final View createView(Context context) {
        View view = View.inflate(context, R.layout.view_overlay_menu_main, null);

        iconMenu = view.findViewById(R.id.icon_menu);
        // iconMenu must be assigned before these three calls; otherwise each of them only logs an
        // error.
        updateIconColor();

        applyIconSize(overlayTrigger.getSize());
        applyIconOpacity(overlayTrigger.getOpacity().getAlpha());

        menuView = view.findViewById(R.id.menu);

        view.findViewById(R.id.record).setOnClickListener(recordClickListener);
        view.findViewById(R.id.screenshot).setOnClickListener(screenshotClickListener);

        view.findViewById(R.id.native_ad_icon).setOnClickListener(new OverlayVisibilityToggleListener(this));
        menuIconContainer = view.findViewById(R.id.native_ad);

        // Cached so onFetched can make the ad icon visible once an ad arrives.
        nativeAdIcon = menuView.findViewById(R.id.native_ad_icon);
        nativeAdIcon.setOnClickListener(new OverlayVisibilityFlipListener(this));

        return view;
    }

    @Override
    protected final void onViewClicked() {
        // Menu and recording are offered only when recording is possible.
        if (canRecord) {
            OnOverlayClickAction action = overlayTrigger.getClickAction();

            switch (action) {
                case ASK:
                    // In ASK mode each tap flips the menu: visible becomes hidden, and anything
                    // else becomes visible.
                    setMenuVisibility(menuView.getVisibility() != View.VISIBLE);
                    break;

                case RECORD:
                    if (listener != null) {
                        listener.onRecord();
                    }
                    break;

                case SCREENSHOT:
                    if (listener != null) {
                        listener.onScreenshot();
                    }
                    break;
            }
        } else {
            if (listener != null) {
                listener.onScreenshot();
            }
        }
    }

    @NonNull
    @Override
    protected final String keyPosX() {
        return "pref_x_pos_overlay_trigger";
    }

    @NonNull
    @Override
    protected final String keyPosY() {
        return "pref_y_pos_overlay_trigger";
    }

    /**
     * Does nothing before createView. On hide, the ad row's visibility is saved before the row is
     * forced to GONE; on show, the saved value is restored.
     */
    private void setMenuVisibility(boolean visible) {
        if (menuView != null) {
            if (visible) {
                menuView.setVisibility(View.VISIBLE);

                if (menuIconContainer != null) {
                    menuIconContainer.setVisibility(savedAdVisibility);
                }
            } else {
                menuView.setVisibility(View.GONE);

                savedAdVisibility = menuIconContainer.getVisibility();

                if (menuIconContainer != null) {
                    menuIconContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Applies the app's primary color to the icon background; only logs when the view has not been
     * created yet.
     */
    final void updateIconColor() {
        if (iconMenu != null) {
            ViewUtils.setBackgroundColor(iconMenu, appSettings.primaryColor());
        } else {
            Timber.e("iconMenu is null");
        }
    }

    private void applyIconSize(@NonNull DimenHolder newValue) {
        if (iconMenu != null) {
            // The cast requires the icon's parent to be a LinearLayout. The same pixel value is
            // used for width and height, so the icon stays square.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconMenu.getLayoutParams();
            final int size = newValue.asPixel(service);
            params.width = size;
            params.height = size;
            iconMenu.setLayoutParams(params);
        } else {
            Timber.e("iconMenu is null");
        }
    }

    private void applyIconOpacity(float newValue) {
        if (iconMenu != null) {
            iconMenu.setAlpha(newValue);
        } else {
            Timber.e("iconMenu is null");
        }
    }

    public interface Listener {
        void onScreenshot();

        void onRecord();
    }

    private void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Clearing the field is what makes the next attach fetch a fresh ad.
            nativeAd = null;
        }
    }
}
