/*
 * Runs a live sketch_04 window and drives it through Processing's event queue, then checks both
 * the sketch's fields and the pixels it drew. start() opens the sketch in a fresh temporary sketch
 * path and registers this object, so post() runs after every frame. Each action resumes the loop
 * and posts mouse or key events. frames(n) then waits on a latch until post() has counted n
 * frames, copied the picture into shot and halted the sketch. Assertions read shot through count()
 * and offBeam(), or read the sketch's fields while it stands still. The last tests build sketch_04
 * objects without a window and call their inner classes directly.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Runs the real sketch in a window (a display is needed, e.g. under xvfb-run) and drives it
 * through Processing's own event queue, so the sketch and its controls both see each event.
 */
public class sketch_04Test {
	sketch_04 sketch;
	File folder;
	PImage shot;
	/**
	 * Frames still to wait for. post() decrements it on the sketch's thread and expectFrames()
	 * sets it on the test thread, which is why both methods are synchronized.
	 */
	int framesLeft;
	/**
	 * Non-null only while a wait is pending. post() clears it after counting down, so later frames
	 * leave shot alone.
	 */
	CountDownLatch framesDone;

	// Called by the sketch after each frame: after the frames asked for, keeps the picture and
	// holds the sketch still so that its state can be read.
	public synchronized void post() {
		// Pre-decrement: with expectFrames(2), the first post() leaves 1 and the second leaves 0,
		// so the picture is taken after the second frame.
		if (framesDone != null && --framesLeft <= 0) {
			shot = sketch.get();
			// The sketch is halted before the latch opens, so the waiting test finds its state
			// fixed.
			sketch.noLoop();
			framesDone.countDown();
			framesDone = null;
		}
	}

	// Asks post() for the picture after n more frames.
	synchronized CountDownLatch expectFrames(int n) {
		framesLeft = n;
		// A new latch each call. The caller keeps its own reference because post() nulls the
		// field.
		return framesDone = new CountDownLatch(1);
	}

	void frames(int n) throws Exception {
		CountDownLatch done = expectFrames(n);
		// The latch is armed before looping resumes, so the first frame after resuming is counted.
		sketch.loop();
		assertTrue("the sketch drew no frame", done.await(10, TimeUnit.SECONDS));
	}

	void start() throws Exception {
		// A temporary folder, so files the sketch saves (such as the image in the key test) land
		// where the test can look for them.
		folder = Files.createTempDirectory("sketch_04").toFile();
		sketch = new sketch_04();
		sketch.registerMethod("post", this);
		PApplet.runSketch(new String[] { "--sketch-path=" + folder, "sketch_04" }, sketch);
		// Two frames, so setup and a first draw are done before any test inspects the sketch.
		frames(2);
	}

	@After
	public void stop() {
		// The guard lets tests that never ran the sketch finish without touching a window.
		if (sketch != null && sketch.frame != null) {
			sketch.dispose();
			sketch.frame.dispose();
		}
	}

	void mouse(int action, int x, int y) {
		// Left button with click count 1 and no modifiers. postEvent queues the event, so the
		// sketch and its registered mouseEvent listeners handle it on the animation thread.
		sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PApplet.LEFT, 1));
	}

	void click(int x, int y) throws Exception {
		// The sketch is halted by post(), so it must loop again to process the queued events.
		sketch.loop();
		mouse(MouseEvent.PRESS, x, y);
		mouse(MouseEvent.RELEASE, x, y);
		frames(2);
	}

	// Presses at (x, y) and drags straight up or down to y1; the button stays down.
	void drag(int x, int y, int y1) throws Exception {
		sketch.loop();
		mouse(MouseEvent.PRESS, x, y);
		// Five even steps. For drag(600, 345, 280) the y values are 332, 319, 306, 293 and 280, by
		// integer division of -65 * i by 5.
		for (int i = 1; i <= 5; i++) mouse(MouseEvent.DRAG, x, y + (y1 - y) * i / 5);
		frames(3);
	}

	void release() throws Exception {
		sketch.loop();
		// Releases where the sketch last saw the mouse.
		mouse(MouseEvent.RELEASE, sketch.mouseX, sketch.mouseY);
		frames(2);
	}

	void modelWith(int... toggles) throws Exception {
		start();
		// (1010, 105) flips t4, as drawModelSwitchesToTheModelAndBack checks. The other toggles
		// sit in a column 25 px apart from y = 130: DEFORMED 130, MOMENT 155, SHEAR 180, AXIAL
		// 205, REACTIONS 230.
		click(1010, 105);
		for (int t : toggles) click(1010, 130 + t * 25);
	}

	/**
	 * Row indexes into that toggle column.
	 */
	static final int DEFORMED = 0, MOMENT = 1, SHEAR = 2, AXIAL = 3, REACTIONS = 4;

	int count(int x0, int y0, int x1, int y1, int r, int g, int b) {
		int n = 0;
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				int c = shot.get(x, y);
				// Unpacks red, green and blue from the ARGB int and ignores alpha. Each channel
				// must lie within 59 of the target. For example, (180, 40, 100) matches (139, 0,
				// 139), since its differences are 41, 40 and 39. Both bounds are inclusive.
				if (Math.abs((c >> 16 & 255) - r) < 60 && Math.abs((c >> 8 & 255) - g) < 60 && Math.abs((c & 255) - b) < 60) n++;
			}
		}
		return n;
	}

	// Off the beam: the whole column above and below it, leaving 8 px on either side.
	int offBeam(int x, int r, int g, int b) {
		// With the beam at y = 350, rows 342 to 358 are skipped.
		return count(x, 100, x, 341, r, g, b) + count(x, 359, x, 650, r, g, b);
	}

	@Test
	public void startBuildsTheBeamAndShowsTheRender() throws Exception {
		start();
		PVector[] nodes = sketch.member[0].nodes;
		assertEquals(10, nodes.length);
		assertEquals(250, nodes[0].x, 0.01);
		assertEquals(922, nodes[9].x, 0.01);
		for (PVector node : nodes) assertEquals(350, node.y, 0.01);
		assertEquals(sketch.member[0].start, sketch.supports[0].origin);
		assertEquals(0, sketch.t4.value(), 0);
		// Compares only the red channel, within 2, against the reference image's corner.
		assertEquals(sketch.red(sketch.sketch_04_2.get(10, 10)), sketch.red(shot.get(565, 367)), 2);
		assertEquals(sketch.backGround.get(10, 10), shot.get(10, 10));
	}

	@Test
	public void drawModelSwitchesToTheModelAndBack() throws Exception {
		start();
		// The pixel where the toggle column appears, which must match the background while the
		// model view is off.
		int hidden = sketch.backGround.get(1005, 125);
		assertEquals(hidden, shot.get(1005, 125));
		click(1010, 105);
		assertEquals(1, sketch.t4.value(), 0);
		assertEquals(sketch.color(230), shot.get(1005, 125));
		click(1010, 155);
		assertEquals(1, sketch.t1.value(), 0);
		click(1010, 105);
		assertEquals(0, sketch.t4.value(), 0);
		assertEquals(0, sketch.t1.value(), 0);
		assertEquals(hidden, shot.get(1005, 125));
	}

	@Test
	public void draggingAboveOrBelowTheBeamLoadsIt() throws Exception {
		modelWith();
		// Presses 5 px above the beam line and drags upward.
		drag(600, 345, 280);
		assertTrue(sketch.mouseClose && sketch.loadArrowIsInside);
		assertEquals(350, sketch.loadPosition.y, 0.01);
		assertTrue(sketch.loadPosition.x > 570 && sketch.loadPosition.x < 630);
		assertTrue(sketch.scalingFactor > 1 && sketch.scalingFactorDF > 1 && sketch.scalingFactorBM > 1);
		assertTrue(count(590, 300, 610, 330, 139, 0, 139) > 100);
		release();
		drag(600, 355, 420);
		assertTrue(sketch.mouseCloseReverse && sketch.loadArrowIsInsideReverse);
		assertTrue(count(590, 370, 610, 400, 139, 0, 139) > 100);
		// Loading from below removes the marker drawn above the beam.
		assertEquals(0, count(590, 300, 610, 330, 139, 0, 139));
	}

	@Test
	public void noLoadAwayFromTheBeamOrInTheRenderAndReleaseResetsTheScales() throws Exception {
		start();
		// No load, because the model view (t4) is still off.
		drag(600, 345, 280);
		assertFalse(sketch.mouseClose || sketch.dragged);
		release();
		click(1010, 105);
		// Presses far below the beam, so no load is picked.
		drag(600, 700, 650);
		assertFalse(sketch.mouseClose || sketch.mouseCloseReverse);
		assertEquals(0, count(250, 100, 950, 650, 139, 0, 139));
		release();
		drag(600, 345, 280);
		release();
		assertFalse(sketch.mouseClose || sketch.dragged);
		assertEquals(1, sketch.scalingFactor, 0);
		assertEquals(1, sketch.scalingFactorDF, 0);
		assertEquals(1, sketch.scalingFactorBM, 0);
		assertEquals(1, sketch.scalingFactorShear, 0);
	}

	@Test
	public void deformedShapeBendsWithTheLoad() throws Exception {
		modelWith(DEFORMED);
		drag(600, 345, 280);
		// Copies the array of references before the next drag refills nodesTemp.
		PVector[] down = sketch.member[0].nodesTemp.clone();
		// The load must sit at the two closest deformed nodes weighted by dist0 and dist1.
		PVector onMember = PVector.add(PVector.mult(down[sketch.closestPoints[0]], sketch.dist0), PVector.mult(down[sketch.closestPoints[1]], sketch.dist1));
		assertEquals(onMember.x, sketch.loadPosition.x, 0.01);
		assertEquals(onMember.y, sketch.loadPosition.y, 0.01);
		release();
		drag(600, 355, 420);
		PVector[] up = sketch.member[0].nodesTemp;
		PVector[] nodes = sketch.member[0].nodes;
		// Interior nodes only. Screen y grows downward, so a downward load moves each node below
		// its rest position, and further below at each step along the member; an upward load does
		// the opposite.
		for (int i = 1; i < 9; i++) {
			assertTrue(down[i].y > nodes[i].y && down[i + 1].y > down[i].y);
			assertTrue(up[i].y < nodes[i].y && up[i + 1].y < up[i].y);
		}
	}

	@Test
	public void momentRunsFromTheSupportToTheLoad() throws Exception {
		modelWith(MOMENT);
		drag(600, 345, 280);
		// x = 300 lies between the support and the load near x = 600 and must show colour off the
		// beam; x = 800 lies beyond the load and must show none.
		assertTrue(offBeam(300, 255, 0, 0) > 0);
		assertEquals(0, offBeam(800, 255, 0, 0));
	}

	@Test
	public void shearRunsFromTheSupportToTheLoad() throws Exception {
		modelWith(SHEAR);
		drag(600, 345, 280);
		assertTrue(offBeam(300, 0, 255, 0) > 0);
		assertEquals(0, offBeam(800, 0, 255, 0));
	}

	@Test
	public void axialIsDrawnAlongTheMemberWhileOn() throws Exception {
		modelWith(AXIAL);
		drag(600, 345, 280);
		// The band 345 to 355 covers the beam itself at x = 800.
		assertTrue(count(800, 345, 800, 355, 255, 255, 0) > 0);
		release();
		// Switches the axial toggle off again.
		click(1010, 130 + AXIAL * 25);
		drag(600, 345, 280);
		assertEquals(0, count(800, 345, 800, 355, 255, 255, 0));
	}

	@Test
	public void reactionsAreDrawnAtTheSupport() throws Exception {
		modelWith(REACTIONS);
		drag(600, 345, 280);
		// A region left of the beam's start at x = 250, around the beam line.
		assertTrue(count(150, 280, 240, 420, 139, 0, 139) > 100);
	}

	@Test
	public void keyIFreezesAndSavesTheFrameUntilTheNextPress() throws Exception {
		modelWith();
		sketch.loop();
		// Key 'i' with keyCode 'I'.
		sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), KeyEvent.PRESS, 0, 'i', 'I'));
		File saved = new File(folder, "sketch_model_04.tif");
		// Polls for up to 100 × 100 ms, that is 10 s.
		for (int i = 0; i < 100 && !saved.exists(); i++) Thread.sleep(100);
		assertTrue(saved.exists());
		Thread.sleep(200);
		int frame = sketch.frameCount;
		Thread.sleep(300);
		// An unchanged frameCount over 300 ms shows that the sketch stopped drawing.
		assertEquals(frame, sketch.frameCount);
		// Arms the latch first, then a mouse press must bring back at least one frame.
		CountDownLatch done = expectFrames(1);
		mouse(MouseEvent.PRESS, 600, 600);
		assertTrue(done.await(10, TimeUnit.SECONDS));
	}

	// The rules the jobs rest on.

	@Test
	public void reverseFillsGiveOppositeSigns() throws Exception {
		sketch = new sketch_04();
		// Each forward and reverse pair gets identical constructor arguments, so only the fill
		// method differs.
		sketch_04.BendingMoments moments = sketch.new BendingMoments(1, 10, 10), momentsReverse = sketch.new BendingMoments(1, 10, 10);
		sketch_04.Shear shear = sketch.new Shear(1, 10, 10), shearReverse = sketch.new Shear(1, 10, 10);
		sketch_04.Displacements displacements = sketch.new Displacements(1, 10, 10), displacementsReverse = sketch.new Displacements(1, 10, 10);
		sketch_04.supportReactions reactions = sketch.new supportReactions(1, 10), reactionsReverse = sketch.new supportReactions(1, 10);
		moments.getValues(2); momentsReverse.getValuesReverse(2);
		shear.getValues(2); shearReverse.getValuesReverse(2);
		displacements.getValues(2); displacementsReverse.getValuesReverse(2);
		reactions.getValues(2); reactionsReverse.getValuesReverse(2);
		reactions.getMomentValues(2); reactionsReverse.getMomentValuesReverse(2);
		for (int c = 0; c < 10; c++) {
			for (int p = 0; p < 10; p++) {
				// Moments are compared only at the first nine positions.
				if (p < 9) assertEquals(moments.value[0][p][c], -momentsReverse.value[0][p][c], 0);
				assertEquals(shear.value[0][p][c], -shearReverse.value[0][p][c], 0);
				assertEquals(displacements.value[0][p][c].y, -displacementsReverse.value[0][p][c].y, 1e-9);
			}
			assertEquals(reactions.value[0][c].y, -reactionsReverse.value[0][c].y, 0);
			assertEquals(reactions.momentValue[0][c], -reactionsReverse.momentValue[0][c], 0);
		}
		// Besides opposite signs, fixes the sign of one forward entry of each kind.
		assertTrue(moments.value[0][0][9] > 0 && shear.value[0][0][9] < 0 && displacements.value[0][9][9].y > 0);
	}

	sketch_04.Member member() {
		sketch = new sketch_04();
		// Node coordinates must be computed before a Member can be built from them.
		sketch.nodes.getValues(112f);
		return sketch.new Member(sketch.nodes.coordinates[0], 0, 0);
	}

	@Test
	public void pointsSortDistanceKeepsItsArraysInStep() {
		sketch_04.Member member = member();
		float[] keys = { 3, 1, 2 };
		Vect2[] points = { new Vect2(3, 0), new Vect2(1, 0), new Vect2(2, 0) };
		Vect2[] results = { new Vect2(0, 3), new Vect2(0, 1), new Vect2(0, 2) };
		PVector[] normals = { new PVector(3, 3), new PVector(1, 1), new PVector(2, 2) };
		// Three overloads (Vect2 results, PVector results, and no results). Each must reorder its
		// companion arrays with the keys into ascending order.
		member.pointsSortDistance(keys, points, results, normals);
		float[] keys2 = { 3, 1, 2 };
		PVector[] points2 = { new PVector(3, 0), new PVector(1, 0), new PVector(2, 0) };
		PVector[] results2 = { new PVector(0, 3), new PVector(0, 1), new PVector(0, 2) };
		PVector[] normals2 = { new PVector(3, 3), new PVector(1, 1), new PVector(2, 2) };
		member.pointsSortDistance(keys2, points2, results2, normals2);
		float[] keys3 = { 3, 1, 2 };
		PVector[] points3 = { new PVector(3, 0), new PVector(1, 0), new PVector(2, 0) };
		PVector[] normals3 = { new PVector(3, 3), new PVector(1, 1), new PVector(2, 2) };
		member.pointsSortDistance(keys3, points3, normals3);
		for (int i = 0; i < 3; i++) {
			assertEquals(i + 1, keys[i], 0);
			assertEquals(i + 1, points[i].x, 0);
			assertEquals(i + 1, results[i].y, 0);
			assertEquals(i + 1, normals[i].x, 0);
			assertEquals(i + 1, keys2[i], 0);
			assertEquals(i + 1, points2[i].x, 0);
			assertEquals(i + 1, results2[i].y, 0);
			assertEquals(i + 1, normals2[i].x, 0);
			assertEquals(i + 1, keys3[i], 0);
			assertEquals(i + 1, points3[i].x, 0);
			assertEquals(i + 1, normals3[i].x, 0);
		}
	}

	@Test
	public void getLoadPositionWeighsTwoNodesOrTakesOne() {
		sketch_04.Member member = member();
		PVector[][] totals = new PVector[10][10];
		PVector position = new PVector();
		// With true, the position weighs nodes 2 and 3 by 0.25 and 0.75. With false it takes node
		// 2 alone. In both cases y stays on the beam at 350.
		member.getLoadPosition(totals, new int[] { 2, 3 }, 0, 0.25f, 0.75f, new int[] { 2, 3 }, 1, position, true, false);
		assertEquals(0.25f * member.nodes[2].x + 0.75f * member.nodes[3].x, position.x, 0.001);
		assertEquals(350, position.y, 0.001);
		member.getLoadPosition(totals, new int[] { 2, 3 }, 0, 0.25f, 0.75f, new int[] { 2, 3 }, 1, position, false, false);
		assertEquals(member.nodes[2].x, position.x, 0.001);
	}

	@Test
	public void supportConditionRotatesByTheAngleGiven() {
		sketch = new sketch_04();
		PVector[] orientation = { new PVector(1, 0), new PVector(0, -1) };
		// A 90° turn maps (1, 0) to (0, 1) and (0, -1) to (1, 0), as the following asserts state.
		sketch_04.supportCondition rotated = sketch.new supportCondition(new PVector(), orientation, true, 90, 0, 0);
		assertEquals(0, rotated.orientation[0].x, 1e-6);
		assertEquals(1, rotated.orientation[0].y, 1e-6);
		assertEquals(1, rotated.orientation[1].x, 1e-6);
		assertEquals(0, rotated.orientation[1].y, 1e-6);
		sketch_04.supportCondition kept = sketch.new supportCondition(new PVector(), orientation, false, 90, 0, 0);
		// When rotation is off, the very vectors passed in are kept, not copies.
		assertSame(orientation[0], kept.orientation[0]);
	}
}
