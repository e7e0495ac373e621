/*
 * Fills a MergeVideosActivityPresenter's three package-private fields from Dagger providers.
 * injectMembers takes one value from each provider on every call, in the order domain model,
 * picker, action handler, and passes each to its static setter. The static setters can also be
 * used alone to set a single field.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.picker.MediaPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergeVideosActivityPresenter_MembersInjector
    implements MembersInjector<MergeVideosActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;
  /**
   * The provider named videoPicker fills the presenter's mediaPicker field.
   */
  private final Provider<MediaPicker> videoPickerProvider;
  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  public MergeVideosActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    this.domainModelProvider = domainModelProvider;
    this.videoPickerProvider = videoPickerProvider;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
  }

  public static MembersInjector<MergeVideosActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<MediaPicker> videoPickerProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider) {
    return new MergeVideosActivityPresenter_MembersInjector(
        domainModelProvider, videoPickerProvider, videoActionHandlerProvider);
  }

  @Override
  public final void injectMembers(MergeVideosActivityPresenter instance) {
    // Each get() asks its provider again, so whether presenters share an instance depends on that
    // provider's scope, not on this class.
    injectDomainModel(instance, domainModelProvider.get());
    injectVideoPicker(instance, videoPickerProvider.get());
    injectVideoActionHandler(instance, videoActionHandlerProvider.get());
  }

  public static void injectDomainModel(
      MergeVideosActivityPresenter instance, DomainModel domainModel) {
    // The setters write the fields directly, which works because the presenter's fields are not
    // private and this class is in the same package.
    instance.domainModel = domainModel;
  }

  public static void injectVideoPicker(
      MergeVideosActivityPresenter instance, MediaPicker videoPicker) {
    instance.mediaPicker = videoPicker;
  }

  public static void injectVideoActionHandler(
      MergeVideosActivityPresenter instance, VideoActionHandler videoActionHandler) {
    instance.videoActionHandler = videoActionHandler;
  }
}
