/*
 * Stand-in for the controlP5 GUI library, which no registry here serves:
 * where a caption's box stands and how large it is.
 */
package controlP5;

public class Style {
	public int backgroundWidth, backgroundHeight;
	int paddingTop, paddingLeft;
	int marginTop, marginLeft;

	// Both take the amounts in the order top, right, bottom, left; a caption is placed by its
	// top and left ones.
	public void movePadding(int top, int right, int bottom, int left) {
		paddingTop += top;
		paddingLeft += left;
	}

	public void moveMargin(int top, int right, int bottom, int left) {
		marginTop += top;
		marginLeft += left;
	}
}
