/*
 * Builds the app's Dagger component with one AppModule wrapped around the given Context, leaving
 * the other modules to the builder.
 */
package com.tools.screenshot.di;

import android.content.Context;

public class AppComponentFactory {
	
	
	public static AppComponent create(Context context) {
		return DaggerAppComponent.builder()
		                         .appModule(new AppModule(context))
		                         .build();
	}
	
	private AppComponentFactory() {}
	
}
