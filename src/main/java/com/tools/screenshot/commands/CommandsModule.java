/*
 * Binds the five command objects the app uses for file URIs, loading URIs, bitmaps, directories
 * and moving images. Each binding is keyed by one of the string constants through @Named, so an
 * injection site picks a command by annotating with the same constant. @Singleton keeps one
 * command per component. Most of these methods build their command from the DomainModel; the rest
 * take a Context or a retriever factory.
 */
package com.tools.screenshot.commands;

import ab.commands.Command;
import ab.commands.GetFileUriCommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Provides;

import java.io.File;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class CommandsModule {
	
	/**
	 * These strings are the qualifier values. A binding and its injection site must use the same
	 * string, so changing a value changes which sites match.
	 */
	public static final String GET_IMAGE_URI = "GET_IMAGE_URI";
	public static final String LOAD_URI = "LOAD_URI";
	public static final String GET_BITMAP = "GET_BITMAP";
	public static final String LOAD_DIRECTORY = "LOAD_DIRECTORY";
	public static final String MOVE_IMAGE = "MOVE_IMAGE";
	
	@Provides
	@Named(GET_IMAGE_URI)
	@Singleton
	static Command<File, Void, Uri> provideGetImageUriCommand(Context context) {
		return new GetFileUriCommand(context, "com.tools.screenshot.fileprovider", GetFileUriCommand.MEDIA_PROVIDER_IMAGE);
	}
	
	@Provides
	@Named(LOAD_URI)
	@Singleton
	static Command<Uri, Void, Image> provideLoadUriCommand(DomainModel domainModel) {
		return new LoadUriCommand(domainModel);
	}
	
	@Provides
	@Named(GET_BITMAP)
	@Singleton
	static Command<Uri, Void, Bitmap> provideGetBitmapCommand(SafeMediaMetadataRetriever.Factory factory) {
		return new GetBitmapCommand(factory);
	}
	
	@Provides
	@Named(LOAD_DIRECTORY)
	@Singleton
	static Command<String, Void, List<Image>> provideLoadDirectoryCommand(DomainModel domainModel) {
		return new LoadDirectoryCommand(domainModel);
	}
	
	@Provides
	@Named(MOVE_IMAGE)
	@Singleton
	static Command<MoveImageInput, Void, Boolean> provideMoveImageCommand(DomainModel domainModel) {
		return new MoveImageCommand(domainModel);
	}
	
}
