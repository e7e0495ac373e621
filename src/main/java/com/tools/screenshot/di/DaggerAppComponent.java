/*
 * Wires the app's object graph together. The constructor turns every module factory into a
 * Provider. The getters hand out objects from those providers, and each inject overload fills the
 * fields of one screen, presenter, service or widget. Most providers are wrapped in DoubleCheck,
 * so the object is built on the first get() and the same instance comes back for the life of this
 * component; the unwrapped ones build a new object on every get(). Private helpers such as
 * deviceConfig() and settingsApplier() also build fresh objects on each call. A component is made
 * only through Builder.build(), which requires an AppModule and fills in a default instance for
 * every other module left unset.
 */
package com.tools.screenshot.di;

import ab.commands.Command;
import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareViewPresenter;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibrator;
import ab.utils.intents.IntentFactory;
import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import android.app.NotificationManager;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;

import app.doodle.common.utils.ClipboardService;
import app.doodle.common.utils.ClipboardService_Factory;

import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.browser.BrowserActivityPresenter;
import com.tools.screenshot.browser.BrowserActivityPresenter_MembersInjector;
import com.tools.screenshot.browser.BrowserActivity_MembersInjector;
import com.tools.screenshot.browser.BrowserModule;
import com.tools.screenshot.browser.BrowserModule_PrefUrlFactory;
import com.tools.screenshot.camera.CameraModule;
import com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory;
import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_GetBitmapFactory;
import com.tools.screenshot.commands.CommandsModule_GetImageUriFactory;
import com.tools.screenshot.commands.CommandsModule_LoadDirectoryFactory;
import com.tools.screenshot.commands.CommandsModule_LoadUriFactory;
import com.tools.screenshot.commands.CommandsModule_MoveImageFactory;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_BitmapDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DbDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DomainModelFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_FileDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImageDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImagesMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaScannerFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.MediaScanner;
import com.tools.screenshot.editing.EditingModule;
import com.tools.screenshot.editing.image.AbstractAutoScaleEditImageFragment;
import com.tools.screenshot.editing.image.AbstractAutoScaleEditImageFragment_MembersInjector;
import com.tools.screenshot.editing.image.CropFragment;
import com.tools.screenshot.editing.image.CropFragment_MembersInjector;
import com.tools.screenshot.editing.image.EditActivity;
import com.tools.screenshot.editing.image.EditActivity_MembersInjector;
import com.tools.screenshot.editing.image.EditViewModel;
import com.tools.screenshot.editing.image.EditViewModel_Factory;
import com.tools.screenshot.editing.video.MergeImagesActivityPresenter;
import com.tools.screenshot.editing.video.MergeImagesActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.MergeVideosActivityPresenter;
import com.tools.screenshot.editing.video.MergeVideosActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter;
import com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.TrimVideoActivityPresenter;
import com.tools.screenshot.editing.video.TrimVideoActivityPresenter_MembersInjector;
import com.tools.screenshot.editing.video.VideoEditingModule;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMediaMuxerFactory;
import com.tools.screenshot.editing.video.VideoEditingModule_VideoEditorMp4ParserFactory;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.HelperModule;
import com.tools.screenshot.helpers.HelperModule_EnterTextDialogFactory;
import com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_SettingsApplierFactory;
import com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory;
import com.tools.screenshot.helpers.HelperModule_WindowViewManagerFactory;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog_MembersInjector;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog_MembersInjector;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.main.DeviceConfigObserver;
import com.tools.screenshot.main.DeviceConfigObserver_MembersInjector;
import com.tools.screenshot.main.DeviceConfig_Factory;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.main.MainActivity_MembersInjector;
import com.tools.screenshot.main.MainViewModel;
import com.tools.screenshot.main.MainViewModel_Factory;
import com.tools.screenshot.monetization.BillingActivity;
import com.tools.screenshot.monetization.BillingActivity_MembersInjector;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingHandler_Factory;
import com.tools.screenshot.monetization.GoPremiumActivity;
import com.tools.screenshot.monetization.MonetizationModule;
import com.tools.screenshot.monetization.MonetizationModule_SkuFactory;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.NavigationModule;
import com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory;
import com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory;
import com.tools.screenshot.navigation.NavigationModule_NavigatorFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.picker.MediaPicker;
import com.tools.screenshot.picker.PickerModule;
import com.tools.screenshot.picker.PickerModule_ImagePickerFactory;
import com.tools.screenshot.picker.PickerModule_VideoPickerFactory;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.recorder.Configuration;
import com.tools.screenshot.recorder.Configuration_Factory;
import com.tools.screenshot.recorder.RecorderModule;
import com.tools.screenshot.recorder.RecorderModule_RecorderFactory;
import com.tools.screenshot.recorder.TelecineService;
import com.tools.screenshot.recorder.TelecineService_MembersInjector;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity;
import com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity_MembersInjector;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerFactory_Factory;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule;
import com.tools.screenshot.screenshot.manager.ScreenshotManagerModule_ScreenshotManagerFactory;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterFactory_Factory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_RootedDevicedScreenshoterFactory;
import com.tools.screenshot.screenshot.screenshoter.ScreenshoterModule_ScreenshoterFactory;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter;
import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter;
import com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.ui.SettingsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter;
import com.tools.screenshot.settings.ui.TabsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter;
import com.tools.screenshot.settings.video.ui.VideoSettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter;
import com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.camera.fragments.CameraSettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter_MembersInjector;
import com.tools.screenshot.settings.video.ui.preferences.stop.ui.StopSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter;
import com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter_MembersInjector;
import com.tools.screenshot.triggers.ButtonsComboTrigger;
import com.tools.screenshot.triggers.CheckPermissionOverlayTrigger;
import com.tools.screenshot.triggers.NotificationTrigger;
import com.tools.screenshot.triggers.ScreenshotModule;
import com.tools.screenshot.triggers.ScreenshotModule_LatestScreenshotObserverFactory;
import com.tools.screenshot.triggers.ScreenshotModule_NotificationHandlerFactory;
import com.tools.screenshot.triggers.ScreenshotModule_ScreenOnOffReceiverFactory;
import com.tools.screenshot.triggers.ScreenshotModule_ShakeTriggerFactory;
import com.tools.screenshot.triggers.ScreenshotModule_TriggerOverlayManagerFactory;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.triggers.ScreenshotTriggersService_MembersInjector;
import com.tools.screenshot.triggers.ServiceControl;
import com.tools.screenshot.triggers.ServiceControlPanelPresenter_Factory;
import com.tools.screenshot.triggers.ServiceControl_Factory;
import com.tools.screenshot.triggers.ShakeTrigger;
import com.tools.screenshot.triggers.StartServiceActivity;
import com.tools.screenshot.triggers.StartServiceActivity_MembersInjector;
import com.tools.screenshot.triggers.StartServiceIntentFactory;
import com.tools.screenshot.triggers.StartServiceIntentFactory_Factory;
import com.tools.screenshot.triggers.TriggersFragment;
import com.tools.screenshot.triggers.TriggersFragmentPresenter;
import com.tools.screenshot.triggers.TriggersFragmentPresenter_MembersInjector;
import com.tools.screenshot.triggers.TriggersFragment_MembersInjector;
import com.tools.screenshot.triggers.TriggersModule;
import com.tools.screenshot.triggers.TriggersModule_ButtonsComboTriggerFactory;
import com.tools.screenshot.triggers.TriggersModule_CheckPermissionOverlayTriggerFactory;
import com.tools.screenshot.triggers.TriggersModule_NotificationTriggerFactory;
import com.tools.screenshot.triggers.TriggersModule_ShakeTriggerFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule;
import com.tools.screenshot.ui.dialogs.DialogsModule_BuilderRateDialogFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule_BuilderShareDialogFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule_RateViewPresenterFactory;
import com.tools.screenshot.ui.dialogs.DialogsModule_ShareViewPresenterFactory;
import com.tools.screenshot.ui.notifications.MiscNotificationFactory;
import com.tools.screenshot.ui.notifications.NotificationModule;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationManagerFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_NotificationProviderFactory;
import com.tools.screenshot.ui.notifications.NotificationModule_RecordingNotificationManagerFactory;
import com.tools.screenshot.ui.notifications.PendingIntentProvider_Factory;
import com.tools.screenshot.ui.notifications.RecorderNotificationFactory;
import com.tools.screenshot.ui.notifications.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_AppSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ImageSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_RecorderSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_StopRecorderSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_TextSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.CameraSettings_Factory;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.RecorderSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings_Factory;
import com.tools.screenshot.ui.slider.ImageSliderActivity;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter;
import com.tools.screenshot.ui.slider.ImageSliderActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.slider.ImageSliderActivity_MembersInjector;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory_Factory;
import com.tools.screenshot.viewer.fragments.ImagesFragment;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter;
import com.tools.screenshot.viewer.fragments.ImagesFragmentPresenter_MembersInjector;
import com.tools.screenshot.viewer.fragments.ImagesFragment_MembersInjector;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter;
import com.tools.screenshot.viewer.fragments.VideosFragmentPresenter_MembersInjector;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel_Factory;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.viewmodel.RenameFileViewModel_Factory;
import com.tools.screenshot.viewmodel.ViewModelModule;
import com.tools.screenshot.viewmodel.ViewModelModule_FactoryFactory;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider_MembersInjector;
import com.tools.screenshot.widget.ScreenshotCaptureTileService;
import com.tools.screenshot.widget.ScreenshotCaptureTileService_MembersInjector;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory_Factory;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivity;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter_MembersInjector;
import com.tools.screenshot.widget.ToggleScreenshotServiceActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding. The provider fields are assigned
 * only in the constructor, in dependency order, and are then read by the getters and inject
 * methods. Two components built separately share nothing, so each one keeps its own cached single
 * instances.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most settings objects. preferencesProvider, DeviceConfig, the settings classes and
   * several presenters all read through this one cached SharedPreferences, so it is assigned
   * first.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  /**
   * Cached once per component. Nearly every factory below takes it, so it is assigned before any
   * of them.
   */
  private Provider<Context> contextProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() builds a new DeviceConfig from the shared
   * SharedPreferences. Each consumer that pulls from it, such as a trigger or the screenshot
   * manager factory, receives its own instance.
   */
  private Provider<DeviceConfig> deviceConfigProvider;

  /**
   * Unscoped. Every consumer that pulls from it, such as the navigation IntentFactory or the
   * bitmap DAO, gets a separate ScreenshotSettings built from the same context and preferences.
   */
  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  /**
   * Supplies the ab.utils.intents IntentFactory. Three different IntentFactory types live in this
   * component (this one, the navigation one in intentFactoryProvider and the app.doodle.common one
   * in commonIntentFactoryProvider), and each inject method picks one by the setter's parameter
   * type.
   */
  private Provider<IntentFactory> intentProvider;

  private Provider<com.tools.screenshot.navigation.IntentFactory> intentFactoryProvider;

  /**
   * Cached and shared between PendingIntentProvider and the quick-settings tile service, so both
   * use the same factory object.
   */
  private Provider<ToggleScreenshotIntentFactory> toggleScreenshotIntentFactoryProvider;

  /**
   * Declared as a raw Provider. It is passed only to the three notification factories in the
   * constructor and is never read directly in this class.
   */
  private Provider pendingIntentProvider;

  private Provider<MiscNotificationFactory> miscNotificationFactoryProvider;

  private Provider<CheckPermissionOverlayTrigger> checkPermissionOverlayTriggerProvider;

  private Provider<ShakeTrigger> shakeTriggerProvider;

  private Provider fileDaoProvider;

  private Provider dbDaoProvider;

  private Provider imagesMediaStoreDaoProvider;

  /**
   * Unscoped, but it is read only by the cached ScreenshotManager provider below.
   */
  private Provider<ScreenshotManagerFactory> screenshotManagerFactoryProvider;

  /**
   * One cached ScreenshotManager. The media scanner, ServiceControl and every presenter, widget or
   * service that injects a manager all receive this same instance.
   */
  private Provider<ScreenshotManager> screenshotManagerProvider;

  private Provider<MediaScanner> mediaScannerProvider;

  private Provider bitmapDaoProvider;

  private Provider<VideoSettings> videoSettingsProvider;

  private Provider<FileGenerator> fileGeneratorProvider;

  private Provider imageDaoProvider;

  private Provider videoMediaStoreDaoProvider;

  /**
   * One cached SafeMediaMetadataRetriever.Factory, shared by the video DAO and the get-bitmap
   * command.
   */
  private Provider<SafeMediaMetadataRetriever.Factory> retrieverFactoryProvider;

  private Provider videoDaoProvider;

  /**
   * Cached DomainModel combining the image and video DAOs. It is the common data source for the
   * action handlers, ViewModels, commands, ExtrasGetter and most presenters.
   */
  private Provider<DomainModel> domainModelProvider;

  private Provider<ImageActionHandler> imageActionHandlerProvider;

  /**
   * Two bindings of the same VideoEditor type, told apart only by field name. Both are handed to
   * the video action handler.
   */
  private Provider<VideoEditor> videoEditorMp4ParserProvider;

  private Provider<VideoEditor> videoEditorMediaMuxerProvider;

  private Provider<VideoActionHandler> videoActionHandlerProvider;

  private Provider<AppSettings> appSettingsProvider;

  private Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

  /**
   * Unscoped. It feeds MainViewModel and EditViewModel, and each of those gets a new
   * BillingHandler. billingHandler() builds its own instance without going through this provider.
   */
  private Provider<BillingHandler> billingHandlerProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<DeleteMediaViewModel> deleteMediaViewModelProvider;

  private Provider<EditViewModel> editViewModelProvider;

  private Provider<RenameFileViewModel> renameFileViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. The four entries put in the
   * constructor are the only ViewModel classes registered here.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Cached, so every activity and fragment injected with a factory receives the same
   * ViewModelProvider.Factory object.
   */
  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<ClipboardManager> clipboardManagerProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ExtrasGetter> extrasGetterProvider;

  private Provider<NotificationTrigger> notificationTriggerProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<NotificationUtils> notificationUtilsProvider;

  /**
   * Cached screenshot notification factory. It is shared by ServiceControl, settingsApplier(), the
   * screenshoter factory and the notification handler of the triggers service.
   */
  private Provider<ScreenshotNotificationFactory> provideNotificationHandlerProvider;

  /**
   * Cached ServiceControl built on the shared ScreenshotManager and screenshot notification
   * factory. The control panel presenter and the triggers service share it.
   */
  private Provider<ServiceControl> serviceControlProvider;

  /**
   * Raw, cached presenter wrapping the shared ServiceControl. Every TriggersFragment that is
   * injected receives this same presenter instance.
   */
  private Provider serviceControlPanelPresenterProvider;

  private Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;

  /**
   * Supplies the app.doodle.common IntentFactory. Only the triggers presenter and
   * DeviceConfigObserver receive it.
   */
  private Provider<app.doodle.common.intent.IntentFactory> commonIntentFactoryProvider;

  /**
   * Kept as a field because the share and rate dialog builders are produced at injection time by
   * calling this module directly, not through a provider.
   */
  private DialogsModule dialogsModule;

  private Provider<ShareViewPresenter> shareViewPresenterProvider;

  private Provider<RateViewPresenter> rateViewPresenterProvider;

  /**
   * Cached share message string. DeviceConfigObserver receives it twice: once inside the share
   * dialog builder and once as a field of its own.
   */
  private Provider<String> shareMessageProvider;

  private Provider<String> skuProvider;

  private Provider<MediaPicker> imagePickerProvider;

  private Provider<MediaPicker> videoPickerProvider;

  /**
   * Kept as a field because settingsApplier() and the enter-text dialog for the videos presenter
   * call this module directly on each use.
   */
  private HelperModule helperModule;

  /**
   * A Command from MoveImageInput to Boolean. Only settingsApplier() reads it.
   */
  private Provider<Command<MoveImageInput, Void, Boolean>> moveImageProvider;

  private Provider<SafeVibrator> safeVibratorProvider;

  private Provider<Command<Uri, Void, Image>> loadUriProvider;

  private Provider<Command<String, Void, List<Image>>> loadDirectoryProvider;

  private Provider<Command<File, Void, Uri>> getImageUriProvider;

  private Provider<TextSettings> textSettingsProvider;

  private Provider<MediaStoreDao> mediaStoreDaoProvider;

  private Provider<IntentParser> intentParserProvider;

  private Provider<ImageSettings> imageSettingsProvider;

  /**
   * Unscoped. It is read only by the cached camera view wrapper, which keeps whatever
   * CameraSettings it received when it was first built.
   */
  private Provider<CameraSettings> cameraSettingsProvider;

  private Provider<CameraViewWrapper> cameraViewWrapperProvider;

  /**
   * Kept for inject(ScreenshotTriggersService). That method builds the shake sensor, observer,
   * receiver, overlay manager and notification handler by calling this module on each injection.
   */
  private ScreenshotModule screenshotModule;

  /**
   * Kept for inject(ScreenshotTriggersService), which asks this module for a screenshoter on each
   * injection.
   */
  private ScreenshoterModule screenshoterModule;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<WindowViewManager> windowViewManagerProvider;

  /**
   * Despite its generic name, this holds the cached StartServiceIntentFactory. It is returned by
   * startServiceIntentFactory() and injected into both the triggers service and TelecineService.
   */
  private Provider<StartServiceIntentFactory> factoryProvider;

  private Provider<StringPreference> prefUrlProvider;

  /**
   * Unscoped. It is read only by the cached recorder provider, so in practice it is pulled when
   * the recorder is first built.
   */
  private Provider<Configuration> configurationProvider;

  /**
   * Raw, cached recorder built from context, Configuration and video settings. Only
   * inject(TelecineService) reads it.
   */
  private Provider recorderProvider;

  private Provider<Command<Uri, Void, Bitmap>> getBitmapProvider;

  private Provider<StopRecorderSettings> stopRecorderSettingsProvider;

  private Provider<RecorderSettings> recorderSettingsProvider;

  /**
   * Cached recorder notification factory. It needs the pending intents, the get-bitmap command,
   * recorder settings and notification utilities, so it is assigned last.
   */
  private Provider<RecorderNotificationFactory> recorderNotificationFactoryProvider;

  /**
   * Builds the whole provider graph. Each factory's create() stores the providers it depends on,
   * and DoubleCheck defers building the real object to the first get(). Order matters: a provider
   * field must be set before any later line passes it on, because the factory captures the field's
   * current value, and a field still null at that point would be captured as null. For example,
   * preferencesProvider is built from sharedPreferencesProvider, so swapping those two lines would
   * hand it a null provider.
   */
  private DaggerAppComponent(Builder builder) {
    // DoubleCheck.provider returns a provider that calls the wrapped factory at most once and then
    // keeps returning the stored result. That gives one SharedPreferences per component.
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_SharedPreferencesFactory.create(builder.appModule));
    this.preferencesProvider = DoubleCheck.provider(AppModule_PreferencesFactory.create(builder.appModule, sharedPreferencesProvider));
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(builder.appModule));
    // Left unwrapped, so consumers that need a DeviceConfig at several points each get separate
    // instances.
    this.deviceConfigProvider = DeviceConfig_Factory.create(sharedPreferencesProvider);
    this.screenshotSettingsProvider = ScreenshotSettings_Factory.create(contextProvider, sharedPreferencesProvider, preferencesProvider);
    this.intentProvider = DoubleCheck.provider(AppModule_IntentProviderFactory.create(builder.appModule));
    // The navigation IntentFactory depends on context, screenshot settings and intentProvider, so
    // all three are assigned above this line.
    this.intentFactoryProvider = DoubleCheck.provider(NavigationModule_IntentFactoryFactory.create(builder.navigationModule, contextProvider, screenshotSettingsProvider, intentProvider));
    this.toggleScreenshotIntentFactoryProvider = DoubleCheck.provider(ToggleScreenshotIntentFactory_Factory.create());
    // PendingIntentProvider needs both the navigation and the toggle-screenshot intent factories
    // assigned above. The misc, screenshot and recorder notification factories created later all
    // share it.
    this.pendingIntentProvider = DoubleCheck.provider(PendingIntentProvider_Factory.create(contextProvider, intentFactoryProvider, toggleScreenshotIntentFactoryProvider));
    this.miscNotificationFactoryProvider = DoubleCheck.provider(NotificationModule_NotificationProviderFactory.create(builder.notificationModule, contextProvider, pendingIntentProvider));
    // The overlay trigger is cached, so the overlayTrigger() getter, the triggers presenter and
    // the triggers service's overlay manager all see one instance.
    this.checkPermissionOverlayTriggerProvider = DoubleCheck.provider(TriggersModule_CheckPermissionOverlayTriggerFactory.create(builder.triggersModule, preferencesProvider, contextProvider, deviceConfigProvider, miscNotificationFactoryProvider));
    this.shakeTriggerProvider = DoubleCheck.provider(TriggersModule_ShakeTriggerFactory.create(builder.triggersModule, deviceConfigProvider, preferencesProvider));
    this.fileDaoProvider = DoubleCheck.provider(DomainModelModule_FileDaoFactory.create(builder.domainModelModule));
    this.dbDaoProvider = DoubleCheck.provider(DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    this.imagesMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_ImagesMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
    // Unwrapped. The ScreenshotManager provider on the next line caches the manager it produces.
    this.screenshotManagerFactoryProvider = ScreenshotManagerFactory_Factory.create(contextProvider, deviceConfigProvider, sharedPreferencesProvider);
    this.screenshotManagerProvider = DoubleCheck.provider(ScreenshotManagerModule_ScreenshotManagerFactory.create(builder.screenshotManagerModule, screenshotManagerFactoryProvider));
    // MediaScanner depends on the ScreenshotManager, so this line must follow the two
    // screenshot-manager lines.
    this.mediaScannerProvider = DoubleCheck.provider(DomainModelModule_MediaScannerFactory
        .create(builder.domainModelModule, contextProvider, screenshotManagerProvider));
    this.bitmapDaoProvider = DoubleCheck.provider(DomainModelModule_BitmapDaoFactory.create(builder.domainModelModule, screenshotSettingsProvider));
    this.videoSettingsProvider = DoubleCheck.provider(SettingsModule_VideoSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    // FileGenerator combines video and screenshot settings. The image DAO, video action handler,
    // rooted screenshoter, Configuration and settingsApplier() all depend on it.
    this.fileGeneratorProvider = DoubleCheck.provider(SettingsModule_FileGeneratorFactory.create(builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider));
    // The image DAO joins six earlier providers: the file, database and media-store DAOs, the
    // scanner, the bitmap DAO and the FileGenerator. Every one of them has to be assigned before
    // this line.
    this.imageDaoProvider = DoubleCheck.provider(DomainModelModule_ImageDaoFactory.create(builder.domainModelModule, fileDaoProvider, dbDaoProvider, imagesMediaStoreDaoProvider, mediaScannerProvider, bitmapDaoProvider, fileGeneratorProvider));
    this.videoMediaStoreDaoProvider = DoubleCheck.provider(DomainModelModule_VideoMediaStoreDaoFactory.create(builder.domainModelModule, contextProvider));
    this.retrieverFactoryProvider = DoubleCheck.provider(AppModule_FactoryFactory.create(builder.appModule));
    // The video DAO reuses the same file DAO and media scanner as the image DAO, plus its own
    // media-store DAO and the retriever factory.
    this.videoDaoProvider = DoubleCheck.provider(DomainModelModule_VideoDaoFactory.create(builder.domainModelModule, fileDaoProvider, videoMediaStoreDaoProvider, mediaScannerProvider, retrieverFactoryProvider));
    // DomainModel is where the image and video chains above meet. The handlers, ViewModels,
    // commands and ExtrasGetter below all take it, which is why it sits in the middle of the
    // constructor.
    this.domainModelProvider = DoubleCheck.provider(DomainModelModule_DomainModelFactory.create(builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    this.imageActionHandlerProvider = DoubleCheck.provider(HelperModule_ImageActionHandlerFactory.create(builder.helperModule, domainModelProvider));
    this.videoEditorMp4ParserProvider = DoubleCheck.provider(VideoEditingModule_VideoEditorMp4ParserFactory.create(builder.videoEditingModule));
    this.videoEditorMediaMuxerProvider = DoubleCheck.provider(VideoEditingModule_VideoEditorMediaMuxerFactory.create(builder.videoEditingModule));
    // The video action handler takes both video editors, the domain model and the file generator,
    // plus a VideoPlayerIntentFactory factory created inline here.
    this.videoActionHandlerProvider = DoubleCheck.provider(HelperModule_VideoActionHandlerFactory.create(builder.helperModule, domainModelProvider, videoEditorMp4ParserProvider, videoEditorMediaMuxerProvider, fileGeneratorProvider,
        VideoPlayerIntentFactory_Factory.create()));
    this.appSettingsProvider = DoubleCheck.provider(SettingsModule_AppSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    this.rootedDevicedScreenshoterProvider = DoubleCheck.provider(ScreenshoterModule_RootedDevicedScreenshoterFactory.create(builder.screenshoterModule, fileGeneratorProvider));
    // The four ViewModel providers and this BillingHandler provider are not cached. Each get()
    // through the map constructs a new ViewModel, and each MainViewModel or EditViewModel gets its
    // own BillingHandler.
    this.billingHandlerProvider = BillingHandler_Factory.create(contextProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(contextProvider, deviceConfigProvider, rootedDevicedScreenshoterProvider, billingHandlerProvider);
    this.deleteMediaViewModelProvider = DeleteMediaViewModel_Factory.create(domainModelProvider);
    this.editViewModelProvider = EditViewModel_Factory.create(contextProvider, billingHandlerProvider, domainModelProvider);
    this.renameFileViewModelProvider = RenameFileViewModel_Factory.create(domainModelProvider);
    // The number passed to builder() is the expected entry count, matching the four put() calls.
    // The raw (Provider) casts let providers of specific ViewModel subclasses be stored under
    // Provider<ViewModel>. A new ViewModel needs its provider built above and a put() here before
    // the shared factory can see it.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(MainViewModel.class, (Provider) mainViewModelProvider).put(DeleteMediaViewModel.class, (Provider) deleteMediaViewModelProvider)
        .put(EditViewModel.class, (Provider) editViewModelProvider).put(RenameFileViewModel.class, (Provider) renameFileViewModelProvider).build();
    // The ViewModel factory is cached, and it holds the map provider, so all ViewModel lookups go
    // through the same map.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(ViewModelModule_FactoryFactory.create(builder.viewModelModule, viewModelMapProvider));
    this.clipboardManagerProvider = DoubleCheck.provider(AppModule_ClipboardManagerFactory.create(builder.appModule, contextProvider));
    // The Navigator gets the cached navigation IntentFactory and another inline
    // VideoPlayerIntentFactory factory.
    this.navigatorProvider = DoubleCheck.provider(NavigationModule_NavigatorFactory.create(builder.navigationModule, intentFactoryProvider,
        VideoPlayerIntentFactory_Factory.create()));
    this.extrasGetterProvider = DoubleCheck.provider(NavigationModule_ExtrasGetterFactory.create(builder.navigationModule, domainModelProvider));
    this.notificationTriggerProvider = DoubleCheck.provider(TriggersModule_NotificationTriggerFactory.create(builder.triggersModule, preferencesProvider));
    this.notificationManagerProvider = DoubleCheck.provider(AppModule_NotificationManagerFactory.create(builder.appModule));
    this.notificationUtilsProvider = DoubleCheck.provider(AppModule_NotificationUtilsFactory.create(builder.appModule, notificationManagerProvider));
    // The screenshot notification factory pulls seven providers, including appSettingsProvider and
    // notificationUtilsProvider. That is why it comes after both.
    this.provideNotificationHandlerProvider = DoubleCheck.provider(NotificationModule_NotificationManagerFactory.create(builder.notificationModule, contextProvider, notificationTriggerProvider, pendingIntentProvider, screenshotSettingsProvider, appSettingsProvider, deviceConfigProvider, notificationUtilsProvider));
    this.serviceControlProvider = DoubleCheck.provider(ServiceControl_Factory.create(contextProvider, sharedPreferencesProvider, provideNotificationHandlerProvider, screenshotManagerProvider));
    this.serviceControlPanelPresenterProvider = DoubleCheck.provider(ServiceControlPanelPresenter_Factory.create(serviceControlProvider));
    this.buttonsComboTriggerProvider = DoubleCheck.provider(TriggersModule_ButtonsComboTriggerFactory.create(builder.triggersModule, preferencesProvider));
    this.commonIntentFactoryProvider = DoubleCheck.provider(AppModule_IntentFactoryFactory.create(builder.appModule, contextProvider));
    // Modules the component still needs after construction are copied out of the builder here. The
    // other modules are reachable only through the factories already built from them.
    this.dialogsModule = builder.dialogsModule;
    this.shareViewPresenterProvider = DoubleCheck.provider(DialogsModule_ShareViewPresenterFactory.create(builder.dialogsModule, contextProvider));
    this.rateViewPresenterProvider = DoubleCheck.provider(DialogsModule_RateViewPresenterFactory.create(builder.dialogsModule, contextProvider));
    this.shareMessageProvider = DoubleCheck.provider(AppModule_MessageShareFactory.create(builder.appModule));
    // The SKU string depends on DeviceConfig and is computed once, on its first get().
    this.skuProvider = DoubleCheck.provider(MonetizationModule_SkuFactory.create(builder.monetizationModule, deviceConfigProvider));
    this.imagePickerProvider = DoubleCheck.provider(PickerModule_ImagePickerFactory.create(builder.pickerModule));
    this.videoPickerProvider = DoubleCheck.provider(PickerModule_VideoPickerFactory.create(builder.pickerModule));
    this.helperModule = builder.helperModule;
    this.moveImageProvider = DoubleCheck.provider(CommandsModule_MoveImageFactory.create(builder.commandsModule, domainModelProvider));
    this.safeVibratorProvider = DoubleCheck.provider(AppModule_SafeVibratorFactory.create(builder.appModule));
    this.loadUriProvider = DoubleCheck.provider(CommandsModule_LoadUriFactory.create(builder.commandsModule, domainModelProvider));
    this.loadDirectoryProvider = DoubleCheck.provider(CommandsModule_LoadDirectoryFactory.create(builder.commandsModule, domainModelProvider));
    this.getImageUriProvider = DoubleCheck.provider(CommandsModule_GetImageUriFactory.create(builder.commandsModule, contextProvider));
    this.textSettingsProvider = DoubleCheck.provider(SettingsModule_TextSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider));
    this.mediaStoreDaoProvider = DoubleCheck.provider(AppModule_MediaStoreDaoFactory.create(builder.appModule));
    this.intentParserProvider = DoubleCheck.provider(AppModule_IntentParserFactory.create(builder.appModule, mediaStoreDaoProvider));
    this.imageSettingsProvider = DoubleCheck.provider(SettingsModule_ImageSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider));
    // Unwrapped. The camera view wrapper on the next line captures this provider, but
    // inject(TelecineService) builds its own CameraSettings instead.
    this.cameraSettingsProvider = CameraSettings_Factory.create(contextProvider, sharedPreferencesProvider);
    this.cameraViewWrapperProvider = DoubleCheck.provider(CameraModule_CameraViewWrapperFactory.create(builder.cameraModule, miscNotificationFactoryProvider, cameraSettingsProvider));
    this.screenshotModule = builder.screenshotModule;
    this.screenshoterModule = builder.screenshoterModule;
    this.windowManagerProvider = DoubleCheck.provider(AppModule_WindowManagerFactory.create(builder.appModule));
    this.windowViewManagerProvider = DoubleCheck.provider(HelperModule_WindowViewManagerFactory.create(builder.helperModule, contextProvider, windowManagerProvider, miscNotificationFactoryProvider));
    this.factoryProvider = DoubleCheck.provider(StartServiceIntentFactory_Factory.create());
    this.prefUrlProvider = DoubleCheck.provider(BrowserModule_PrefUrlFactory.create(builder.browserModule, sharedPreferencesProvider));
    // Configuration is left unwrapped. The recorder on the next line is cached, so the recorder
    // holds the one it got first.
    this.configurationProvider = Configuration_Factory.create(contextProvider, fileGeneratorProvider, videoSettingsProvider);
    this.recorderProvider = DoubleCheck.provider(RecorderModule_RecorderFactory.create(builder.recorderModule, contextProvider, configurationProvider, videoSettingsProvider));
    // The get-bitmap command shares the retriever factory with the video DAO.
    this.getBitmapProvider = DoubleCheck.provider(CommandsModule_GetBitmapFactory.create(builder.commandsModule, retrieverFactoryProvider));
    this.stopRecorderSettingsProvider = DoubleCheck.provider(SettingsModule_StopRecorderSettingsFactory.create(builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider));
    // Recorder settings take the stop-recorder and video settings, so both must be assigned above
    // this line.
    this.recorderSettingsProvider = DoubleCheck.provider(SettingsModule_RecorderSettingsFactory.create(builder.settingsModule, contextProvider, preferencesProvider, sharedPreferencesProvider, stopRecorderSettingsProvider, videoSettingsProvider));
    this.recorderNotificationFactoryProvider = DoubleCheck.provider(NotificationModule_RecordingNotificationManagerFactory.create(builder.notificationModule, contextProvider, pendingIntentProvider, getBitmapProvider, recorderSettingsProvider,
        notificationUtilsProvider));
  }

  /**
   * The only way to create a component, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ClipboardService around the shared, cached ClipboardManager on every call. Each
   * injected target therefore gets its own wrapper around the same manager.
   */
  private ClipboardService clipboardService() {
    return ClipboardService_Factory.newClipboardService(clipboardManagerProvider.get());
  }

  /**
   * Builds a new DeviceConfig on each call. inject(ScreenshotTriggersService) calls it three times
   * and so creates three separate objects.
   */
  private DeviceConfig deviceConfig() {
    return DeviceConfig_Factory.newDeviceConfig(sharedPreferencesProvider.get());
  }

  /**
   * Builds a new ScreenshotSettings directly from context and both preference providers on each
   * call. It is equivalent to screenshotSettingsProvider.get() but does not go through that
   * provider.
   */
  private ScreenshotSettings screenshotSettings() {
    return new ScreenshotSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get());
  }

  /**
   * Calls the HelperModule provides method directly with seven dependencies, one of them a fresh
   * ScreenshotSettings. checkNotNull then throws NullPointerException with the given message if
   * the module returned null. A new SettingsApplier is made on each call, so the triggers service
   * and the image slider presenter never share one.
   */
  private SettingsApplier settingsApplier() {
    return Preconditions.checkNotNull(HelperModule_SettingsApplierFactory.proxySettingsApplier(helperModule, contextProvider.get(), fileGeneratorProvider.get(),
        screenshotSettings(), provideNotificationHandlerProvider.get(), intentFactoryProvider.get(), moveImageProvider.get(), safeVibratorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the cached overlay trigger, the same object that the triggers presenter and the
   * triggers service's overlay manager receive.
   */
  @Override
  public final CheckPermissionOverlayTrigger overlayTrigger() {
    return checkPermissionOverlayTriggerProvider.get();
  }

  /**
   * Returns the cached ShakeTrigger that the triggers presenter and the service's shake sensor
   * also wrap.
   */
  @Override
  public final ShakeTrigger shakeTrigger() {
    return shakeTriggerProvider.get();
  }

  /**
   * Returns the cached ImageActionHandler, which is built on the shared DomainModel.
   */
  @Override
  public final ImageActionHandler imageActionHandler() {
    return imageActionHandlerProvider.get();
  }

  /**
   * Returns the cached VideoActionHandler shared with the dialogs and presenters injected below.
   */
  @Override
  public final VideoActionHandler videoActionHandler() {
    return videoActionHandlerProvider.get();
  }

  /**
   * Returns the cached AppSettings, also read by the screen on/off receiver and the overlay
   * manager.
   */
  @Override
  public final AppSettings appSettings() {
    return appSettingsProvider.get();
  }

  /**
   * Returns the same cached StartServiceIntentFactory that the two services receive.
   */
  @Override
  public final StartServiceIntentFactory startServiceIntentFactory() {
    return factoryProvider.get();
  }

  /**
   * Returns the cached navigation IntentFactory, not the ab.utils or app.doodle.common variants.
   */
  @Override
  public final com.tools.screenshot.navigation.IntentFactory intentFactory() {
    return intentFactoryProvider.get();
  }

  /**
   * Builds a new BillingHandler on each call directly from the context rather than through
   * billingHandlerProvider. Repeated calls, and inject(BillingActivity), each get a distinct
   * object.
   */
  @Override
  public final BillingHandler billingHandler() {
    return BillingHandler_Factory.newBillingHandler(contextProvider.get());
  }

  /**
   * MainActivity receives only the shared ViewModel factory. Its ViewModels come from the map
   * built in the constructor.
   */
  @Override
  public final void inject(MainActivity mainActivity) {
    MainActivity_MembersInjector.injectFactory(mainActivity, provideViewModelFactoryProvider.get());
  }

  /**
   * Each DetailsDialog gets its own ClipboardService wrapper.
   */
  @Override
  public final void inject(DetailsDialog detailsDialog) {
    DetailsDialog_MembersInjector.injectClipboardService(detailsDialog, clipboardService());
  }

  /**
   * The dialog gets the cached VideoActionHandler and Navigator.
   */
  @Override
  public final void inject(TaskExecutorDialog taskExecutorDialog) {
    TaskExecutorDialog_MembersInjector.injectVideoActionHandler(taskExecutorDialog, videoActionHandlerProvider.get());
    TaskExecutorDialog_MembersInjector.injectNavigator(taskExecutorDialog, navigatorProvider.get());
  }

  /**
   * All four fields come from cached providers, so every EditActivity shares the same
   * ExtrasGetter, ViewModel factory, DomainModel and IntentFactory.
   */
  @Override
  public final void inject(EditActivity editActivity) {
    EditActivity_MembersInjector.injectExtrasGetter(editActivity, extrasGetterProvider.get());
    EditActivity_MembersInjector.injectFactory(editActivity, provideViewModelFactoryProvider.get());
    EditActivity_MembersInjector.injectDomainModel(editActivity, domainModelProvider.get());
    EditActivity_MembersInjector.injectIntentFactory(editActivity, intentFactoryProvider.get());
  }

  /**
   * The control panel presenter is cached, so each TriggersFragment gets the same presenter
   * instance along with the shared ViewModel factory.
   */
  @Override
  public final void inject(TriggersFragment triggersFragment) {
    TriggersFragment_MembersInjector.injectFactory(triggersFragment, provideViewModelFactoryProvider.get());
    TriggersFragment_MembersInjector.injectServiceControlPanelPresenter(triggersFragment, serviceControlPanelPresenterProvider.get());
  }

  /**
   * Sets eight fields. All of them are cached instances except DeviceConfig, which is new for each
   * injection, and the IntentFactory here is the app.doodle.common variant.
   */
  @Override
  public final void inject(TriggersFragmentPresenter triggersFragmentPresenter) {
    TriggersFragmentPresenter_MembersInjector.injectScreenshotManager(triggersFragmentPresenter, screenshotManagerProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectButtonsComboTrigger(triggersFragmentPresenter, buttonsComboTriggerProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectOverlayTrigger(triggersFragmentPresenter, checkPermissionOverlayTriggerProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectNotificationTrigger(triggersFragmentPresenter, notificationTriggerProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectShakeTrigger(triggersFragmentPresenter, shakeTriggerProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectSharedPreferences(triggersFragmentPresenter, sharedPreferencesProvider.get());
    TriggersFragmentPresenter_MembersInjector.injectDeviceConfig(triggersFragmentPresenter, deviceConfig());
    TriggersFragmentPresenter_MembersInjector.injectIntentFactory(triggersFragmentPresenter, commonIntentFactoryProvider.get());
  }

  /**
   * The share and rate dialog builders are made fresh at each injection by calling DialogsModule
   * directly. A null result from either one fails with NullPointerException. Both builders use the
   * cached intentProvider.
   */
  @Override
  public final void inject(DeviceConfigObserver deviceConfigObserver) {
    DeviceConfigObserver_MembersInjector.injectShareDialogBuilder(deviceConfigObserver,
        Preconditions.checkNotNull(DialogsModule_BuilderShareDialogFactory.proxyBuilderShareDialog(dialogsModule, contextProvider.get(),
        shareViewPresenterProvider.get(), intentProvider.get(), shareMessageProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    // Unlike the share builder, the rate builder takes neither the context nor the share message.
    DeviceConfigObserver_MembersInjector.injectRateDialogBuilder(deviceConfigObserver,
        Preconditions.checkNotNull(DialogsModule_BuilderRateDialogFactory.proxyBuilderRateDialog(dialogsModule, rateViewPresenterProvider.get(),
        intentProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    DeviceConfigObserver_MembersInjector.injectIntentFactory(deviceConfigObserver, commonIntentFactoryProvider.get());
    DeviceConfigObserver_MembersInjector.injectShareAppMessage(deviceConfigObserver, shareMessageProvider.get());
  }

  /**
   * The BillingHandler is a new instance from billingHandler(), while the SKU is the cached
   * string.
   */
  @Override
  public final void inject(BillingActivity billingActivity) {
    BillingActivity_MembersInjector.injectBillingHandler(billingActivity, billingHandler());
    BillingActivity_MembersInjector.injectSku(billingActivity, skuProvider.get());
  }

  /**
   * CropFragment needs only the shared ViewModel factory.
   */
  @Override
  public final void inject(CropFragment cropFragment) {
    CropFragment_MembersInjector.injectFactory(cropFragment, provideViewModelFactoryProvider.get());
  }

  /**
   * Sets the ISharedPreferences wrapper and the shared ViewModel factory. Subclasses of the
   * abstract fragment are injected through this same overload.
   */
  @Override
  public final void inject(AbstractAutoScaleEditImageFragment abstractAutoScaleEditImageFragment) {
    AbstractAutoScaleEditImageFragment_MembersInjector.injectPreferences(abstractAutoScaleEditImageFragment, preferencesProvider.get());
    AbstractAutoScaleEditImageFragment_MembersInjector.injectFactory(abstractAutoScaleEditImageFragment, provideViewModelFactoryProvider.get());
  }

  /**
   * The activity gets only the shared ViewModel factory; its presenter is injected separately
   * below.
   */
  @Override
  public final void inject(ToggleScreenshotServiceActivity toggleScreenshotServiceActivity) {
    ToggleScreenshotServiceActivity_MembersInjector.injectFactory(toggleScreenshotServiceActivity, provideViewModelFactoryProvider.get());
  }

  /**
   * The presenter shares the component-wide ScreenshotManager.
   */
  @Override
  public final void inject(ToggleScreenshotServiceActivityPresenter toggleScreenshotServiceActivityPresenter) {
    ToggleScreenshotServiceActivityPresenter_MembersInjector.injectScreenshotManager(toggleScreenshotServiceActivityPresenter,
        screenshotManagerProvider.get());
  }

  /**
   * Trim gets the cached video action handler and DomainModel.
   */
  @Override
  public final void inject(TrimVideoActivityPresenter trimVideoActivityPresenter) {
    TrimVideoActivityPresenter_MembersInjector.injectVideoActionHandler(trimVideoActivityPresenter, videoActionHandlerProvider.get());
    TrimVideoActivityPresenter_MembersInjector.injectDomainModel(trimVideoActivityPresenter, domainModelProvider.get());
  }

  /**
   * Merging images uses the cached image picker and ExtrasGetter on top of the DomainModel.
   */
  @Override
  public final void inject(MergeImagesActivityPresenter mergeImagesActivityPresenter) {
    MergeImagesActivityPresenter_MembersInjector.injectDomainModel(mergeImagesActivityPresenter, domainModelProvider.get());
    MergeImagesActivityPresenter_MembersInjector.injectImagePicker(mergeImagesActivityPresenter, imagePickerProvider.get());
    MergeImagesActivityPresenter_MembersInjector.injectExtrasGetter(mergeImagesActivityPresenter, extrasGetterProvider.get());
  }

  /**
   * Merging videos uses the cached video picker and the video action handler.
   */
  @Override
  public final void inject(MergeVideosActivityPresenter mergeVideosActivityPresenter) {
    MergeVideosActivityPresenter_MembersInjector.injectDomainModel(mergeVideosActivityPresenter, domainModelProvider.get());
    MergeVideosActivityPresenter_MembersInjector.injectVideoPicker(mergeVideosActivityPresenter, videoPickerProvider.get());
    MergeVideosActivityPresenter_MembersInjector.injectVideoActionHandler(mergeVideosActivityPresenter, videoActionHandlerProvider.get());
  }

  /**
   * Sets seven fields. The enter-text dialog is produced by calling HelperModule directly and
   * checked for null, so each presenter gets its own dialog; the ClipboardService is also new, and
   * the rest are cached.
   */
  @Override
  public final void inject(VideosFragmentPresenter videosFragmentPresenter) {
    VideosFragmentPresenter_MembersInjector.injectVideoSettings(videosFragmentPresenter, videoSettingsProvider.get());
    VideosFragmentPresenter_MembersInjector.injectDomainModel(videosFragmentPresenter, domainModelProvider.get());
    VideosFragmentPresenter_MembersInjector.injectVideoActionHandler(videosFragmentPresenter, videoActionHandlerProvider.get());
    VideosFragmentPresenter_MembersInjector.injectEnterTextDialog(videosFragmentPresenter,
        Preconditions.checkNotNull(HelperModule_EnterTextDialogFactory.proxyEnterTextDialog(helperModule),
        "Cannot return null from a non-@Nullable @Provides method"));
    VideosFragmentPresenter_MembersInjector.injectClipboardService(videosFragmentPresenter, clipboardService());
    VideosFragmentPresenter_MembersInjector.injectNavigator(videosFragmentPresenter, navigatorProvider.get());
    VideosFragmentPresenter_MembersInjector.injectIntentFactory(videosFragmentPresenter, intentFactoryProvider.get());
  }

  /**
   * DeviceConfig and ScreenshotSettings are new objects for this presenter, while the
   * ScreenshotManager and SharedPreferences are the shared ones.
   */
  @Override
  public final void inject(ScreenshotSettingsPresenter screenshotSettingsPresenter) {
    ScreenshotSettingsPresenter_MembersInjector.injectDeviceConfig(screenshotSettingsPresenter, deviceConfig());
    ScreenshotSettingsPresenter_MembersInjector.injectScreenshotManager(screenshotSettingsPresenter, screenshotManagerProvider.get());
    ScreenshotSettingsPresenter_MembersInjector.injectSharedPreferences(screenshotSettingsPresenter, sharedPreferencesProvider.get());
    ScreenshotSettingsPresenter_MembersInjector.injectScreenshotSettings(screenshotSettingsPresenter, screenshotSettings());
  }

  /**
   * Sets ten fields. SettingsApplier and ClipboardService are new for each injection; the three
   * commands, the intent factories, the Navigator and the DomainModel are cached shared instances.
   */
  @Override
  public final void inject(ImageSliderActivityPresenter imageSliderActivityPresenter) {
    ImageSliderActivityPresenter_MembersInjector.injectDomainModel(imageSliderActivityPresenter, domainModelProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectImageActionHandler(imageSliderActivityPresenter, imageActionHandlerProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectSettingsApplier(imageSliderActivityPresenter, settingsApplier());
    ImageSliderActivityPresenter_MembersInjector.injectIntentFactory(imageSliderActivityPresenter, intentFactoryProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectNavigator(imageSliderActivityPresenter, navigatorProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectClipboardService(imageSliderActivityPresenter, clipboardService());
    ImageSliderActivityPresenter_MembersInjector.injectCommandLoadUri(imageSliderActivityPresenter, loadUriProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectCommandLoadImages(imageSliderActivityPresenter, loadDirectoryProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectCommandGetImageUri(imageSliderActivityPresenter, getImageUriProvider.get());
    ImageSliderActivityPresenter_MembersInjector.injectIntentProvider(imageSliderActivityPresenter, intentProvider.get());
  }

  /**
   * GoPremiumActivity receives no members from this component, so the call has no effect.
   */
  @Override
  public final void inject(GoPremiumActivity goPremiumActivity) {}

  /**
   * Only the shared DomainModel is set.
   */
  @Override
  public final void inject(MergedImagesPreviewActivityPresenter mergedImagesPreviewActivityPresenter) {
    MergedImagesPreviewActivityPresenter_MembersInjector.injectDomainModel(mergedImagesPreviewActivityPresenter,
        domainModelProvider.get());
  }

  /**
   * Sets five cached dependencies, with the navigation IntentFactory as the intent factory.
   */
  @Override
  public final void inject(ImagesFragmentPresenter presenter) {
    ImagesFragmentPresenter_MembersInjector.injectDomainModel(presenter, domainModelProvider.get());
    ImagesFragmentPresenter_MembersInjector.injectImageActionHandler(presenter, imageActionHandlerProvider.get());
    ImagesFragmentPresenter_MembersInjector.injectNavigator(presenter, navigatorProvider.get());
    ImagesFragmentPresenter_MembersInjector.injectExtrasGetter(presenter, extrasGetterProvider.get());
    ImagesFragmentPresenter_MembersInjector.injectIntentFactory(presenter, intentFactoryProvider.get());
  }

  /**
   * The fragment gets its own ScreenshotSettings plus the cached IntentFactory and ViewModel
   * factory.
   */
  @Override
  public final void inject(ImagesFragment imagesFragment) {
    ImagesFragment_MembersInjector.injectScreenshotSettings(imagesFragment, screenshotSettings());
    ImagesFragment_MembersInjector.injectIntentFactory(imagesFragment, intentFactoryProvider.get());
    ImagesFragment_MembersInjector.injectFactory(imagesFragment, provideViewModelFactoryProvider.get());
  }

  /**
   * The cached TextSettings is the same object that TelecineService receives.
   */
  @Override
  public final void inject(TextOverlaySettingsFragment textOverlaySettingsFragment) {
    TextOverlaySettingsFragment_MembersInjector.injectTextSettings(textOverlaySettingsFragment, textSettingsProvider.get());
  }

  /**
   * Only the shared SharedPreferences is set.
   */
  @Override
  public final void inject(TextOverlaySettingsPresenter presenter) {
    TextOverlaySettingsPresenter_MembersInjector.injectSharedPreferences(presenter, sharedPreferencesProvider.get());
  }

  /**
   * Uses the ab.utils IntentFactory together with the cached IntentParser, which is built on the
   * cached MediaStoreDao.
   */
  @Override
  public final void inject(ImageOverlaySettingsFragmentPresenter presenter) {
    ImageOverlaySettingsFragmentPresenter_MembersInjector.injectIntentFactory(presenter, intentProvider.get());
    ImageOverlaySettingsFragmentPresenter_MembersInjector.injectIntentParser(presenter, intentParserProvider.get());
  }

  /**
   * The cached ImageSettings is the same object that TelecineService receives.
   */
  @Override
  public final void inject(ImageOverlaySettingsFragment imageOverlaySettingsFragment) {
    ImageOverlaySettingsFragment_MembersInjector.injectImageSettings(imageOverlaySettingsFragment, imageSettingsProvider.get());
  }

  /**
   * No fields are set on this presenter.
   */
  @Override
  public final void inject(StopSettingsPresenter presenter) {}

  /**
   * Only the shared SharedPreferences is set.
   */
  @Override
  public final void inject(VideoSettingsPresenter presenter) {
    VideoSettingsPresenter_MembersInjector.injectSharedPreferences(presenter, sharedPreferencesProvider.get());
  }

  /**
   * Each TabsPresenter gets a new DeviceConfig.
   */
  @Override
  public final void inject(TabsPresenter tabsPresenter) {
    TabsPresenter_MembersInjector.injectDeviceConfig(tabsPresenter, deviceConfig());
  }

  /**
   * No fields are set on this presenter.
   */
  @Override
  public final void inject(SettingsPresenter settingsPresenter) {}

  /**
   * The cached CameraViewWrapper is shared with TelecineService.
   */
  @Override
  public final void inject(CameraSettingsActivityPresenter presenter) {
    CameraSettingsActivityPresenter_MembersInjector.injectCameraViewWrapper(presenter, cameraViewWrapperProvider.get());
  }

  /**
   * No fields are set on this presenter.
   */
  @Override
  public final void inject(CameraSettingsFragmentPresenter presenter) {}

  /**
   * Only the shared SharedPreferences is set.
   */
  @Override
  public final void inject(VideoOptionsSettingsPresenter presenter) {
    VideoOptionsSettingsPresenter_MembersInjector.injectSharedPreferences(presenter, sharedPreferencesProvider.get());
  }

  /**
   * Uses the ab.utils IntentFactory.
   */
  @Override
  public final void inject(OtherAppsActivityPresenter otherAppsActivityPresenter) {
    OtherAppsActivityPresenter_MembersInjector.injectIntentFactory(otherAppsActivityPresenter, intentProvider.get());
  }

  /**
   * The activity shares the cached ExtrasGetter, IntentFactory and ViewModel factory; its
   * presenter is injected by the separate overload above.
   */
  @Override
  public final void inject(ImageSliderActivity imageSliderActivity) {
    ImageSliderActivity_MembersInjector.injectExtrasGetter(imageSliderActivity, extrasGetterProvider.get());
    ImageSliderActivity_MembersInjector.injectIntentFactory(imageSliderActivity, intentFactoryProvider.get());
    ImageSliderActivity_MembersInjector.injectFactory(imageSliderActivity, provideViewModelFactoryProvider.get());
  }

  /**
   * Each presenter gets a new DeviceConfig.
   */
  @Override
  public final void inject(AppSettingsFragmentPresenter presenter) {
    AppSettingsFragmentPresenter_MembersInjector.injectDeviceConfig(presenter, deviceConfig());
  }

  /**
   * The most heavily wired target, with eleven fields. The shake sensor, screenshoter,
   * latest-screenshot observer, screen on/off receiver, overlay manager and notification handler
   * are built anew on each injection by calling ScreenshotModule or ScreenshoterModule directly.
   * ServiceControl, ScreenshotManager and StartServiceIntentFactory are the cached shared
   * instances.
   */
  @Override
  public final void inject(ScreenshotTriggersService screenshotTriggersService) {
    // The shake sensor combines a fresh DeviceConfig with the cached ShakeTrigger. No null check
    // is applied to this result.
    ScreenshotTriggersService_MembersInjector.injectShakeSensor(screenshotTriggersService,
        ScreenshotModule_ShakeTriggerFactory.proxyShakeTrigger(screenshotModule, deviceConfig(), shakeTriggerProvider.get()));
    // A new ScreenshoterFactory is built from the context, the DomainModel, the FileGenerator, the
    // screenshot notification factory and another fresh DeviceConfig. It is then handed to
    // ScreenshoterModule, and that result is injected without a null check.
    ScreenshotTriggersService_MembersInjector.injectScreenshoter(screenshotTriggersService,
        ScreenshoterModule_ScreenshoterFactory.proxyScreenshoter(screenshoterModule,
        ScreenshoterFactory_Factory.newScreenshoterFactory(contextProvider.get(), domainModelProvider.get(), fileGeneratorProvider.get(), provideNotificationHandlerProvider.get(), deviceConfig())));
    // The observer uses the cached buttons-combo trigger, the DomainModel and the misc
    // notification factory. checkNotNull rejects a null result with NullPointerException.
    ScreenshotTriggersService_MembersInjector.injectLatestScreenshotObserver(screenshotTriggersService,
        Preconditions.checkNotNull(ScreenshotModule_LatestScreenshotObserverFactory.proxyLatestScreenshotObserver(screenshotModule,
        buttonsComboTriggerProvider.get(), domainModelProvider.get(), miscNotificationFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    // Gets its own SettingsApplier and ScreenshotSettings from the helper methods, separate from
    // any other target's.
    ScreenshotTriggersService_MembersInjector.injectSettingsApplier(screenshotTriggersService, settingsApplier());
    ScreenshotTriggersService_MembersInjector.injectScreenshotSettings(screenshotTriggersService, screenshotSettings());
    ScreenshotTriggersService_MembersInjector.injectScreenshotManager(screenshotTriggersService, screenshotManagerProvider.get());
    // The receiver depends only on AppSettings and is null-checked like the observer.
    ScreenshotTriggersService_MembersInjector.injectReceiver(screenshotTriggersService,
        Preconditions.checkNotNull(ScreenshotModule_ScreenOnOffReceiverFactory.proxyScreenOnOffReceiver(screenshotModule,
        appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    // The overlay manager takes the third fresh DeviceConfig of this method, along with the cached
    // window manager, overlay trigger, AppSettings and misc notification factory.
    ScreenshotTriggersService_MembersInjector.injectOverlayManager(screenshotTriggersService,
        ScreenshotModule_TriggerOverlayManagerFactory.proxyTriggerOverlayManager(screenshotModule, windowViewManagerProvider.get(), checkPermissionOverlayTriggerProvider.get(), appSettingsProvider.get(),
        deviceConfig(), miscNotificationFactoryProvider.get()));
    // Pairs the cached screenshot notification factory with the cached notification trigger. A
    // null result fails with NullPointerException.
    ScreenshotTriggersService_MembersInjector.injectNotificationHandler(screenshotTriggersService,
        Preconditions.checkNotNull(ScreenshotModule_NotificationHandlerFactory.proxyNotificationHandler(screenshotModule,
        provideNotificationHandlerProvider.get(), notificationTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
    ScreenshotTriggersService_MembersInjector.injectServiceControl(screenshotTriggersService, serviceControlProvider.get());
    ScreenshotTriggersService_MembersInjector.injectStartServiceIntentFactory(screenshotTriggersService, factoryProvider.get());
  }

  /**
   * The widget provider shares the component-wide ScreenshotManager.
   */
  @Override
  public final void inject(ScreenshotCaptureAppWidgetProvider screenshotCaptureAppWidgetProvider) {
    ScreenshotCaptureAppWidgetProvider_MembersInjector.injectScreenshotManager(screenshotCaptureAppWidgetProvider,
        screenshotManagerProvider.get());
  }

  /**
   * Sets the cached URL preference, DomainModel and navigation IntentFactory, plus a new
   * ClipboardService.
   */
  @Override
  public final void inject(BrowserActivityPresenter presenter) {
    BrowserActivityPresenter_MembersInjector.injectPrefUrl(presenter, prefUrlProvider.get());
    BrowserActivityPresenter_MembersInjector.injectDomainModel(presenter, domainModelProvider.get());
    BrowserActivityPresenter_MembersInjector.injectIntentFactory(presenter, intentFactoryProvider.get());
    BrowserActivityPresenter_MembersInjector.injectClipboardService(presenter, clipboardService());
  }

  /**
   * Sets ten fields, all from cached providers except CameraSettings.
   */
  @Override
  public final void inject(TelecineService telecineService) {
    TelecineService_MembersInjector.injectRecorder(telecineService, recorderProvider.get());
    TelecineService_MembersInjector.injectRecorderNotificationFactory(telecineService, recorderNotificationFactoryProvider.get());
    TelecineService_MembersInjector.injectMiscNotificationFactory(telecineService, miscNotificationFactoryProvider.get());
    TelecineService_MembersInjector.injectWindowViewManager(telecineService, windowViewManagerProvider.get());
    // CameraSettings is constructed directly here, so the service's copy is a separate object from
    // the one the cached CameraViewWrapper received. Both read the same context and
    // SharedPreferences.
    TelecineService_MembersInjector.injectCameraSettings(telecineService, new CameraSettings(contextProvider.get(), sharedPreferencesProvider.get()));
    TelecineService_MembersInjector.injectCameraViewWrapper(telecineService, cameraViewWrapperProvider.get());
    // These are the same cached recorder, text and image settings objects that the overlay
    // settings fragments receive.
    TelecineService_MembersInjector.injectRecorderSettings(telecineService, recorderSettingsProvider.get());
    TelecineService_MembersInjector.injectTextSettings(telecineService, textSettingsProvider.get());
    TelecineService_MembersInjector.injectImageSettings(telecineService, imageSettingsProvider.get());
    TelecineService_MembersInjector.injectStartServiceIntentFactory(telecineService, factoryProvider.get());
  }

  /**
   * Only the cached VideoSettings is set.
   */
  @Override
  public final void inject(PauseableRecoderErrorHandlerActivity pauseableRecoderErrorHandlerActivity) {
    PauseableRecoderErrorHandlerActivity_MembersInjector.injectVideoSettings(pauseableRecoderErrorHandlerActivity,
        videoSettingsProvider.get());
  }

  /**
   * Only the shared ViewModel factory is set; the browser presenter is injected separately.
   */
  @Override
  public final void inject(BrowserActivity browserActivity) {
    BrowserActivity_MembersInjector.injectFactory(browserActivity, provideViewModelFactoryProvider.get());
  }

  /**
   * Returns the cached ExtrasGetter, which is built on the shared DomainModel.
   */
  @Override
  public final ExtrasGetter extrasGetter() {
    return extrasGetterProvider.get();
  }

  /**
   * The tile service gets the same cached ToggleScreenshotIntentFactory that PendingIntentProvider
   * uses.
   */
  @Override
  public final void inject(ScreenshotCaptureTileService screenshotCaptureTileService) {
    ScreenshotCaptureTileService_MembersInjector.injectScreenshotManager(screenshotCaptureTileService, screenshotManagerProvider.get());
    ScreenshotCaptureTileService_MembersInjector.injectIntentFactory(screenshotCaptureTileService, toggleScreenshotIntentFactoryProvider.get());
  }

  /**
   * Only the shared ScreenshotManager is set.
   */
  @Override
  public final void inject(StartServiceActivity startServiceActivity) {
    StartServiceActivity_MembersInjector.injectScreenshotManager(startServiceActivity, screenshotManagerProvider.get());
  }

  /**
   * Collects module instances before build(). Each setter rejects null with NullPointerException
   * from Preconditions.checkNotNull and returns this for chaining, and calling a setter twice
   * keeps the last module passed.
   */
  public static final class Builder {
    /**
     * The only module without a default. build() fails if it is still null.
     */
    private AppModule appModule;

    private NavigationModule navigationModule;

    private NotificationModule notificationModule;

    private TriggersModule triggersModule;

    private DomainModelModule domainModelModule;

    private ScreenshotManagerModule screenshotManagerModule;

    private SettingsModule settingsModule;

    private HelperModule helperModule;

    private VideoEditingModule videoEditingModule;

    private ScreenshoterModule screenshoterModule;

    private ViewModelModule viewModelModule;

    private DialogsModule dialogsModule;

    private MonetizationModule monetizationModule;

    private PickerModule pickerModule;

    private CommandsModule commandsModule;

    private CameraModule cameraModule;

    private ScreenshotModule screenshotModule;

    private BrowserModule browserModule;

    private RecorderModule recorderModule;

    /**
     * Reached only through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Required before build(). It backs the shared preferences, context, intent, clipboard,
     * notification, window and media-store providers.
     */
    public final Builder appModule(AppModule module) {
      appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. An unset BrowserModule is replaced with a new one in build().
     */
    public final Builder browserModule(BrowserModule module) {
      browserModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Fails with IllegalStateException naming AppModule if appModule was never set, since its
     * providers have no default. Every other unset module is replaced by a new instance made with
     * its no-argument constructor, and only then does the constructor read them. The defaults are
     * written into the builder's own fields, so a second build() reuses those module objects but
     * still creates a new component with its own cached singletons.
     */
    public final AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (navigationModule == null) {
        navigationModule = new NavigationModule();
      }
      if (notificationModule == null) {
        notificationModule = new NotificationModule();
      }
      if (triggersModule == null) {
        triggersModule = new TriggersModule();
      }
      if (domainModelModule == null) {
        domainModelModule = new DomainModelModule();
      }
      if (screenshotManagerModule == null) {
        screenshotManagerModule = new ScreenshotManagerModule();
      }
      if (settingsModule == null) {
        settingsModule = new SettingsModule();
      }
      if (helperModule == null) {
        helperModule = new HelperModule();
      }
      if (videoEditingModule == null) {
        videoEditingModule = new VideoEditingModule();
      }
      if (screenshoterModule == null) {
        screenshoterModule = new ScreenshoterModule();
      }
      if (viewModelModule == null) {
        viewModelModule = new ViewModelModule();
      }
      if (dialogsModule == null) {
        dialogsModule = new DialogsModule();
      }
      if (monetizationModule == null) {
        monetizationModule = new MonetizationModule();
      }
      if (pickerModule == null) {
        pickerModule = new PickerModule();
      }
      if (commandsModule == null) {
        commandsModule = new CommandsModule();
      }
      if (cameraModule == null) {
        cameraModule = new CameraModule();
      }
      if (screenshotModule == null) {
        screenshotModule = new ScreenshotModule();
      }
      if (browserModule == null) {
        browserModule = new BrowserModule();
      }
      if (recorderModule == null) {
        recorderModule = new RecorderModule();
      }
      // Every module field is non-null at this point, so the constructor can read any builder
      // field without checking.
      return new DaggerAppComponent(this);
    }

    /**
     * Optional. It backs only the cached CameraViewWrapper.
     */
    public final Builder cameraModule(CameraModule module) {
      cameraModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the move, load-URI, load-directory, image-URI and get-bitmap commands.
     */
    public final Builder commandsModule(CommandsModule module) {
      commandsModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. The component keeps this module and calls it directly for dialog builders at
     * injection time.
     */
    public final Builder dialogsModule(DialogsModule module) {
      dialogsModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs every DAO, the media scanner and the DomainModel.
     */
    public final Builder domainModelModule(DomainModelModule module) {
      domainModelModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Deprecated
    public final Builder editingModule(EditingModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. The component keeps this module and calls it directly for SettingsApplier and the
     * enter-text dialog.
     */
    public final Builder helperModule(HelperModule module) {
      helperModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs only the SKU string.
     */
    public final Builder monetizationModule(MonetizationModule module) {
      monetizationModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the navigation IntentFactory, Navigator and ExtrasGetter.
     */
    public final Builder navigationModule(NavigationModule module) {
      navigationModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the misc, screenshot and recorder notification factories.
     */
    public final Builder notificationModule(NotificationModule module) {
      notificationModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the image and video pickers.
     */
    public final Builder pickerModule(PickerModule module) {
      pickerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs only the cached recorder.
     */
    public final Builder recorderModule(RecorderModule module) {
      recorderModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs only the cached ScreenshotManager.
     */
    public final Builder screenshotManagerModule(ScreenshotManagerModule module) {
      screenshotManagerModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. The component keeps this module for the triggers service's per-injection objects.
     */
    public final Builder screenshotModule(ScreenshotModule module) {
      screenshotModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It is used both for the cached rooted screenshoter and, directly, for the triggers
     * service's screenshoter.
     */
    public final Builder screenshoterModule(ScreenshoterModule module) {
      screenshoterModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the video, app, text, image, stop-recorder and recorder settings and the
     * FileGenerator.
     */
    public final Builder settingsModule(SettingsModule module) {
      settingsModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the overlay, shake, notification and buttons-combo triggers.
     */
    public final Builder triggersModule(TriggersModule module) {
      triggersModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the two VideoEditor bindings.
     */
    public final Builder videoEditingModule(VideoEditingModule module) {
      videoEditingModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Optional. It backs the shared ViewModelProvider.Factory built over the ViewModel map.
     */
    public final Builder viewModelModule(ViewModelModule module) {
      viewModelModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
