/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * a font and the size the controls draw their text in.
 */
package controlP5;

import processing.core.PFont;

public class ControlFont {
	PFont font;
	int size;

	public ControlFont(PFont font, int size) {
		this.font = font;
		this.size = size;
	}
}
