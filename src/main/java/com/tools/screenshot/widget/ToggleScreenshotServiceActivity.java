/*
 * Hosts the widget's toggle screen. On creation it wires a presenter to the screenshot manager,
 * then waits for the billing config, whose observer prepares an optional native ad and starts the
 * permission-checked toggle. The presenter reports results back through the
 * ToggleScreenshotServiceView methods, which show a success or failure status, hide the progress
 * bar, and then either show the ad or exit. The native ad and manager are shared with the
 * presenter, and the root view with the ad inflate listener.
 */
package com.tools.screenshot.widget;

import ab.utils.ActivityUtils;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.view.AsyncLayoutInflater;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.settings.ui.preferences.LanguageSetting;
import com.tools.screenshot.ui.common.LanguageContextWrapper;
import com.tools.screenshot.utils.AnimationUtils;

import java.util.Locale;

import javax.inject.Inject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The storage permission on toggleService is requested through ToggleScreenshotServicePermissions,
 * which is also fed onRequestPermissionsResult.
 */
@RuntimePermissions
public class ToggleScreenshotServiceActivity extends AppCompatActivity implements ToggleScreenshotServiceView {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onCreate; every other method assumes it is set.
     */
    private ToggleScreenshotServiceActivityPresenter presenter;
    @BindView(R.id.icon)
    ImageView imageViewIcon;
    @BindView(R.id.status)
    TextView textViewStatus;
    @BindView(R.id.container_status)
    View viewContainerStatus;
    @BindView(R.id.progress_bar)
    View viewProgress;
    /**
     * Package-private so NativeAdInflateListener can append the ad view here.
     */
    @BindView(R.id.root)
    ViewGroup viewRoot;

    private void showFailureStatus() {
        imageViewIcon.setImageResource(R.drawable.ic_close_white_24dp);
        textViewStatus.setText(R.string.plz_try_again);
        viewContainerStatus.setVisibility(View.VISIBLE);
    }

    private void showSuccessStatus(@StringRes int messageId) {
        imageViewIcon.setImageResource(R.drawable.ic_done_white_24dp);
        textViewStatus.setText(messageId);
        viewContainerStatus.setVisibility(View.VISIBLE);
    }

    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    final void toggleService(boolean start) {
        if (start) {
            presenter.screenshotManager.start();
        } else if (presenter.screenshotManager.isEnabled()) {
            // Toggle the service once the native ad has loaded, when there is one.
            if (presenter.nativeAd != null) {
                presenter.nativeAd.loadAd();
            } else {
                presenter.toggleScreenshotService();
            }
        } else {
            presenter.toggleScreenshotService();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String languageCode = LanguageSetting.getLocale(newBase, sharedPreferences);

        // The language preference is applied before any resources load, so all strings use it.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, new Locale(languageCode)));
    }

    @SuppressLint("InflateParams")
    @Override
    public void display(@NonNull NativeAd nativeAd) {
        // Inflation runs off the main thread and may finish later; the listener adds the ad to
        // viewRoot.
        if (ActivityUtils.isActive(this)) {
            NativeAdInflateListener listener = new NativeAdInflateListener(this, nativeAd);
            AsyncLayoutInflater inflater = new AsyncLayoutInflater(this);
            inflater.inflate(R.layout.native_ad_widget_activity, null, listener);
        }
    }

    @Override
    public void exit() {
        if (ActivityUtils.isActive(this)) {
            finish();
        }
    }

    @Override
    public void hideProgressBar() {
        if (ActivityUtils.isActive(this)) {
            viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.screenshotManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAdClicked() {
        // Removes the ad container from the root once the ad is clicked.
        viewRoot.removeView(viewRoot.findViewById(R.id.native_ad_container));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the progress bar is shown, so the screen stays until a result
        // arrives.
        if (viewProgress.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra means false.
        boolean toggleService = getIntent().getBooleanExtra("start", false);

        this.presenter = new ToggleScreenshotServiceActivityPresenter(this, AnalyticsFactory.create(this));
        AppComponent appComponent = AppComponentFactory.create(this);
        // Both must be injected before presenter.screenshotManager is used below.
        appComponent.inject(this);
        appComponent.inject(presenter);

        // The handler shares the presenter's weak view reference, so a pending exit cannot keep
        // this activity alive.
        presenter.handler = new ToggleScreenshotServiceActivityPresenter.ExitHandler(presenter.viewReference);
        presenter.screenshotManager.withActivity(this);
        presenter.screenshotManager.setListener(presenter);

        BillingViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(BillingViewModel.class);
        // LiveData delivers values only once the activity is started, so the views bound below
        // exist before the observer runs.
        viewModel.getBillingConfig().observe(this, new BillingConfigObserver(this, presenter, toggleService));

        setContentView(R.layout.activity_widget_handler);
        ButterKnife.bind(this);
        AnimationUtils.enableChangingTransition(viewRoot);
    }

    @Override
    protected void onDestroy() {
        // Nulling the ad makes later toggles and the presenter's adLoaded check treat it as
        // absent.
        if (presenter.nativeAd != null) {
            presenter.nativeAd.destroy();
            presenter.nativeAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ToggleScreenshotServicePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onServiceStartFailed() {
        // Results can arrive after the activity is finishing, so each status update checks
        // isActive first.
        if (ActivityUtils.isActive(this)) {
            showFailureStatus();
        }
    }

    @Override
    public void onServiceStarted() {
        if (ActivityUtils.isActive(this)) {
            showSuccessStatus(R.string.service_started_successfully);
        }
    }

    @Override
    public void onServiceStopFailed() {
        if (ActivityUtils.isActive(this)) {
            showFailureStatus();
        }
    }

    @Override
    public void onServiceStopped() {
        if (ActivityUtils.isActive(this)) {
            showSuccessStatus(R.string.service_stopped_successfully);
        }
    }
}
