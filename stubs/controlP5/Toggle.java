/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * an on/off box with its caption beside it.
 */
package controlP5;

import processing.core.PApplet;

public class Toggle {
	float x, y;
	int w, h;
	float value;
	boolean visible = true;
	int colorLabel, colorBackground, colorActive;
	Label captionLabel;

	Toggle(String name, float x, float y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		captionLabel = new Label(name);
	}

	public float value() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setColorLabel(int color) {
		colorLabel = color;
	}

	public void setColorBackground(int color) {
		colorBackground = color;
	}

	public void setColorActive(int color) {
		colorActive = color;
	}

	public Label captionLabel() {
		return captionLabel;
	}

	boolean inside(float px, float py) {
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	void draw(PApplet papplet) {
		papplet.noStroke();
		papplet.fill(value == 1 ? colorActive : colorBackground);
		papplet.rect(x, y, w, h);
		// The caption sits 4 px under the box, moved by its style's margin.
		captionLabel.draw(papplet, x, y + h + 4, colorLabel);
	}
}
