/*
 * Stand-in for the point2line geometry library, which no registry here serves:
 * the 2D tests and constructions that sketch_04 calls.
 */
package point2line;

public class Space2 {

	// Even-odd rule: a ray from the point to the right crosses the outline an odd number of times.
	public static boolean insidePolygon(Vect2 point, Vect2[] polygon) {
		boolean inside = false;
		for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
			Vect2 a = polygon[i], b = polygon[j];
			if ((a.y > point.y) != (b.y > point.y)
					&& point.x < a.x + (point.y - a.y) * (b.x - a.x) / (b.y - a.y)) {
				inside = !inside;
			}
		}
		return inside;
	}

	// Foot of the perpendicular from the point on the line through a and b.
	public static Vect2 closestPointOnLine(Vect2 point, Vect2 a, Vect2 b) {
		float dx = b.x - a.x, dy = b.y - a.y;
		float t = ((point.x - a.x) * dx + (point.y - a.y) * dy) / (dx * dx + dy * dy);
		return new Vect2(a.x + t * dx, a.y + t * dy);
	}

	// Where the line through a1, a2 crosses the line through b1, b2; null when they are parallel.
	public static Vect2 lineIntersection(Vect2 a1, Vect2 a2, Vect2 b1, Vect2 b2) {
		float adx = a2.x - a1.x, ady = a2.y - a1.y;
		float bdx = b2.x - b1.x, bdy = b2.y - b1.y;
		float denominator = adx * bdy - ady * bdx;
		if (denominator == 0) {
			return null;
		}
		float t = ((b1.x - a1.x) * bdy - (b1.y - a1.y) * bdx) / denominator;
		return new Vect2(a1.x + t * adx, a1.y + t * ady);
	}

	// Signed distance from the point to the line through a and b: positive on the side of
	// (b - a) turned by (dx, dy) -> (dy, -dx), which for a line drawn left to right is above it on screen.
	public static float pointToLineDistance(Vect2 point, Vect2 a, Vect2 b) {
		float dx = b.x - a.x, dy = b.y - a.y;
		return ((point.x - a.x) * dy - (point.y - a.y) * dx) / (float) Math.sqrt(dx * dx + dy * dy);
	}
}
