/*
 * Dagger Factory for VideoActionHandler. It holds providers for the domain model, two video
 * editors, the file generator and the player intent factory. On each get() it resolves all five
 * and calls HelperModule.videoActionHandler, keeping no instance of its own between calls.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.editing.video.VideoEditor;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_VideoActionHandlerFactory
    implements Factory<VideoActionHandler> {
  private final HelperModule module;
  private final Provider<DomainModel> domainModelProvider;
  /**
   * Must supply the editor bound under MP4_PARSER. Both editor providers share one type, so the
   * compiler cannot catch them being swapped.
   */
  private final Provider<VideoEditor> videoEditorMp4ParserProvider;
  /**
   * Must supply the editor bound under MEDIA_MUXER.
   */
  private final Provider<VideoEditor> videoEditorMediaMuxerProvider;
  private final Provider<FileGenerator> fileGeneratorProvider;
  private final Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider;

  public HelperModule_VideoActionHandlerFactory(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
    this.videoEditorMp4ParserProvider = videoEditorMp4ParserProvider;
    this.videoEditorMediaMuxerProvider = videoEditorMediaMuxerProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.playerIntentFactoryProvider = playerIntentFactoryProvider;
  }

  @Override
  public VideoActionHandler get() {
    // The MP4 parser editor goes second and the media muxer editor third, matching the module
    // method's parameter order. A null handler trips checkNotNull.
    return Preconditions.checkNotNull(
        HelperModule.videoActionHandler(
            domainModelProvider.get(),
            videoEditorMp4ParserProvider.get(),
            videoEditorMediaMuxerProvider.get(),
            fileGeneratorProvider.get(),
            playerIntentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoActionHandler> create(
      HelperModule module,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoEditor> videoEditorMp4ParserProvider,
      Provider<VideoEditor> videoEditorMediaMuxerProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    return new HelperModule_VideoActionHandlerFactory(
        module,
        domainModelProvider,
        videoEditorMp4ParserProvider,
        videoEditorMediaMuxerProvider,
        fileGeneratorProvider,
        playerIntentFactoryProvider);
  }

  /**
   * Calls the static module method directly with editors and other values already resolved, in the
   * same order as get().
   */
  public static VideoActionHandler proxyVideoActionHandler(
      HelperModule instance,
      DomainModel domainModel,
      VideoEditor videoEditorMp4Parser,
      VideoEditor videoEditorMediaMuxer,
      FileGenerator fileGenerator,
      VideoPlayerIntentFactory playerIntentFactory) {
    return HelperModule.videoActionHandler(
        domainModel,
        videoEditorMp4Parser,
        videoEditorMediaMuxer,
        fileGenerator,
        playerIntentFactory);
  }
}
