/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * holds the toggles and text labels of a sketch, draws them after each frame
 * and flips a toggle that the mouse presses.
 */
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.event.MouseEvent;

public class ControlP5 {
	PApplet papplet;
	ControlFont font;
	List<Toggle> toggles = new ArrayList<Toggle>();
	List<Textlabel> textlabels = new ArrayList<Textlabel>();

	public ControlP5(PApplet papplet) {
		this.papplet = papplet;
		papplet.registerMethod("draw", this);
		papplet.registerMethod("mouseEvent", this);
	}

	public void setControlFont(ControlFont font) {
		this.font = font;
	}

	public Toggle addToggle(String name, float x, float y, int w, int h) {
		Toggle toggle = new Toggle(name, x, y, w, h);
		toggles.add(toggle);
		return toggle;
	}

	public Textlabel addTextlabel(String name, String text, int x, int y) {
		Textlabel textlabel = new Textlabel(text, x, y);
		textlabels.add(textlabel);
		return textlabel;
	}

	// Called by the sketch after each of its frames.
	public void draw() {
		papplet.pushStyle();
		papplet.textFont(font.font, font.size);
		papplet.textAlign(PApplet.LEFT, PApplet.TOP);
		// Lines of a label follow at the font's own height.
		papplet.textLeading(papplet.textAscent() + papplet.textDescent());
		for (Toggle toggle : toggles) {
			if (toggle.visible) toggle.draw(papplet);
		}
		for (Textlabel textlabel : textlabels) {
			if (textlabel.visible) textlabel.draw(papplet);
		}
		papplet.popStyle();
	}

	public void mouseEvent(MouseEvent event) {
		if (event.getAction() != MouseEvent.PRESS) return;
		for (Toggle toggle : toggles) {
			if (toggle.visible && toggle.inside(event.getX(), event.getY())) {
				toggle.setValue(toggle.value == 1 ? 0 : 1);
			}
		}
	}
}
