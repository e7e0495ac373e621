/*
 * Lets the user start or stop the screenshot service and turn individual capture triggers on or
 * off (buttons combo, overlay button, notification, shake) through expansion panels. onCreate
 * fills the on/off label pairs, reads the start-service argument, builds the presenter and injects
 * dependencies into both the fragment and the presenter. onViewCreated binds views and sets each
 * panel's title, state and listener; the panels that depend on capture support are removed when
 * the device cannot capture. onActivityCreated registers for bus events, starts the ad loader on
 * the billing config and may request storage permission; onDestroy undoes the registration. The
 * presenter reports back through the TriggersView callbacks, which update the toggle button and
 * the panels.
 */
package com.tools.screenshot.triggers;

import ab.utils.DrawableUtils;
import ab.utils.FragmentUtils;
import ab.utils.ToastUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.doodle.common.utils.ViewUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.main.MainViewModel;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.utils.EventBusUtils;
import com.tools.screenshot.utils.SizeUtils;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import timber.log.Timber;

@RuntimePermissions
public class TriggersFragment extends Fragment implements
        CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,
        TriggersView {
    /**
     * Argument read in onCreate; when true, onActivityCreated requests storage permission so that
     * the service can start without a tap.
     */
    private static final String ARG_START_SERVICE = "start.service";

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ServiceControlPresenter serviceControlPresenter;



    /**
     * Built by hand in onCreate rather than injected; onCreate then injects its fields. Every
     * other callback depends on it.
     */
    TriggersFragmentPresenter presenter;

    /**
     * Labels used by expansion panels, keyed by state.
     * <p>
     * <ul>
     * <li><b>first</b> - label for the status text (the toggle action).</li>
     * <li><b>second</b> - panel subtitle.</li>
     * </ul>
     *
     * @see ExpansionPanel
     */
    final ArrayMap<Boolean, Pair<String, String>> stateLabels = new ArrayMap<>();

    @BindView(R.id.btn_service_toggle)
    Button serviceToggleButton;

    @BindView(R.id.main_container)
    ViewGroup containerMain;

    @BindView(R.id.buttons_combo)
    ExpansionPanel panelButtonsCombo;

    @BindView(R.id.overlay_button)
    ExpansionPanel panelOverlayButton;

    ImageView sizePreview;

    TextView overlayButtonStatus;

    TextView notificationStatus;

    TextView shakeDeviceStatus;

    TextView buttonsComboStatus;

    private View missingTriggersView;

    /**
     * Copied from the arguments in onCreate and used once in onActivityCreated.
     */
    private boolean startServiceRequested;

    /**
     * Ad loader attached to the main container; it observes the billing config and receives the
     * pause, resume and destroy callbacks.
     */
    private TriggersAdLoader lifecycleHelper;

    /**
     * Started shows the stop label on the theme accent color; stopped shows the start label on the
     * theme primary color. Does nothing before the button is bound.
     */
    @SuppressLint("PrivateResource")
    private void updateServiceToggleText(boolean isStarted) {
        if (serviceToggleButton != null) {
            int value, label;

            if (isStarted) {
                label = R.string.stop_service;

                value = UIUtils.getThemeColor(getActivity(), R.attr.colorAccent);
            } else {
                label = R.string.start_service;

                value = UIUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
            }

            serviceToggleButton.setText(label);

            serviceToggleButton.setBackgroundColor(value);
        }
    }

    /**
     * Wraps the start flag in the arguments bundle so that it is kept when the fragment is
     * recreated.
     */
    public static TriggersFragment newInstance(boolean startService) {
        Bundle data = new Bundle();
        data.putBoolean(ARG_START_SERVICE, startService);
        TriggersFragment fragment = new TriggersFragment();
        fragment.setArguments(data);

        return fragment;
    }

    @OnClick(R.id.btn_service_toggle)
    public void toggleService() {
        // A running service is stopped directly. Starting always goes through the storage
        // permission request, and the annotated method below is the one that calls start.
        if (presenter.isScreenshotManagerEnabled()) {
            presenter.screenshotManager.stop();
        } else {
            StoragePermissionHelper.requestStoragePermission(this);
        }
    }

    @SuppressLint("InlinedApi")
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    final void startScreenshotServiceWithPermission() {
        presenter.screenshotManager.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter gets the first chance at activity results; only results it does not handle
        // reach the superclass.
        boolean handled = presenter.handleActivityResult(requestCode, resultCode, data);

        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission outcomes are forwarded to the helper that also issued the storage request.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Applies one pixel value to both dimensions, so the preview stays square like the real
     * overlay icon.
     */
    final void setOverlayPreviewSize(int size) {
        ViewGroup.LayoutParams params = sizePreview.getLayoutParams();
        params.width = size;
        params.height = size;
        sizePreview.setLayoutParams(params);
    }

    /**
     * For state true, the subtitle becomes the "on" string and the status text becomes "turn off";
     * false gives "off" and "turn on". A null status text updates only the subtitle. stateLabels
     * must already hold both keys.
     */
    final void updatePanelState(boolean state, @NonNull ExpansionPanel panel,
                                @Nullable TextView statusText) {
        Pair<String, String> pair = stateLabels.get(state);
        panel.setSubTitle(pair.second);
        if (statusText != null) {
            statusText.setText(pair.first);
        }
    }

    /**
     * Delivered on the main thread so the button can be touched; only SERVICE_STOPPED is acted on,
     * and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotManagerEvent(@NonNull ScreenshotManager.Event event) {
        switch (event.event) {
            case SERVICE_STOPPED:
                updateServiceToggleText(false);
                break;
        }
    }

    @Override
    @DebugLog
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(R.string.triggers);

        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);

        lifecycleHelper = new TriggersAdLoader(containerMain);

        MainViewModel mainViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MainViewModel.class);
        // The billing config is observed with this fragment as the lifecycle owner, so updates
        // stop once the fragment is destroyed.
        mainViewModel.getBillingConfig().observe(this, lifecycleHelper);

        // An automatic start requested through the arguments is triggered here, once the activity
        // exists, through the same permission path as the toggle button.
        if (startServiceRequested) {
            StoragePermissionHelper.requestStoragePermission(this);
        }
    }

    @Override
    public void onCheckedChanged(@NonNull CompoundButton buttonView, boolean isChecked) {
        // Only the hide-notification-icon switch is handled; changes from any other button are
        // ignored.
        if (buttonView.getId() == R.id.switch_hide_notification_icon) {
            if (isChecked) {
                presenter.setHideNotificationTriggerIcon();
            } else {
                presenter.setShowNotificationTriggerIcon();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map is cleared and refilled with exactly the keys true and false, which
        // updatePanelState looks up.
        stateLabels.clear();

        // Adding labels for both states.
        Context context = getActivity();
        assert context != null;
        Pair<String, String> pair = new Pair<>(context.getString(R.string.turn_off),
                context.getString(R.string.on));
        stateLabels.put(true, pair);

        pair = new Pair<>(context.getString(R.string.turn_on),
                context.getString(R.string.off));
        stateLabels.put(false, pair);

        Bundle args = getArguments();
        // Missing arguments count as no start request.
        startServiceRequested = args != null && args.getBoolean(ARG_START_SERVICE, false);

        // Create presenter and request injections on it.
        presenter = new TriggersFragmentPresenter(this, AnalyticsFactory.create(getActivity()));

        AppComponent appComponent = AppComponentFactory.create(getActivity());

        // Both the fragment and the presenter are injected before the presenter's fields are used:
        // createLocalVars, screenshotManager and overlayTrigger below.
        appComponent.inject(this);

        appComponent.inject(presenter);

        presenter.createLocalVars();

        presenter.screenshotManager.withFragment(this);
        presenter.screenshotManager.setListener(presenter);

        // The overlay trigger may be absent; when present, its fallback is a permission dialog
        // tied to this fragment.
        if (presenter.overlayTrigger != null) {
            presenter.overlayTrigger.fallbackAction = new OverlayPermissionDialog(presenter,
                    TriggersFragment.this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_triggers, container, false);
    }

    @Override
    public void onDestroy() {
        // The ad loader is torn down before unregistering from the bus and before the superclass
        // call.
        lifecycleHelper.onDestroy();
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onOverlayButtonTriggerDisabled() {
        // The overlay panel collapses after each enable or disable so the new subtitle is visible.
        updatePanelState(false, panelOverlayButton, overlayButtonStatus);
        panelOverlayButton.collapse();
    }

    @Override
    public void onOverlayButtonTriggerEnabled() {
        updatePanelState(true, panelOverlayButton, overlayButtonStatus);
        panelOverlayButton.collapse();
    }

    @Override
    public void onPause() {
        lifecycleHelper.onPause();
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only changes made by the user are written to the presenter; programmatic progress
        // updates are ignored.
        if (fromUser) {
            int id = seekBar.getId();

            if (id == R.id.sb_size) {
                // The raw progress value is stored first, and the preview then takes the pixel
                // size the presenter derives from it.
                presenter.setOverlayTriggerSize(seekBar.getProgress());

                setOverlayPreviewSize(presenter.getOverlayPixelSize(seekBar.getContext()));
            } else if (id == R.id.sb_opacity) {
                presenter.setOverlayTriggerOpacity(seekBar.getProgress());

                // The preview shows the stored opacity as read back from the presenter.
                float opacity = presenter.getOverlayOpacity();
                sizePreview.setAlpha(opacity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }

    @Override
    public void onScreenshotServiceStarted() {
        // Skipped when the fragment is detached, because the button and the activity are needed.
        if (FragmentUtils.isAttached(this)) {
            updateServiceToggleText(true);

            // On devices that cannot capture, only the buttons combo panel is kept in
            // onViewCreated, so it is expanded to guide the user.
            if (!presenter.deviceConfig.canCapture()) {
                panelButtonsCombo.expand();
            }

            // A failure to show the toast is logged and does not interrupt the callback.
            try {
                ToastUtils.showShort(getActivity(), R.string.service_started_successfully);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onScreenshotServiceStopped() {
        if (FragmentUtils.isAttached(this)) {
            updateServiceToggleText(false);

            ToastUtils.showShort(getActivity(), R.string.service_stopped_successfully);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @DebugLog
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // The toggle button reflects the service state as soon as the views are bound.
        updateServiceToggleText(presenter.isScreenshotManagerEnabled());

        ExpansionPanel panelButtonsCombo = view.findViewById(R.id.buttons_combo);
        panelButtonsCombo.setTitle(getString(R.string.buttons_combo));

        // Update status
        boolean isButtonsTriggerEnabled = presenter.isButtonsComboTriggerEnabled();
        updatePanelState(isButtonsTriggerEnabled, panelButtonsCombo, buttonsComboStatus);

        panelButtonsCombo.setListener(new ButtonsComboPanelListener(this, isButtonsTriggerEnabled, panelButtonsCombo));

        ExpansionPanel serviceControlPanel = view.findViewById(R.id.service_control);

        // Devices that can capture get service control, overlay, notification and shake panels,
        // each with its initial state and listener. Otherwise those four panels are removed and
        // only the buttons combo remains.
        if (presenter.deviceConfig.canCapture()) {
            serviceControlPanel.setListener(new ServiceControlPanelListener(serviceControlPresenter, serviceControlPanel, stateLabels));

            serviceControlPanel.setTitle(
                    serviceControlPanel.getContext().getString(R.string.service_control));

            serviceControlPresenter.bindServiceControlView(serviceControlPanel, stateLabels);

            panelOverlayButton.setTitle(getString(R.string.overlay_button));

            // Update status
            boolean isOverlayTriggerEnabled = presenter.isOverlayTriggerEnabled();
            updatePanelState(isOverlayTriggerEnabled, panelOverlayButton, overlayButtonStatus);

            panelOverlayButton.setListener(new OverlayPanelListener(this, isOverlayTriggerEnabled));

            ExpansionPanel notificationPanel = view.findViewById(R.id.notification);
            notificationPanel.setTitle(getString(R.string.notification));

            // Update status
            boolean isNotificationTriggerEnabled = presenter.isNotificationTriggerEnabled();
            updatePanelState(isNotificationTriggerEnabled, notificationPanel,
                    notificationStatus);
            notificationPanel.setListener(new NotificationPanelListener(this, isNotificationTriggerEnabled, notificationPanel));

            ExpansionPanel shakeDevicePanel = view.findViewById(R.id.shake_device);
            shakeDevicePanel.setTitle(getString(R.string.shake_device));

            // Update status
            boolean isShakeTriggerEnabled = presenter.isShakeTriggerEnabled();
            updatePanelState(isShakeTriggerEnabled, shakeDevicePanel, shakeDeviceStatus);
            shakeDevicePanel.setListener(new ShakePanelListener(this, isShakeTriggerEnabled, shakeDevicePanel));
        } else {
            ViewUtils.removeView(view.findViewById(R.id.overlay_button));
            ViewUtils.removeView(view.findViewById(R.id.notification));
            ViewUtils.removeView(view.findViewById(R.id.shake_device));
            ViewUtils.removeView(serviceControlPanel);
        }

        // Shown when the device can't capture and the user hasn't opted out
        if (presenter.shouldShowMissingTriggersMessage()) {
            missingTriggersView = View.inflate(getActivity(), R.layout.message_missing_triggers,
                    null);
            ImageView closeButton = missingTriggersView.findViewById(R.id.close);
            TextView actionButton = missingTriggersView.findViewById(R.id.action);
            TextView reasonButton = missingTriggersView.findViewById(R.id.label_reason);

            // On Lollipop and later, the message says the device is unsupported and its action
            // button closes it. On older versions, it says the device is not rooted, the action
            // opens a root guide, and a separate tinted close button is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                reasonButton.setText(R.string.unsupported_device);
                actionButton.setText(R.string.string_close);
                actionButton.setOnClickListener(new MissingTriggersClickListener(this));

                closeButton.setVisibility(View.GONE);
            } else {
                reasonButton.setText(R.string.device_not_rooted);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionButton.getLayoutParams();
                // The 16dp margin is converted to pixels and set both as the left margin and, from
                // API 17, as the start margin so that it also applies in right-to-left layouts.
                int margin = (int) SizeUtils.convertDpToPixel(16, missingTriggersView.getContext());
                params.leftMargin = margin;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(margin);
                }
                actionButton.setLayoutParams(params);

                actionButton.setText(R.string.how_to_root);
                actionButton.setOnClickListener(new RootGuideClickListener(this));

                closeButton.setVisibility(View.VISIBLE);

                @ColorInt int closeButtonColor = ContextCompat.getColor(getActivity(), R.color.md_light_secondary);
                closeButton
                        .setImageDrawable(DrawableUtils.getColoredWithActualColor(getActivity(), R.drawable.ic_close_white_24dp, closeButtonColor));
                closeButton.setOnClickListener(new MissingTriggersCloseListener(this));
            }

            missingTriggersView
                    .findViewById(R.id.dont_show_again).setOnClickListener(new DontShowAgainClickListener(this));

            // Inserted at index 2 of the main container, after the first two children.
            containerMain.addView(missingTriggersView, 2);
        }
    }

    @Override
    public void removeMissingTriggersMessage() {
        // Called back from the presenter when the user dismisses the missing-triggers message.
        ViewUtils.removeView(missingTriggersView);
    }

    @Override
    public void showNoAppFoundToViewWebPageMessage() {
        ToastUtils.showShort(getActivity(), R.string.no_suitable_app_found);
    }
}
