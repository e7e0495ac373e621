/*
 * Dagger module offering two singleton VideoEditor bindings told apart by name; each wraps a
 * different library editor in VideoEditorWrapper, so callers get boolean results with failures
 * logged.
 */
package com.tools.screenshot.editing.video;

import ab.mp4.parser.video.editor.MediaMuxerVideoEditor;
import ab.mp4.parser.video.editor.Mp4ParserVideoEditor;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class VideoEditingModule {
  public static final String MEDIA_MUXER = "MEDIA_MUXER";
  public static final String MP4_PARSER = "MP4_PARSER";

  @Provides
  @Singleton
  @Named(MP4_PARSER)
  static VideoEditor provideMp4ParserVideoEditor() {
    return new VideoEditorWrapper(new Mp4ParserVideoEditor());
  }

  @Provides
  @Singleton
  @Named(MEDIA_MUXER)
  static VideoEditor provideMediaMuxerVideoEditor() {
    return new VideoEditorWrapper(new MediaMuxerVideoEditor());
  }
}
