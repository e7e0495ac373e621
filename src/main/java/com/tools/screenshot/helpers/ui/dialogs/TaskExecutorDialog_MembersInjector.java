/*
 * Sets TaskExecutorDialog's package-visible videoActionHandler and navigator fields from two
 * providers. create and the constructor only store the providers. injectMembers gets one value
 * from each and assigns them through the static setters, which can also set one field at a time.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskExecutorDialog_MembersInjector implements MembersInjector<TaskExecutorDialog> {
  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  public TaskExecutorDialog_MembersInjector(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {  
    this.videoActionHandlerProvider = videoActionHandlerProvider;  
    this.navigatorProvider = navigatorProvider;  
  }

  public static MembersInjector<TaskExecutorDialog> create(
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<Navigator> navigatorProvider) {  
    return new TaskExecutorDialog_MembersInjector(videoActionHandlerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(TaskExecutorDialog instance) {  
    // Both providers are asked on every injection, handler first; a provider that throws leaves
    // the navigator unset.
    injectVideoActionHandler(instance, videoActionHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectVideoActionHandler(
      TaskExecutorDialog instance, VideoActionHandler videoActionHandler) {  
    instance.videoActionHandler = videoActionHandler;
  }

  public static void injectNavigator(TaskExecutorDialog instance, Navigator navigator) {  
    instance.navigator = navigator;
  }
}
