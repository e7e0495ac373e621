package com.tools.screenshot.commands;

import com.tools.screenshot.domainmodel.Image;

/**
 * The image to move and where to.
 */
public class MoveImageInput {
	
	final Image from;
	private final Image to;
	
	public MoveImageInput(Image from, Image to) {
		this.from = from;
		this.to = to;
	}
	
	public Image getTo() {
		return to;
	}
}
