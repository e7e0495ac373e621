package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import android.net.Uri;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

/**
 * Resolves a file or content uri to an existing image; null when it resolves to none.
 */
final class LoadUriCommand extends AbstractCommand<Uri, Void, Image> {
	
	private final DomainModel domainModel;
	
	LoadUriCommand(DomainModel domainModel) {
		this.domainModel = domainModel;
	}
	
	@Override
	protected Image executeOrThrow() {
		return domainModel.getImage(getModel());
	}
}
