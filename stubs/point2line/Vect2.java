/*
 * Stand-in for the point2line geometry library, which no registry here serves:
 * a 2D point with the members that sketch_04 calls.
 */
package point2line;

public class Vect2 {
	public float x, y;

	public Vect2() {
	}

	public Vect2(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
