package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

/**
 * A frame of the video at a uri, for thumbnails; null when the video cannot be read.
 */
final class GetBitmapCommand extends AbstractCommand<Uri, Void, Bitmap> {
	
	private final SafeMediaMetadataRetriever.Factory factory;
	
	GetBitmapCommand(SafeMediaMetadataRetriever.Factory factory) {
		this.factory = factory;
	}
	
	@Override
	protected Bitmap executeOrThrow() {
		SafeMediaMetadataRetriever retriever = factory.create(getModel());
		if (retriever == null) {
			return null;
		}
		try {
			return retriever.getFrameAtTime();
		} finally {
			retriever.release();
		}
	}
}
