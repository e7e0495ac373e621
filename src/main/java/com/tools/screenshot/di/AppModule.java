/*
 * Binds Android system services, shared-preference and notification helpers, intent tools, a
 * media-store accessor and a share message. All of them are built from one application Context
 * that the module holds. Most bindings are @Singleton, so one instance is shared per component.
 * The media projection manager and the bottom-sheet builder are unscoped, so a new one is produced
 * for each request.
 */
package com.tools.screenshot.di;

import ab.preferences.ISharedPreferences;
import ab.preferences.SimpleSharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import app.doodle.common.bottomsheet.BottomSheetBuilder;
import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Provides;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AppModule {
	
	public static final String SHARE = "SHARE";
	
	final Context context;
	
	public AppModule(Context context) {
		// Keeping the application Context, rather than the one passed in, means that singletons
		// built from it do not hold on to an activity that may be destroyed.
		this.context = context.getApplicationContext();
	}
	
	@Provides
	@Singleton
	Context provideContext() {
		return context;
	}
	
	@Provides
	@Singleton
	static ISharedPreferences provideSimpleSharedPreferences(SharedPreferences sharedPreferences) {
		return new SimpleSharedPreferences(sharedPreferences);
	}
	
	@Provides
	@Singleton
	static NotificationUtils provideNotificationUtils(NotificationManager notificationManager) {
		return new NotificationUtils(notificationManager);
	}
	
	@Provides
	@Singleton
	static IntentFactory provideIntentFactory(Context context) {
		return new IntentFactory(context);
	}
	
	@Provides
	@Nullable
	static MediaProjectionManager provideMediaProjectionManager(Context context) {
		// MediaProjectionManager exists only from API 21, so on older devices this returns null.
		// Injection sites must therefore request it as @Nullable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			return (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		}
		else
		{
			return null;
		}
	}
	
	@Provides
	@Singleton
	static ClipboardManager provideClipboardManager(Context context) {
		return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}
	
	@Provides
	static BottomSheetBuilder provideBottomSheetBuilder() {
		return new BottomSheetBuilder();
	}
	
	@Provides
	@Singleton
	ab.utils.intents.IntentFactory provideAbIntentFactory() {
		// Two different IntentFactory types are bound. This one comes from ab.utils.intents and is
		// distinct from the app.doodle type returned above, so injection sites choose between them
		// by import.
		return new ab.utils.intents.IntentFactory(context);
	}
	
	@Provides
	@Singleton
	IntentParser provideIntentParser(MediaStoreDao mediaStoreDao) {
		return new IntentParser(context, mediaStoreDao);
	}
	
	@Provides
	@Named(SHARE)
	@Singleton
	String provideShareText() {
		// The message is the localized string resource, then a newline, then a fixed link.
		// Consumers inject it with @Named(SHARE).
		return String.format(Locale.getDefault(), "%s\n%s", context.getString(R.string.try_this_recorder), "https://link.example/recorder");
	}
	
	@Provides
	@Singleton
	SafeMediaMetadataRetriever.Factory provideSafeMediaMetadataRetrieverFactory() {
		return new SafeMediaMetadataRetriever.Factory(context);
	}
	
	@Provides
	@Singleton
	MediaStoreDao provideMediaStoreDao() {
		return new MediaStoreDao(context);
	}
	
	@Provides
	@Singleton
	NotificationManager provideNotificationManager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	@Singleton
	@Provides
	WindowManager provideWindowManager() {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
	
}
