package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.util.List;

/**
 * Lists the images of a directory path, with their favorite flags.
 */
final class LoadDirectoryCommand extends AbstractCommand<String, Void, List<Image>> {
	
	private final DomainModel domainModel;
	
	LoadDirectoryCommand(DomainModel domainModel) {
		this.domainModel = domainModel;
	}
	
	@Override
	protected List<Image> executeOrThrow() {
		return domainModel.getImages(getModel());
	}
}
