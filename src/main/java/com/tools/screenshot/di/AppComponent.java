/*
 * Declares the application-wide Dagger graph. It combines the listed modules, exposes a few
 * objects for direct lookup, and offers inject methods that fill the @Inject members of
 * activities, fragments, presenters, services, dialogs and widget classes. Because the component
 * is @Singleton, each @Singleton binding in these modules yields one shared instance per component
 * object. Callers first obtain the component, then either call a getter or pass themselves to the
 * matching inject method.
 */
package com.tools.screenshot.di;

import android.support.annotation.Nullable;

import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.browser.BrowserActivityPresenter;
import com.tools.screenshot.browser.BrowserModule;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.image.AbstractAutoScaleEditImageFragment;
import com.tools.screenshot.editing.image.CropFragment;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.editing.video.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.video.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.video.TrimVideoActivityPresenter;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.main.DeviceConfigObserver;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.monetization.BillingActivity;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.GoPremiumActivity;
import com.tools.screenshot.monetization.MonetizationModule;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.recorder.RecorderModule;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.triggers.CheckPermissionOverlayTrigger;
import com.tools.screenshot.triggers.ScreenshotModule;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.triggers.ShakeTrigger;
import com.tools.screenshot.triggers.StartServiceActivity;
import com.tools.screenshot.triggers.StartServiceIntentFactory;
import com.tools.screenshot.triggers.TriggersFragment;
import com.tools.screenshot.triggers.TriggersFragmentPresenter;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.ui.dialogs.DialogsModule;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;
import com.tools.screenshot.viewmodel.ViewModelBindingModule;
import com.tools.screenshot.viewmodel.ViewModelModule;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;
import com.tools.screenshot.widget.ScreenshotCaptureTileService;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivity;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class,
		ScreenshoterModule.class,
		SettingsModule.class,
		HelperModule.class,
		DomainModelModule.class,
		ScreenshotManagerModule.class,
		EditingModule.class,
		NavigationModule.class,
		TriggersModule.class,
		DialogsModule.class,
		ViewModelBindingModule.class,
		ViewModelModule.class,
		MonetizationModule.class,
		NotificationModule.class,
		PickerModule.class,
		CommandsModule.class,
		CameraModule.class,
		ScreenshotModule.class,
		BrowserModule.class,
		RecorderModule.class,
		})
@Singleton
public interface AppComponent {
	
	// Provision methods hand out graph objects to code that does not use field injection. Each
	// result follows its binding's scope, so an unscoped type comes back new on every call.
	BillingHandler billingHandler();
	
	ImageActionHandler imageActionHandler();
	
	VideoActionHandler videoActionHandler();
	
	AppSettings appSettings();
	
	StartServiceIntentFactory startServiceIntentFactory();
	
	IntentFactory intentFactory();
	
	// Dagger only lets a nullable binding satisfy a request that is also marked @Nullable. These
	// getters carry the mark, and callers must check for null before use.
	@Nullable
	CheckPermissionOverlayTrigger overlayTrigger();
	
	@Nullable
	ShakeTrigger shakeTrigger();
	
	ExtrasGetter extrasGetter();
	
	// The browser activity and its presenter are injected separately. Each must call its own
	// method before it touches injected members.
	void inject(BrowserActivity target);
	
	void inject(BrowserActivityPresenter target);
	
	// Members injection fills only the @Inject members visible through the declared parameter
	// type. A subclass passed here gets the abstract class's members, but its own @Inject fields
	// stay null unless it has a method of its own.
	void inject(AbstractAutoScaleEditImageFragment target);
	
	void inject(CropFragment target);
	
	void inject(EditActivity target);
	
	// The video editing presenters each have a dedicated method, so adding a new presenter means
	// adding a new inject method here.
	void inject(MergeImagesActivityPresenter target);
	
	void inject(MergeVideosActivityPresenter target);
	
	void inject(MergedImagesPreviewActivityPresenter target);
	
	void inject(TrimVideoActivityPresenter target);
	
	// The helper dialogs inject themselves directly, so their dependencies must be bound in the
	// modules above.
	void inject(DetailsDialog target);
	
	void inject(TaskExecutorDialog target);
	
	void inject(DeviceConfigObserver target);
	
	void inject(MainActivity target);
	
	// The billing screens share the BillingHandler binding; it is also exposed above for code
	// outside injection.
	void inject(BillingActivity target);
	
	void inject(GoPremiumActivity target);
	
	// The recording service is created by the system rather than by Dagger, so it must call this
	// method itself, typically early in its lifecycle.
	void inject(TelecineService target);
	
	void inject(PauseableRecoderErrorHandlerActivity target);
	
	// The settings presenters and fragments below each take their dependencies through their own
	// method.
	void inject(ScreenshotSettingsPresenter target);
	
	void inject(AppSettingsFragmentPresenter target);
	
	void inject(SettingsPresenter target);
	
	void inject(TabsPresenter target);
	
	void inject(VideoSettingsPresenter target);
	
	void inject(CameraSettingsActivityPresenter target);
	
	void inject(CameraSettingsFragmentPresenter target);
	
	void inject(ImageOverlaySettingsFragment target);
	
	void inject(ImageOverlaySettingsFragmentPresenter target);
	
	void inject(TextOverlaySettingsFragment target);
	
	void inject(TextOverlaySettingsPresenter target);
	
	void inject(StopSettingsPresenter target);
	
	void inject(VideoOptionsSettingsPresenter target);
	
	// The trigger service, its start activity and the triggers fragment and presenter are injected
	// one by one. They can share @Singleton instances with the trigger getters above.
	void inject(ScreenshotTriggersService target);
	
	void inject(StartServiceActivity target);
	
	void inject(TriggersFragment target);
	
	void inject(TriggersFragmentPresenter target);
	
	void inject(OtherAppsActivityPresenter target);
	
	// The slider activity and its presenter each inject themselves separately.
	void inject(ImageSliderActivity target);
	
	void inject(ImageSliderActivityPresenter target);
	
	// The images fragment and its presenter, plus the videos presenter, each take their members
	// through their own method.
	void inject(ImagesFragment target);
	
	void inject(ImagesFragmentPresenter target);
	
	void inject(VideosFragmentPresenter target);
	
	// The widget provider and tile service are instantiated by the system, so they must call these
	// methods themselves before using injected members.
	void inject(ScreenshotCaptureAppWidgetProvider target);
	
	void inject(ScreenshotCaptureTileService target);
	
	void inject(ToggleScreenshotServiceActivity target);
	
	void inject(ToggleScreenshotServiceActivityPresenter target);
	
}
