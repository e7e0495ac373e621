package com.tools.screenshot.commands;

import ab.commands.AbstractCommand;

import com.tools.screenshot.domainmodel.DomainModel;

/**
 * Moves an image, with its favorite flag and media store entry; true once moved.
 */
final class MoveImageCommand extends AbstractCommand<MoveImageInput, Void, Boolean> {
	
	private final DomainModel domainModel;
	
	MoveImageCommand(DomainModel domainModel) {
		this.domainModel = domainModel;
	}
	
	@Override
	protected Boolean executeOrThrow() throws Exception {
		MoveImageInput input = getModel();
		domainModel.move(input.from, input.getTo());
		return true;
	}
}
