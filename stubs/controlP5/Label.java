/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * the caption of a toggle, drawn on a box of its background colour.
 */
package controlP5;

import processing.core.PApplet;

public class Label {
	String text;
	boolean upperCase;
	int colorBackground;
	Style style = new Style();

	Label(String text) {
		this.text = text;
	}

	public void set(String text) {
		this.text = text;
	}

	public void toUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

	public void setColorBackground(int color) {
		colorBackground = color;
	}

	public Style style() {
		return style;
	}

	void draw(PApplet papplet, float x, float y, int color) {
		float boxX = x + style.marginLeft, boxY = y + style.marginTop;
		papplet.fill(colorBackground);
		papplet.rect(boxX, boxY, style.backgroundWidth, style.backgroundHeight);
		papplet.fill(color);
		papplet.text(upperCase ? text.toUpperCase() : text, boxX + style.paddingLeft, boxY + style.paddingTop);
	}
}
