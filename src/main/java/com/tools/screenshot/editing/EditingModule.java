package com.tools.screenshot.editing;

import com.tools.screenshot.editing.video.VideoEditingModule;

import dagger.Module;

/**
 * The editing screens' bindings: the video editors of {@link VideoEditingModule}.
 */
@Module(includes = VideoEditingModule.class)
public class EditingModule {
}
