/*
 * Dagger factory for the VideoEditor built by VideoEditingModule.provideMp4ParserVideoEditor.
 * get() does not cache: each call invokes the static provider and fails with the given message if
 * it returns null.
 */
package com.tools.screenshot.editing.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoEditingModule_VideoEditorMp4ParserFactory implements Factory<VideoEditor> {
  private final VideoEditingModule module;

  public VideoEditingModule_VideoEditorMp4ParserFactory(VideoEditingModule module) {
    this.module = module;
  }

  @Override
  public VideoEditor get() {
    return Preconditions.checkNotNull(VideoEditingModule.provideMp4ParserVideoEditor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoEditor> create(VideoEditingModule module) {
    return new VideoEditingModule_VideoEditorMp4ParserFactory(module);
  }

  /**
   * Proxies {@link VideoEditingModule#provideMp4ParserVideoEditor()}.
   */
  public static VideoEditor proxyVideoEditorMp4Parser(VideoEditingModule instance) {
    // The provider is static, so the editor is built without using the module instance passed in.
    return VideoEditingModule.provideMp4ParserVideoEditor();
  }
}
