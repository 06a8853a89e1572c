/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * a text of one or more lines at a place on the sketch.
 */
package controlP5;

import processing.core.PApplet;

public class Textlabel {
	String text;
	int x, y;
	int colorValue;
	boolean visible = true;

	Textlabel(String text, int x, int y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public void setColorValue(int color) {
		colorValue = color;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	void draw(PApplet papplet) {
		papplet.fill(colorValue);
		papplet.text(text, x, y);
	}
}
