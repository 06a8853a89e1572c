import controlP5.ControlFont;
import controlP5.ControlP5;
import controlP5.Textlabel;
import controlP5.Toggle;

import point2line.Space2;
import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.core.PVector;

public class sketch_04 extends PApplet {

	/* 
	 Allows the user to manipulate point loads on a cantilever beam and view interactively 
	 the instant deformation as well as the moment, shear and support reactions.
	*/
	
	int nMember, nMembers = 1, nMembNodes = 10, nSupports = 1, seed=5, scketchiness=0;
	/**
	 * magDefault multiplies the mouse's distance from the beam inside the scaling formulas of
	 * mouseDragged.
	 */
	float magDefault = 40, magnitudeMax = 100;    
	/**
	 * One member of ten nodes gives nLoadCases = 1 * 10 = 10, one load case per node, and nNodes =
	 * 1 * 10 - 2 = 8. Field initialisers run in declaration order, so these see the values
	 * assigned on the line before.
	 */
	int nLoadCases = nMembers * nMembNodes, nNodes = nMembers * nMembNodes - 2;
	
	/**
	 * One Member per entry, filled in setup from the node coordinates; until setup has run the
	 * entries are null.
	 */
	Member member[] = new Member[nMembers];
	/**
	 * Node coordinate table; its coordinates array exists only after getValues, which setup calls
	 * with a scale of 112 before building the members.
	 */
	Nodes nodes = new Nodes(nMembers, nMembNodes);
	/**
	 * Displacement table [member][node][load case]; draw refills it on every frame of a drag with
	 * getValues or getValuesReverse, scaled by scalingFactorDF.
	 */
	Displacements nodesDisplacements = new Displacements(nMembers, nMembNodes, nLoadCases);
	/**
	 * Refilled each drag frame with scalingFactorBM, or scalingFactorBM + sfBM when the deformed
	 * shape is shown, before each member's drawBendingMoment reads its [node][load case] slice.
	 */
	BendingMoments elementsBendingMoments = new BendingMoments( nMembers, nMembNodes, nLoadCases );	// bending moments object
	/**
	 * Refilled each drag frame with scalingFactorShear; each member's [node][load case] slice goes
	 * to drawShear.
	 */
	Shear elementsShear = new Shear( nMembers, nMembNodes, nLoadCases );								// shear object
	/**
	 * Refilled with scalingFactorShear as well, the same factor as the shear table, before
	 * drawAxial reads it.
	 */
	Axial elementsAxial = new Axial(nMembers, nMembNodes, nLoadCases);

	/**
	 * All three arrows are reused every frame; each update call overwrites their size fields
	 * before drawing, so one instance can draw several arrows in a frame.
	 */
	LoadArrow load = new LoadArrow();				// the loading arrow
	LoadArrow reaction = new LoadArrow();			// reaction arrow
	LoadArrow momentReaction = new LoadArrow();		// reaction moment arc
	/**
	 * Written in place by Member.getLoadPosition during draw, then read by LoadArrow and the
	 * diagrams in the same frame, and by mouseDragged on the next drag event to aim the probe onto
	 * the deformed chord.
	 */
	PVector loadPosition = new PVector();			// load position vector
	
	/**
	 * Scratch Vect2 values for the point-to-line geometry in mouseDragged: the mouse, the segment
	 * between the two nearest nodes, and the deformed chord taken from nodesTemp.
	 */
	Vect2 mouse = new Vect2(); 
	Vect2 linePoint0 = new Vect2(); 
	Vect2 linePoint1 = new Vect2();
	Vect2 linePoint0D = new Vect2(); 
	Vect2 linePoint1D = new Vect2();
	Vect2 cP = new Vect2(); //closest point on beam element
	/**
	 * Far end of a probe line from cP; its intersection with the deformed chord becomes cPD.
	 */
	Vect2 cPProj = new Vect2();
	Vect2 cPD = new Vect2(); //closest point on deformation element
	/**
	 * Only element 0 is filled: the unit direction from cP toward the previous load position.
	 */
	PVector[] projAxis = new PVector[2];
	
	/**
	 * distanceToMember is signed. The scaling factors derived from it in mouseDragged go back to 1
	 * whenever mouseReleased runs. sfBM is the amount added to the bending-moment scale when the
	 * deformed shape is shown. mindis0 and mindis1 are the running minima of the two nearest-node
	 * searches.
	 */
	float  distanceToMember,  scalingFactor, scalingFactorBM, scalingFactorDF, scalingFactorShear, sfBM = 1, mindis0, mindis1;
	int closestPoints[] = new int[2];				// store the 2 closest member's sampled points to the mouse
	/**
	 * d0 and d1 are the distances from cP to the nearest and second-nearest node; dist0 and dist1
	 * are the interpolation weights derived from them, dist0 belonging to loadCase[0] and dist1 to
	 * loadCase[1].
	 */
	float  d0, d1, d, dist0, dist1;
	/**
	 * Each entry is nMember * nMembNodes + node index, so with one member it is simply the node
	 * index 0 to 9 and selects a column of every table.
	 */
	int loadCase[] = new int [2];					// the two load cases around the load position
	/**
	 * mouseClose and mouseCloseReverse record which side of the member the press fell on and
	 * select the normal or the Reverse tables in draw. The loadArrowIsInside flags are passed to
	 * every draw call as twoNodes and decide whether two load cases are blended or only
	 * loadCase[0] is used.
	 */
	boolean  mouseClose, mouseCloseReverse, isInside, isInsideReverse, loadArrowIsInside, loadArrowIsInsideReverse, dragged;

	/**
	 * One support, built in setup and rebuilt each frame by draw at the member's first node.
	 */
	supportCondition supports[] = new supportCondition[nSupports];
	/**
	 * Support reaction table [support][load case] plus the reaction moments, sized for ten load
	 * cases.
	 */
	supportReactions suppReactions = new supportReactions(nSupports, nLoadCases);
	
	/**
	 * The global y axis is (0, -1) because screen y grows downward, so +y in these pairs points up
	 * on the canvas.
	 */
	PVector  x = new PVector(1, 0, 0), y = new PVector(0, -1, 0); //global axis
	/**
	 * Orientation pairs for LoadArrow.updateReaction. With xy a local offset (a, b) maps to (+a,
	 * -b) on screen, so the arrow shaft runs vertically; with yx it maps to (-b, +a), so the same
	 * arrow lies horizontally. draw uses xy for the vertical reaction and yx for the horizontal
	 * one.
	 */
	PVector  xy[] = new PVector[2], yx[] = new PVector[2];

	/**
	 * Two controller instances, so the toggles and title use the 15-point bold font and the
	 * instruction labels the 11-point font.
	 */
	ControlP5 controlP5, controlP5_2;
	/**
	 * Vertical spacing between stacked toggles, in pixels.
	 */
	int dy = 25;
	/**
	 * Position of the deformed-shape toggle; the draw-model toggle sits one dy above it at y 95,
	 * and the result toggles follow at 145, 170, 195 and 220.
	 */
	PVector firstTogglePosition = new PVector(1000, 120);
	/**
	 * t4 switches between the rendered picture and the model, t6 shows the deformed shape, t1 the
	 * moment, t2 the shear, t5 the axial force and t3 the reactions; draw casts each value() to
	 * int and treats 1 as on.
	 */
	Toggle t1, t2, t3, t4, t5, t6;
	Textlabel txt1, txt2, txt3, txt4; 
	int toggle;
	PFont myFont1, myFont2;
	/**
	 * ControlFonts wrap the PFonts created in setup, so they must exist before getInterface runs.
	 */
	ControlFont font1, font2;
	/**
	 * Current label grey; draw changes it while the render fades so the labels fade with it.
	 */
	int textColor = color(50);
	int backgroundButton = color(230);
	
	/**
	 * sketch_04_2 is the rendered picture shown in render mode; backGround is the canvas
	 * background, repainted before every full redraw.
	 */
	PImage sketch_04_2,  backGround;

	boolean fadeImage, showImage;
	/**
	 * fade is the render image opacity and the first label grey, fade2 the caption grey when
	 * fading back, fade3 the toggle background grey, and fade4 the model stroke grey. All are set
	 * in setup and stepped once per frame in draw.
	 */
	float  fade, fade2, fade3, fade4;
	/**
	 * Set by draw on each drag frame and passed to getLoadPosition as interpolation, deciding
	 * whether the load is placed on the displaced nodes.
	 */
	boolean isDeformedShapeShown = false;

	/**
	 * Runs once: sizes the window, loads images and fonts, builds the controls, then the node
	 * table, the member and the support, in that order because each later step reads what the
	 * earlier one made.
	 */
	public void setup() {
		// Processing's background(PImage) needs an image of exactly the window size, so
		// background.jpg has to be 1200 by 765 pixels.
		size(1200, 765);   //SIZE[WIDTH] = 1200  SIZE[HEIGHT] = 765

		sketch_04_2 = loadImage("sketch_04.jpg");
		backGround = loadImage("background.jpg");
		background(backGround);
		// Images are positioned by their centre, so draw's image call at (width/2 - 35, height/2 -
		// 15) centres the render slightly up and left of the window centre.
		imageMode(CENTER);
		
		showImage = true;
		// Because fade starts at 255, render mode neither fades in nor runs the caption fade until
		// the model has been shown once (255 is neither below nor above 255); fade3 at 230 matches
		// the toggle background grey.
		fade = 255;	fade2 = 0;  fade3 = 230;  fade4 = 255;
		stroke(0);
		 fill(0);
		// The fonts must exist before getInterface, which hands font1 and font2 to the two
		// controllers.
		myFont1 = createFont("Arial Bold", 15, true);
		myFont2 = createFont("Arial", 11, true);
		font1 = new ControlFont(myFont1, 15);
		font2 = new ControlFont(myFont2, 11);

		// Fills the orientation pairs declared with the axes; draw passes them to updateReaction.
		xy[0]=x; xy[1]=y; yx[0]=y; yx[1]=x;

		getInterface();
		
		//Start and Stop coordinates of bar system
		nodes.getValues(112f);
		// The member takes nodes.coordinates[i] itself, not a copy, as its nodes. random(seed)
		// returns a float below 5, truncated to a jitter seed from 0 to 4, and scketchiness 0
		// gives no jitter.
		for (int i = 0; i < nMembers; i++) member[i] = new Member(nodes.coordinates[i],  PApplet.parseInt(random(seed)), scketchiness);
		
		// The support starts at the member's undeformed first node and shares the member's
		// orientation vectors, because rotate is false.
		supports[0] = new supportCondition(member[0].start, member[0].orientation, false, 0, 0, scketchiness); 
	}

	/**
	 * Builds every control in one pass; t1, t2 and t3 start hidden, and draw later shows or hides
	 * all result toggles according to t4.
	 */
	public void getInterface() {
		smooth(); 	// Button Interface

		
		//Create control panels and buttons
		controlP5 = new ControlP5(this);
		controlP5.setControlFont(font1);

	
		// Each toggle is a 20 by 20 box placed from firstTogglePosition; the leading space in each
		// caption separates the upper-cased text from the box.
		t4 = controlP5.addToggle(" draw model", firstTogglePosition.x, firstTogglePosition.y-dy, 20, 20); 
		t4.setColorLabel(textColor); t4.setColorBackground(backgroundButton); 
		t4.setColorActive(color(50, 50, 50)); 
		
		// Deformed-shape toggle at the base position.
		t6 = controlP5.addToggle(" deformed shape", firstTogglePosition.x, firstTogglePosition.y, 20, 20); 
		t6.setColorLabel(textColor); t6.setColorBackground(backgroundButton); 
		t6.setColorActive(color(100, 100, 100)); 
		
		// Result toggles sit one dy apart below it; their active colours match the stroke or fill
		// colours their drawing code uses: red moment, green shear, yellow axial, purple
		// reactions.
		t1 = controlP5.addToggle(" moment", firstTogglePosition.x, firstTogglePosition.y + 1*dy, 20, 20); t1.setVisible(false);
		t1.setColorLabel(textColor); t1.setColorBackground(backgroundButton); t1.setColorActive(color(255, 0, 0));

		t2 = controlP5.addToggle(" shear", firstTogglePosition.x, firstTogglePosition.y + 2*dy, 20, 20); t2.setVisible(false);
		t2.setColorLabel(textColor); t2.setColorBackground(backgroundButton); t2.setColorActive(color(0, 255, 0));

		t5 = controlP5.addToggle(" axial", firstTogglePosition.x, firstTogglePosition.y + 3*dy, 20, 20); 
		t5.setColorLabel(textColor); t5.setColorBackground(backgroundButton); t5.setColorActive(color(255, 255, 0));
		
		t3 = controlP5.addToggle(" reactions", firstTogglePosition.x, firstTogglePosition.y + 4*dy, 20, 20); t3.setVisible(false);
		t3.setColorLabel(textColor); t3.setColorBackground(backgroundButton); t3.setColorActive(color(139, 0, 139));

		//Style caption labels
		addcaptionLabel(t1); addcaptionLabel(t2); addcaptionLabel(t3); addcaptionLabel(t4); addcaptionLabel(t5); addcaptionLabel(t6);
		
		// Title label under the model, in the bold controller font.
		txt4 = controlP5.addTextlabel("label" , "CANTILEVER BEAM", 165, 670 );
		txt4.setColorValue(textColor);
		
		// A second controller instance carries the smaller font for the instruction labels.
		controlP5_2 = new ControlP5(this);
		controlP5_2.setControlFont(font2);
		// Instruction labels stay hidden in render mode; draw makes them visible once the model is
		// shown. The doubled newlines set the line spacing.
		txt1 = controlP5_2.addTextlabel("label", "- DRAG  WITH  LEFT \n\n  BUTTON  ON  THE \n\n  PORTAL  FRAME \n\n  TO   DISPLAY \n\n  DEFORMATION", 35, 100 );
		txt1.setVisible(false);
		txt1.setColorValue(textColor);
		txt2 = controlP5_2.addTextlabel("label", "- USE TOGGLES TO \n\n  DISPLAY MOMENT  \n\n  SHEAR  AND  \n\n  REACTIONS FORCES ", 35, 230 );
		txt2.setVisible(false);
		txt2.setColorValue(textColor);
		txt3 = controlP5_2.addTextlabel("label", "- PRESS ENTER  TO\n\n  FREEZE  THE  MODEL \n\n", 35, 340 );
		txt3.setVisible(false);
		txt3.setColorValue(textColor);
	}
	
	/**
	 * Styles one toggle's caption: upper-cased text on a white strip 76 by 13 pixels, moved by the
	 * padding and margin values so it sits beside the box.
	 */
	public void addcaptionLabel(Toggle toggle){
		toggle.captionLabel().toUpperCase(true);
		toggle.captionLabel().setColorBackground(color(255));
		toggle.captionLabel().style().movePadding(2,5,0,0);
		toggle.captionLabel().style().moveMargin(-23,0,0,20);
		toggle.captionLabel().style().backgroundWidth = 76;
		toggle.captionLabel().style().backgroundHeight = 13;   
	}

	/**
	 * Acts only in model mode, where t4's value() cast to int is 1. It restarts the draw loop,
	 * which keyPressed may have stopped, and records which member and which side of it the press
	 * fell on.
	 */
	public void mousePressed() {
		if (PApplet.parseInt(t4.value()) == 1) {
			
			loop();
	
			// Each region is a quad on one side of the member chord: the plain region on the
			// orientationY side and the Reverse region on the opposite side, each 200 px deep.
			Vect2 vect = new Vect2(mouseX, mouseY);
			for (int i = 0; i < nMembers; i++) {
				isInside = Space2.insidePolygon(vect, member[i].regionVertices); // is mouse inside the member's region
				isInsideReverse = Space2.insidePolygon(vect, member[i].regionVerticesReverse); // is mouse inside the member's reverse region
	
				// These flags are only set to true here and only cleared by mouseReleased. If
				// several members matched, nMember ends at the last one.
				if (isInside == true) { //if the mouse is inside the member's region
					mouseClose = true;
					nMember = i;
				}
				if (isInsideReverse == true) { //if the mouse is inside the member's reverse region
					mouseCloseReverse = true;
					nMember = i;
				}
			}
		}
	}
	
	/**
	 * Runs for each mouse move with a button down in model mode. It picks the two nodes nearest
	 * the mouse on member nMember, projects the mouse onto the segment between them to get the
	 * interpolation weights, probes from that point onto the deformed chord, and sets the scaling
	 * factors from the distance to the beam.
	 */
	public void mouseDragged() {
		if (PApplet.parseInt(t4.value()) == 1) {
			// Resets the nearest-node search; 1000000 exceeds any on-screen distance.
			mindis0 = 1000000; closestPoints[0]=0;
			closestPoints[1]=0;
			
			// Setting dragged is what makes draw start drawing results.
			dragged = true;
			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x, member[nMember].nodes[i].y, mouseX, mouseY);
				// Strict < keeps the lowest index on ties. With a node spacing of 74.67 px (0.6667
				// * 112), a mouse 20 px right of node 3 gives closestPoints[0] = 3 and loadCase[0]
				// = 0 * 10 + 3 = 3.
				if (dist < mindis0) {
					mindis0 = dist;
					closestPoints[0] = i;
					loadCase[0]=nMember*nMembNodes + closestPoints[0];
				}
			}
			mindis1 = 1000000;
			// The second pass finds the nearest node strictly farther than the first, so the node
			// at distance mindis0 is skipped. In the example node 4, 54.67 px away, becomes
			// closestPoints[1] and loadCase[1] = 4.
			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x, member[nMember].nodes[i].y, mouseX, mouseY);
				if (dist < mindis1 && dist > mindis0) {
					mindis1 = dist;
					closestPoints[1] = i;
					loadCase[1]=nMember*nMembNodes + closestPoints[1];
				}
			}
			
			// Copied into Vect2 because the Space2 helpers take Vect2.
			mouse.x=mouseX; mouse.y=mouseY;
			linePoint0.x=member[nMember].nodes[closestPoints[0]].x; linePoint0.y=member[nMember].nodes[closestPoints[0]].y;
			linePoint1.x=member[nMember].nodes[closestPoints[1]].x; linePoint1.y=member[nMember].nodes[closestPoints[1]].y;
			// cP is the mouse projected onto the line through the two nearest nodes, so a mouse 30
			// px above the beam still gives a point on the beam.
			cP = Space2.closestPointOnLine(mouse, linePoint0, linePoint1);
			
			// Inverse-distance weights, where the nearer node gets the larger share. In the
			// example d0 = 20, d1 = 54.67 and d = 74.67, so dist0 = 54.67 / 74.67 = 0.732 for
			// loadCase[0] and dist1 = 20 / 74.67 = 0.268 for loadCase[1]; the two add to 1.
			d0 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[0]].x, member[nMember].nodes[closestPoints[0]].y);
			d1 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[1]].x, member[nMember].nodes[closestPoints[1]].y);	
			d=d0+d1;
			dist1=d0/d; dist0=d1/d;
			
			// Deformed chord from the first and last entries of nodesTemp, which hold whatever the
			// previous frame drew: displaced positions if the deformed shape was shown, undeformed
			// ones otherwise.
			linePoint0D.x=member[nMember].nodesTemp[0].x;  
			linePoint0D.y=member[nMember].nodesTemp[0].y;
			linePoint1D.x=member[nMember].nodesTemp[nMembNodes-1].x; 
			linePoint1D.y=member[nMember].nodesTemp[nMembNodes-1].y;
			
			// Probe from cP toward the last load position, 300 px long, intersected with the
			// deformed chord to find cPD.
			if (loadPosition != null){
			projAxis[0] = new PVector(loadPosition.x-cP.x, loadPosition.y-cP.y);
			projAxis[0].normalize();
			cPProj.x=cP.x + 300*projAxis[0].x;
			cPProj.y=cP.y + 300*projAxis[0].y;
			cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
			// Fallback when the first probe found no intersection: a probe 100 px along the
			// member's local y axis. For this beam orientation is ((1, 0), (0, -1)), so cPProj =
			// (cP.x, cP.y - 100), straight up the screen.
			if (cPD == null){ 
				cPProj.x=cP.x + 0*member[nMember].orientation[0].x + 100*member[nMember].orientation[0].y;
				cPProj.y=cP.y + 0*member[nMember].orientation[1].x + 100*member[nMember].orientation[1].y;
				cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
	
			// Primary side. loadArrowIsInside tests the 4000 px deep region on this side, and when
			// true it enables the two-case blending in draw.
			if (mouseClose == true) {
				loadArrowIsInside = Space2.insidePolygon(mouse, member[nMember].regionVertices2); // is mouse inside the
			// region
			distanceToMember = member[nMember].getpointToLineDistance();
						
			// The factors only grow when the distance is positive, the sign this branch expects;
			// zero or the other sign resets them to 1.
			if(distanceToMember>0){
				// Dragging farther from the beam exaggerates everything. At 10 px, 10 * 40 * 9e6 =
				// 3.6e9, raised to 0.68 gives about 3.15e6, which is scalingFactor, so
				// scalingFactorDF is about 4.5e5. scalingFactorBM = (40 + 15.75^0.6) / 3 is about
				// 15.1 and scalingFactorShear = 50 + 47.25^0.6 is about 60.1.
				scalingFactorDF = (1 + pow(distanceToMember*magDefault*9000000, 0.68f))/7;
				scalingFactor = 1 + pow(distanceToMember*magDefault*9000000, 0.68f);
				scalingFactorBM = (40f + 1*pow(10*scalingFactor/2000000, 0.6f))/3;
				scalingFactorShear = (50f + 1*pow(30*scalingFactor/2000000, 0.6f))*1f;
			}else{scalingFactorDF=1; scalingFactor=1; scalingFactorBM = 1; scalingFactorShear = 1;}
			}
			// Reverse side: the same steps, using the -4000 region and the absolute value of the
			// negative distance.
			if (mouseCloseReverse == true) {
				loadArrowIsInsideReverse = Space2.insidePolygon(mouse, member[nMember].regionVertices2Reverse); // is mouse inside the
				// region
				distanceToMember = member[nMember].getpointToLineDistance();
			if(distanceToMember<0){
				// Here only the power term is divided by 7, so at 10 px this gives 1 + 3.15e6 / 7,
				// about 4.5e5, practically the same as on the primary side.
				scalingFactorDF = 1 + pow(abs(distanceToMember)*magDefault*9000000, 0.68f)/7;
				scalingFactor = 1 + pow(abs(distanceToMember)*magDefault*9000000, 0.68f);
				scalingFactorBM = (40f + 1*pow(10*scalingFactor/2000000, 0.6f))/3;
				scalingFactorShear = (50f + 1*pow(30*scalingFactor/2000000, 0.6f))*1f;
				}else{scalingFactorDF=1; scalingFactor=1; scalingFactorBM=1; scalingFactorShear=1;}
			}

		}
	}

	/**
	 * Ends a drag by repainting the background and clearing every flag and factor, so the next
	 * draw takes the no-drag branch and shows only the undeformed member and support.
	 */
	public void mouseReleased() {
		background(backGround);  //Background image
		isInside = false; isInsideReverse = false; loadArrowIsInside = false; loadArrowIsInsideReverse = false;
		
		mouseClose = false;	mouseCloseReverse = false;
		scalingFactorDF = 1; scalingFactor = 1; scalingFactorBM = 1; scalingFactorShear = 1;
		dragged = false;
		noFill();
	}
	/**
	 * Pressing 'i' stops the draw loop and saves the current frame; the next mouse press in model
	 * mode restarts the loop.
	 */
	public void keyPressed() {

		if(key == 'i'){
			noLoop();
			save("sketch_model_04");
		}
	}

	/**
	 * Called every frame. t4 chooses between render mode, which fades the rendered picture in and
	 * hides the result toggles, and model mode, which fades it out and then draws the member and,
	 * during a drag, the selected results.
	 */
	public void draw() {
		noFill();
		strokeWeight(5);

		// Render mode. The result toggles are hidden and switched off, so a return to model mode
		// always starts with no results selected.
		if ( PApplet.parseInt(t4.value()) == 0 ){
			background( backGround );
			
			t1.setVisible( false );
			t1.setValue( 0 );
			
			t2.setVisible( false );
			t2.setValue( 0 );
			
			t3.setVisible( false );
			t3.setValue( 0 );
			
			t5.setVisible( false );
			t5.setValue( 0 );
			
			t6.setVisible( false );
			t6.setValue( 0 );
			
			// tint() affects images drawn after it, so this image uses the opacity set during the
			// previous frame.
			image( sketch_04_2, width/2 - 35, height/2 - 15 );
			
			tint( 255, 255, 255, fade );  												// opacity follows the fade
			fade4 = 255;
			// Fade back in. After a full fade-out fade is 0, and +10 per frame reaches 260 after
			// 26 frames, lightening the labels and the toggle background in step.
			if ( fade < 255 ){
				fade = fade + 10;
				fade3 += 0.9;
				textColor = color( fade );
				t4.setColorLabel( textColor );
				t4.setColorBackground( color( fade3 ) );
				txt1.setColorValue( textColor );
				txt2.setColorValue( textColor );
				txt3.setColorValue( textColor );
			}
			// Once fade has passed 255 the caption text is restored and its grey steps down from
			// 255 by 5 per frame, so fade2 stops at 50 after 41 frames.
			if ( fade > 255 & fade2 > 50) { 
				t4.captionLabel().set(" draw model");
				textColor = color( fade2 );
				t4.setColorLabel( textColor );
				fade3 -= 0.9;
				t4.setColorBackground( color( fade3 ) );
				fade2 = fade2 - 5;
			}
		}
		
		// Model mode. Every result toggle and instruction label is shown, and fade2 and fade3 are
		// reset so the next return to render mode starts its fades from known values.
		if ( PApplet.parseInt(t4.value()) == 1 ){									// model mode
			background( backGround );
			
			t1.setVisible( true );
			t2.setVisible( true );
			t3.setVisible( true );
			t5.setVisible( true );
			t6.setVisible( true );
			txt1.setVisible( true );
			txt2.setVisible( true );
			txt3.setVisible( true );
			
			fade2 = 255;
			fade3 = 230;
			// The caption now offers the way back to the rendered picture.
			t4.captionLabel().set(" show render");
			// The model stroke grey starts at 255 on each entry, because render mode resets fade4,
			// and drops by 2 per frame, stopping at 49.
			stroke(fade4);
			if ( fade4 > 50 ){
				fade4 -= 2;
			}
				
			// Fades the render out over 51 frames (255 / 5); the labels follow the same grey until
			// it reaches 50.
			if ( fade > 0 ){
				fade -= 5;
				image( sketch_04_2, width/2 - 35, height/2 - 15 );
				tint( 255, 255, 255, fade );  											// opacity follows the fade
				if ( fade > 50 ){
					textColor = color( fade );
					t1.setColorLabel( textColor );
					t2.setColorLabel( textColor );
					t3.setColorLabel( textColor );
					t4.setColorLabel( textColor );
					t5.setColorLabel( textColor );
					t6.setColorLabel( textColor );
		
					txt1.setColorValue( textColor );
					txt2.setColorValue( textColor );
					txt3.setColorValue( textColor );							
				}
			}
			
			// create() draws the undeformed outline and resets nodesTemp to the undeformed,
			// jittered node positions. update() then adds displacements to nodesTemp, so create
			// must run first each frame or the displacements would pile up.
			for (int i = 0; i< member.length; i++){
					smooth();															// smooth stroke
					member[i].create();													// reGenerate the model every frame
			}
			
			if ( dragged ){																// results are only drawn while the load is dragged
				// Primary-side drag. The displacement table is fetched first because both the
				// deformed shape and the load position read it.
				if (mouseClose){
					nodesDisplacements.getValues( scalingFactorDF );
					// closestPoints index member nodes, and these checks keep them inside the
					// ten-row tables.
					if( closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes ){

						// Deformed shape on. The background is repainted to erase the undeformed
						// outline drawn above; update then redraws each member displaced and
						// leaves the displaced positions in nodesTemp, which every later diagram
						// in this frame is drawn from.
						if ( PApplet.parseInt( t6.value() ) == 1){
							isDeformedShapeShown = true;
							background( backGround );
							for (int i = 0; i< member.length; i++){
								smooth();														// smooth stroke
								member[i].update( nodesDisplacements.value[i], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadArrowIsInside ); 
							}
															
							// interpolation is true here, so the load is placed on the displaced
							// positions of the two nearest nodes.
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown );
							noSmooth();													// no smooth
							// Arrow size grows with scalingFactor. The member orientation puts the
							// tip on the beam and the tail above it.
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientation );
						}
						else{
							// Deformed shape off: nodesTemp keeps the undeformed positions and the
							// load is placed between the undeformed nodes.
							isDeformedShapeShown = false;
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown );
							noSmooth();													// no smooth
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientation );
						}	
					
						// Each diagram table is refetched with its own scale, then every member
						// draws its own slice; only member nMember adds the load point to its
						// diagram.
						if ( PApplet.parseInt(t1.value()) == 1 ){						// BENDING MOMENTS
							noSmooth();
							if ( PApplet.parseInt( t6.value() ) == 0 ){
								elementsBendingMoments.getValues( scalingFactorBM );
								for (int i = 0; i< member.length; i++){
									
									member[i].drawBendingMoment( elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside );
								}
							}
							else{
								// With the deformed shape shown the moment scale is raised by
								// sfBM, which is 1.
								elementsBendingMoments.getValues( scalingFactorBM + sfBM );	// get the values
								for (int i = 0; i< member.length; i++){
									member[i].drawBendingMoment( elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside );
								}
							}
						}
						
						if (PApplet.parseInt(t2.value()) == 1){ 							// SHEAR
							elementsShear.getValues(scalingFactorShear);
							noSmooth();
							for (int i = 0; i< member.length; i++){
								member[i].drawShear( elementsShear.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside );
							}
						}
						
						if (PApplet.parseInt(t5.value()) == 1){ 							// AXIAL
							// The axial table is scaled with the shear factor.
							elementsAxial.getValues(scalingFactorShear);
							noSmooth();
							for (int i = 0; i< member.length; i++){
								member[i].drawAxial( elementsAxial.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside );
							}
						}
						
						// Reactions use unscaled tables (factor 1). Each support draws its
						// vertical force with xy, its horizontal force with yx and its moment arc,
						// each blended from the loadCase[0] and loadCase[1] columns with dist0 and
						// dist1.
						if (PApplet.parseInt(t3.value()) == 1){ 							// SUPPORTS LOADS AND REACTIONS
							suppReactions.getValues( 1 );
							suppReactions.getMomentValues( 1 );
							for (int i = 0; i< supports.length; i++){
								noSmooth();
								// Every vertical entry is -1, so in the running example the blend
								// is -0.732 - 0.268 = -1, and the arrow rises from below into the
								// support.
								reaction.updateReaction( scalingFactor, supports[i].origin, xy, suppReactions.value[i][loadCase[0]].y, suppReactions.value[i][loadCase[1]].y, dist0, dist1, loadArrowIsInside );
								// Horizontal entries are 0, so this arrow collapses to a 24 px
								// vertical line segment through the support point.
								reaction.updateReaction( scalingFactor, supports[i].origin, yx, suppReactions.value[i][loadCase[0]].x, suppReactions.value[i][loadCase[1]].x, dist0, dist1, loadArrowIsInside );
								// With cases 3 and 4 the moment blends 2.0 * 0.732 + 2.667 *
								// 0.268, about 2.18.
								momentReaction.updateMomentReaction( scalingFactor, supports[i].origin, supports[i].orientation, suppReactions.momentValue[i][loadCase[0]], suppReactions.momentValue[i][loadCase[1]], dist0, dist1, loadArrowIsInside );							
							}
						}							
					}
				}
				// Reverse-side drag: the same sequence with the Reverse tables, the Reverse
				// in-region flag and orientationReverse, which turns the load arrow so it points
				// up from below the beam.
				if (mouseCloseReverse){
					if( closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes ){
						nodesDisplacements.getValuesReverse( scalingFactorDF );
						
						if ( PApplet.parseInt( t6.value() ) == 1){
							isDeformedShapeShown = true;
							background( backGround );
							for (int i = 0; i< member.length; i++){
								smooth();														// smooth stroke
								member[i].update( nodesDisplacements.value[i], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadArrowIsInsideReverse ); 
							}
															
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse, isDeformedShapeShown );
							noSmooth();													// no smooth
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientationReverse );
						}
						else{
							isDeformedShapeShown = false;
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse, isDeformedShapeShown );
							noSmooth();													// no smooth
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientationReverse );
						}
						
						if ( PApplet.parseInt(t1.value()) == 1 ){						// BENDING MOMENTS
							noSmooth();
							if ( PApplet.parseInt( t6.value() ) == 0 ){
								elementsBendingMoments.getValuesReverse( scalingFactorBM );
								for (int i = 0; i< member.length; i++){
									member[i].drawBendingMoment( elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse );
								}
							}
							else{
								elementsBendingMoments.getValuesReverse( scalingFactorBM + sfBM );
								for (int i = 0; i< member.length; i++){
									member[i].drawBendingMoment( elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse );
								}
							}
						}
						
						if (PApplet.parseInt(t2.value()) == 1){ 							// SHEAR
							elementsShear.getValuesReverse(scalingFactorShear);
							noSmooth();
							for (int i = 0; i< member.length; i++){
								member[i].drawShear( elementsShear.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse );
							}
						}
						
						if (PApplet.parseInt(t5.value()) == 1){ 							// AXIAL
							elementsAxial.getValuesReverse(scalingFactorShear);
							noSmooth();
							for (int i = 0; i< member.length; i++){
								member[i].drawAxial( elementsAxial.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInsideReverse );
							}
						}
						
						if (PApplet.parseInt(t3.value()) == 1){ 							// SUPPORTS LOADS AND REACTIONS
							suppReactions.getValuesReverse( 1 );
							suppReactions.getMomentValuesReverse( 1 );
							for (int i = 0; i< supports.length; i++){
								noSmooth();
								reaction.updateReaction( scalingFactor, supports[i].origin, xy, suppReactions.value[i][loadCase[0]].y, suppReactions.value[i][loadCase[1]].y, dist0, dist1, loadArrowIsInsideReverse );
								reaction.updateReaction( scalingFactor, supports[i].origin, yx, suppReactions.value[i][loadCase[0]].x, suppReactions.value[i][loadCase[1]].x, dist0, dist1, loadArrowIsInsideReverse );
								momentReaction.updateMomentReaction( scalingFactor, supports[i].origin, supports[i].orientation, suppReactions.momentValue[i][loadCase[0]], suppReactions.momentValue[i][loadCase[1]], dist0, dist1, loadArrowIsInsideReverse );							
							}
						}							
					}
				}
				// After the results the support is rebuilt at nodesTemp[0]. Node 0 has zero
				// displacement in every load case, so this is the fixed end whether or not the
				// shape is deformed.
				stroke(50);
				supports[0] = new supportCondition( member[0].nodesTemp[0], member[0].orientation, false, 0, 0, scketchiness );
				smooth();						// smooth stroke
				// encastre(50) draws a 100 px wall through the origin plus six hatch lines.
				supports[0].encastre(50);
			}
			else{
				// No drag: the support goes at the member's stored start point.
				supports[0] = new supportCondition( member[0].start, member[0].orientation, false, 0, 0, scketchiness );			// for zero values
				smooth();						// smooth stroke
				supports[0].encastre(50);
			}		
		}
	}
	
	/**
	 * Axial-force table shaped like the other result tables. Both methods only record the scale
	 * and allocate a new [member][node][load case] array, which Java fills with zeros, so every
	 * value drawAxial reads is 0.
	 */
	class Axial{
		float[][][] value;			// values to be displayed
		int nMembers;				// number of members (should be constant)
		int nMemberNodes;			// number of member nodes (should be constant)
		int nLoadCases;				// number of load cases
		float scalingFactor;		// scaling factor of the values
		
		
		Axial( int nMembers, int nMemberNodes, int nLoadCases ){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;
		}
		
		public void getValues( float scalingFactor ){
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];	// reallocated on every call
		}
		
		public void getValuesReverse( float scalingFactor ){
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];	// reallocated on every call
		}

	}

	/**
	 * Bending-moment table [member][node][load case]. Each call reallocates the array, so values
	 * from an earlier call are dropped.
	 */
	class BendingMoments{  
		//Attributs : 
		float[][][] value;
		int nMembers;
		int nMemberNodes; 
		int nLoadCases;
		float scalingFactor;

		BendingMoments(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;

		}

		public void getValues(float scalingFactor){ //case normal
			this.scalingFactor = scalingFactor;

			//first dimension corresponds to members, second dimension corresponds to position along the member, third dimension corresponds to the load cases (one per member node)
			value = new float[nMembers][nMemberNodes][nLoadCases];

			// Every entry is -scalingFactor times a raw value. For node i and load case k > i the
			// raw value is about -0.6667 * (k - i); entries with k <= i are zero or near zero.
			// With scale 15, node 0 case 9 gives -15 * -6 = 90 px, drawn above the beam.
			value [0][0][0] = -1*this.scalingFactor*0;
			value [0][0][1] = -1*this.scalingFactor*-0.6667f;
			value [0][0][2] = -1*this.scalingFactor*-1.333f;
			value [0][0][3] = -1*this.scalingFactor*-2;
			value [0][0][4] = -1*this.scalingFactor*-2.667f;
			value [0][0][5] = -1*this.scalingFactor*-3.333f;
			value [0][0][6] = -1*this.scalingFactor*-4;
			value [0][0][7] = -1*this.scalingFactor*-4.667f;
			value [0][0][8] = -1*this.scalingFactor*-5.333f;
			value [0][0][9] = -1*this.scalingFactor*-6;

			value [0][1][0] = -1*this.scalingFactor*0;
			value [0][1][1] = -1*this.scalingFactor*-9.822e-08f;
			value [0][1][2] = -1*this.scalingFactor*-0.6667f;
			value [0][1][3] = -1*this.scalingFactor*-1.333f;
			value [0][1][4] = -1*this.scalingFactor*-2;
			value [0][1][5] = -1*this.scalingFactor*-2.667f;
			value [0][1][6] = -1*this.scalingFactor*-3.333f;
			value [0][1][7] = -1*this.scalingFactor*-4;
			value [0][1][8] = -1*this.scalingFactor*-4.667f;
			value [0][1][9] = -1*this.scalingFactor*-5.333f;

			value [0][2][0] = -1*this.scalingFactor*0;
			value [0][2][1] = -1*this.scalingFactor*1.964e-07f;
			value [0][2][2] = -1*this.scalingFactor*7.858e-07f;
			value [0][2][3] = -1*this.scalingFactor*-0.6667f;
			value [0][2][4] = -1*this.scalingFactor*-1.333f;
			value [0][2][5] = -1*this.scalingFactor*-2;
			value [0][2][6] = -1*this.scalingFactor*-2.667f;
			value [0][2][7] = -1*this.scalingFactor*-3.333f;
			value [0][2][8] = -1*this.scalingFactor*-4;
			value [0][2][9] = -1*this.scalingFactor*-4.667f;

			value [0][3][0] = -1*this.scalingFactor*0;
			value [0][3][1] = -1*this.scalingFactor*-3.929e-07f;
			value [0][3][2] = -1*this.scalingFactor*-1.572e-06f;
			value [0][3][3] = -1*this.scalingFactor*1.772e-06f;
			value [0][3][4] = -1*this.scalingFactor*-0.6667f;
			value [0][3][5] = -1*this.scalingFactor*-1.333f;
			value [0][3][6] = -1*this.scalingFactor*-2;
			value [0][3][7] = -1*this.scalingFactor*-2.667f;
			value [0][3][8] = -1*this.scalingFactor*-3.333f;
			value [0][3][9] = -1*this.scalingFactor*-4;

			value [0][4][0] = -1*this.scalingFactor*0;
			value [0][4][1] = -1*this.scalingFactor*3.435e-07f;
			value [0][4][2] = -1*this.scalingFactor*-3.955e-07f;
			value [0][4][3] = -1*this.scalingFactor*-3.544e-06f;
			value [0][4][4] = -1*this.scalingFactor*-1.582e-06f;
			value [0][4][5] = -1*this.scalingFactor*-0.6667f;
			value [0][4][6] = -1*this.scalingFactor*-1.333f;
			value [0][4][7] = -1*this.scalingFactor*-2;
			value [0][4][8] = -1*this.scalingFactor*-2.667f;
			value [0][4][9] = -1*this.scalingFactor*-3.333f;

			value [0][5][0] = -1*this.scalingFactor*0;
			value [0][5][1] = -1*this.scalingFactor*-3.929e-07f;
			value [0][5][2] = -1*this.scalingFactor*1.967e-06f;
			value [0][5][3] = -1*this.scalingFactor*-1.767e-06f;
			value [0][5][4] = -1*this.scalingFactor*7.91e-07f;
			value [0][5][5] = -1*this.scalingFactor*4.922e-06f;
			value [0][5][6] = -1*this.scalingFactor*-0.6667f;
			value [0][5][7] = -1*this.scalingFactor*-1.333f;
			value [0][5][8] = -1*this.scalingFactor*-2;
			value [0][5][9] = -1*this.scalingFactor*-2.667f;

			value [0][6][0] = -1*this.scalingFactor*0;
			value [0][6][1] = -1*this.scalingFactor*-9.887e-08f;
			value [0][6][2] = -1*this.scalingFactor*-3.955e-07f;
			value [0][6][3] = -1*this.scalingFactor*-5.2e-09f;
			value [0][6][4] = -1*this.scalingFactor*-1.582e-06f;
			value [0][6][5] = -1*this.scalingFactor*-9.844e-06f;
			value [0][6][6] = -1*this.scalingFactor*-2.08e-08f;
			value [0][6][7] = -1*this.scalingFactor*-0.6667f;
			value [0][6][8] = -1*this.scalingFactor*-1.333f;
			value [0][6][9] = -1*this.scalingFactor*-2;

			value [0][7][0] = -1*this.scalingFactor*0;
			value [0][7][1] = -1*this.scalingFactor*1.977e-07f;
			value [0][7][2] = -1*this.scalingFactor*-2.748e-06f;
			value [0][7][3] = -1*this.scalingFactor*3.549e-06f;
			value [0][7][4] = -1*this.scalingFactor*3.164e-06f;
			value [0][7][5] = -1*this.scalingFactor*5.534e-06f;
			value [0][7][6] = -1*this.scalingFactor*-1.411e-05f;
			value [0][7][7] = -1*this.scalingFactor*-1.803e-05f;
			value [0][7][8] = -1*this.scalingFactor*-0.6667f;
			value [0][7][9] = -1*this.scalingFactor*-1.333f;

			value [0][8][0] = -1*this.scalingFactor*0;
			value [0][8][1] = -1*this.scalingFactor*-9.887e-08f;
			value [0][8][2] = -1*this.scalingFactor*-3.955e-07f;
			value [0][8][3] = -1*this.scalingFactor*-5.2e-09f;
			value [0][8][4] = -1*this.scalingFactor*-1.582e-06f;
			value [0][8][5] = -1*this.scalingFactor*4.311e-06f;
			value [0][8][6] = -1*this.scalingFactor*-2.08e-08f;
			value [0][8][7] = -1*this.scalingFactor*-1.929e-05f;
			value [0][8][8] = -1*this.scalingFactor*-6.328e-06f;
			value [0][8][9] = -1*this.scalingFactor*-0.6667f;

			value [0][9][0] = -1*this.scalingFactor*0;
			value [0][9][1] = -1*this.scalingFactor*0;
			value [0][9][2] = -1*this.scalingFactor*0;
			value [0][9][3] = -1*this.scalingFactor*0;
			value [0][9][4] = -1*this.scalingFactor*0;
			value [0][9][5] = -1*this.scalingFactor*0;
			value [0][9][6] = -1*this.scalingFactor*0;
			value [0][9][7] = -1*this.scalingFactor*0;
			value [0][9][8] = -1*this.scalingFactor*0;
			value [0][9][9] = -1*this.scalingFactor*0;
		}


		public void getValuesReverse(float scalingFactor){ //case inversé
			this.scalingFactor = scalingFactor;
			
			value = new float[nMembers][nMemberNodes][nLoadCases];
			
			// The same magnitudes with the sign of each raw value flipped, so the diagram falls on
			// the other side of the beam; node 0 case 9 with scale 15 gives -90 px.
			value [0][0][0] = -1*this.scalingFactor*0;
			value [0][0][1] = -1*this.scalingFactor*0.6667f;
			value [0][0][2] = -1*this.scalingFactor*1.333f;
			value [0][0][3] = -1*this.scalingFactor*2;
			value [0][0][4] = -1*this.scalingFactor*2.667f;
			value [0][0][5] = -1*this.scalingFactor*3.333f;
		    value [0][0][6] = -1*this.scalingFactor*4;
			value [0][0][7] = -1*this.scalingFactor*4.667f;
			value [0][0][8] = -1*this.scalingFactor*5.333f;
			value [0][0][9] = -1*this.scalingFactor*6;

			value [0][1][0] = -1*this.scalingFactor*0;
			value [0][1][1] = -1*this.scalingFactor*9.822e-08f;
			value [0][1][2] = -1*this.scalingFactor*0.6667f;
			value [0][1][3] = -1*this.scalingFactor*1.333f;
			value [0][1][4] = -1*this.scalingFactor*2;
			value [0][1][5] = -1*this.scalingFactor*2.667f;
			value [0][1][6] = -1*this.scalingFactor*3.333f;
			value [0][1][7] = -1*this.scalingFactor*4;
			value [0][1][8] = -1*this.scalingFactor*4.667f;
			value [0][1][9] = -1*this.scalingFactor*5.333f;

			value [0][2][0] = -1*this.scalingFactor*0;
			value [0][2][1] = -1*this.scalingFactor*-1.964e-07f;
			value [0][2][2] = -1*this.scalingFactor*-7.858e-07f;
			value [0][2][3] = -1*this.scalingFactor*0.6667f;
			value [0][2][4] = -1*this.scalingFactor*1.333f;
			value [0][2][5] = -1*this.scalingFactor*2;
			value [0][2][6] = -1*this.scalingFactor*2.667f;
			value [0][2][7] = -1*this.scalingFactor*3.333f;
			value [0][2][8] = -1*this.scalingFactor*4;
			value [0][2][9] = -1*this.scalingFactor*4.667f;

			value [0][3][0] = -1*this.scalingFactor*0;
			value [0][3][1] = -1*this.scalingFactor*3.929e-07f;
			value [0][3][2] = -1*this.scalingFactor*1.572e-06f;
			value [0][3][3] = -1*this.scalingFactor*-1.772e-06f;
			value [0][3][4] = -1*this.scalingFactor*0.6667f;
			value [0][3][5] = -1*this.scalingFactor*1.333f;
			value [0][3][6] = -1*this.scalingFactor*2;
			value [0][3][7] = -1*this.scalingFactor*2.667f;
			value [0][3][8] = -1*this.scalingFactor*3.333f;
			value [0][3][9] = -1*this.scalingFactor*4;

			value [0][4][0] = -1*this.scalingFactor*0;
			value [0][4][1] = -1*this.scalingFactor*-3.435e-07f;
			value [0][4][2] = -1*this.scalingFactor*3.955e-07f;
			value [0][4][3] = -1*this.scalingFactor*3.544e-06f;
			value [0][4][4] = -1*this.scalingFactor*1.582e-06f;
			value [0][4][5] = -1*this.scalingFactor*0.6667f;
			value [0][4][6] = -1*this.scalingFactor*1.333f;
			value [0][4][7] = -1*this.scalingFactor*2;
			value [0][4][8] = -1*this.scalingFactor*2.667f;
			value [0][4][9] = -1*this.scalingFactor*3.333f;
			
			value [0][5][0] = -1*this.scalingFactor*0;
			value [0][5][1] = -1*this.scalingFactor*3.929e-07f;
			value [0][5][2] = -1*this.scalingFactor*-1.967e-06f;
			value [0][5][3] = -1*this.scalingFactor*1.767e-06f;
			value [0][5][4] = -1*this.scalingFactor*-7.91e-07f;
			value [0][5][5] = -1*this.scalingFactor*-4.922e-06f;
			value [0][5][6] = -1*this.scalingFactor*0.6667f;
			value [0][5][7] = -1*this.scalingFactor*1.333f;
			value [0][5][8] = -1*this.scalingFactor*2;
			value [0][5][9] = -1*this.scalingFactor*2.667f;

			value [0][6][0] = -1*this.scalingFactor*0;
			value [0][6][1] = -1*this.scalingFactor*9.887e-08f;
			value [0][6][2] = -1*this.scalingFactor*3.955e-07f;
			value [0][6][3] = -1*this.scalingFactor*5.2e-09f;
			value [0][6][4] = -1*this.scalingFactor*1.582e-06f;
			value [0][6][5] = -1*this.scalingFactor*9.844e-06f;
			value [0][6][6] = -1*this.scalingFactor*2.08e-08f;
			value [0][6][7] = -1*this.scalingFactor*0.6667f;
			value [0][6][8] = -1*this.scalingFactor*1.333f;
			value [0][6][9] = -1*this.scalingFactor*2;

			value [0][7][0] = -1*this.scalingFactor*0;
			value [0][7][1] = -1*this.scalingFactor*-1.977e-07f;
			value [0][7][2] = -1*this.scalingFactor*2.748e-06f;
			value [0][7][3] = -1*this.scalingFactor*-3.549e-06f;
			value [0][7][4] = -1*this.scalingFactor*-3.164e-06f;
			value [0][7][5] = -1*this.scalingFactor*-5.534e-06f;
			value [0][7][6] = -1*this.scalingFactor*1.411e-05f;
			value [0][7][7] = -1*this.scalingFactor*1.803e-05f;
			value [0][7][8] = -1*this.scalingFactor*0.6667f;
			value [0][7][9] = -1*this.scalingFactor*1.333f;

			value [0][8][0] = -1*this.scalingFactor*0;
			value [0][8][1] = -1*this.scalingFactor*9.887e-08f;
			value [0][8][2] = -1*this.scalingFactor*3.955e-07f;
			value [0][8][3] = -1*this.scalingFactor*5.2e-09f;
			value [0][8][4] = -1*this.scalingFactor*1.582e-06f;
			value [0][8][5] = -1*this.scalingFactor*-4.311e-06f;
			value [0][8][6] = -1*this.scalingFactor*2.08e-08f;
			value [0][8][7] = -1*this.scalingFactor*1.929e-05f;
			value [0][8][8] = -1*this.scalingFactor*6.328e-06f;
			value [0][8][9] = -1*this.scalingFactor*0.6667f;

			value [0][9][0] = -1*this.scalingFactor*0;
			value [0][9][1] = -1*this.scalingFactor*-9.887e-08f;
			value [0][9][2] = -1*this.scalingFactor*-3.955e-07f;
			value [0][9][3] = -1*this.scalingFactor*-5.2e-09f;
			value [0][9][4] = -1*this.scalingFactor*-1.582e-06f;
			value [0][9][5] = -1*this.scalingFactor*4.311e-06f;
			value [0][9][6] = -1*this.scalingFactor*-2.08e-08f;
			value [0][9][7] = -1*this.scalingFactor*-1.929e-05f;
			value [0][9][8] = -1*this.scalingFactor*-6.328e-06f;
			value [0][9][9] = -1*this.scalingFactor*-2.273e-05f;
		}
	}

	/**
	 * Shear table [member][node][load case], reallocated by each call and scaled by a positive
	 * factor.
	 */
	class Shear {
		float[][][] value;
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;
		
		Shear(int _nMembers, int _nMemberNodes, int _nLoadCases) {
			nMembers = _nMembers;
			nMemberNodes = _nMemberNodes;
			nLoadCases = _nLoadCases;
		}
		
		public void getValues(float scaling) {
			scalingFactor = scaling;
			value = new float[nMembers][nMemberNodes][nLoadCases];
			
			// Entries are scalingFactor times a raw value that is -1 where the load-case index
			// exceeds the node index and near 0 for most others, so a load at node k gives a
			// constant ordinate from node 0 to node k - 1 and almost nothing beyond. With scale 60
			// that ordinate is -60 px, drawn below the beam.
			value[0][0][0] = 1 * scalingFactor * 0;
			value[0][0][1] = 1 * scalingFactor * -1;
			value[0][0][2] = 1 * scalingFactor * -1;
			value[0][0][3] = 1 * scalingFactor * -1;
			value[0][0][4] = 1 * scalingFactor * -1;
			value[0][0][5] = 1 * scalingFactor * -1;
			value[0][0][6] = 1 * scalingFactor * -1;
			value[0][0][7] = 1 * scalingFactor * -1;
			value[0][0][8] = 1 * scalingFactor * -1;
			value[0][0][9] = 1 * scalingFactor * -1;
			value[0][1][0] = 1 * scalingFactor * 0;
			value[0][1][1] = 1 * scalingFactor * -2.947e-07f;
			value[0][1][2] = 1 * scalingFactor * -1;
			value[0][1][3] = 1 * scalingFactor * -1;
			value[0][1][4] = 1 * scalingFactor * -1;
			value[0][1][5] = 1 * scalingFactor * -1;
			value[0][1][6] = 1 * scalingFactor * -1;
			value[0][1][7] = 1 * scalingFactor * -1;
			value[0][1][8] = 1 * scalingFactor * -1;
			value[0][1][9] = 1 * scalingFactor * -1;
			value[0][2][0] = 1 * scalingFactor * 0;
			value[0][2][1] = 1 * scalingFactor * 5.893e-07f;
			value[0][2][2] = 1 * scalingFactor * 2.357e-06f;
			value[0][2][3] = 1 * scalingFactor * -1;
			value[0][2][4] = 1 * scalingFactor * -1;
			value[0][2][5] = 1 * scalingFactor * -1;
			value[0][2][6] = 1 * scalingFactor * -1;
			value[0][2][7] = 1 * scalingFactor * -1;
			value[0][2][8] = 1 * scalingFactor * -1;
			value[0][2][9] = 1 * scalingFactor * -1;
			value[0][3][0] = 1 * scalingFactor * 0;
			value[0][3][1] = 1 * scalingFactor * -1.179e-06f;
			value[0][3][2] = 1 * scalingFactor * -4.715e-06f;
			value[0][3][3] = 1 * scalingFactor * 5.316e-06f;
			value[0][3][4] = 1 * scalingFactor * -1;
			value[0][3][5] = 1 * scalingFactor * -1;
			value[0][3][6] = 1 * scalingFactor * -1;
			value[0][3][7] = 1 * scalingFactor * -1;
			value[0][3][8] = 1 * scalingFactor * -1;
			value[0][3][9] = 1 * scalingFactor * -1;
			value[0][4][0] = 1 * scalingFactor * 0;
			value[0][4][1] = 1 * scalingFactor * 1.03e-06f;
			value[0][4][2] = 1 * scalingFactor * -1.186e-06f;
			value[0][4][3] = 1 * scalingFactor * -1.063e-05f;
			value[0][4][4] = 1 * scalingFactor * -4.746e-06f;
			value[0][4][5] = 1 * scalingFactor * -1;
			value[0][4][6] = 1 * scalingFactor * -1;
			value[0][4][7] = 1 * scalingFactor * -1;
			value[0][4][8] = 1 * scalingFactor * -1;
			value[0][4][9] = 1 * scalingFactor * -1;
			value[0][5][0] = 1 * scalingFactor * 0;
			value[0][5][1] = 1 * scalingFactor * -1.179e-06f;
			value[0][5][2] = 1 * scalingFactor * 5.901e-06f;
			value[0][5][3] = 1 * scalingFactor * -5.3e-06f;
			value[0][5][4] = 1 * scalingFactor * 2.373e-06f;
			value[0][5][5] = 1 * scalingFactor * 1.477e-05f;
			value[0][5][6] = 1 * scalingFactor * -1;
			value[0][5][7] = 1 * scalingFactor * -1;
			value[0][5][8] = 1 * scalingFactor * -1;
			value[0][5][9] = 1 * scalingFactor * -1;
			value[0][6][0] = 1 * scalingFactor * 0;
			value[0][6][1] = 1 * scalingFactor * -2.966e-07f;
			value[0][6][2] = 1 * scalingFactor * -1.186e-06f;
			value[0][6][3] = 1 * scalingFactor * -1.56e-08f;
			value[0][6][4] = 1 * scalingFactor * -4.746e-06f;
			value[0][6][5] = 1 * scalingFactor * -2.953e-05f;
			value[0][6][6] = 1 * scalingFactor * -6.24e-08f;
			value[0][6][7] = 1 * scalingFactor * -1;
			value[0][6][8] = 1 * scalingFactor * -1;
			value[0][6][9] = 1 * scalingFactor * -1;
			value[0][7][0] = 1 * scalingFactor * 0;
			value[0][7][1] = 1 * scalingFactor * 5.932e-07f;
			value[0][7][2] = 1 * scalingFactor * -8.243e-06f;
			value[0][7][3] = 1 * scalingFactor * 1.065e-05f;
			value[0][7][4] = 1 * scalingFactor * 9.492e-06f;
			value[0][7][5] = 1 * scalingFactor * 1.66e-05f;
			value[0][7][6] = 1 * scalingFactor * -4.234e-05f;
			value[0][7][7] = 1 * scalingFactor * -5.409e-05f;
			value[0][7][8] = 1 * scalingFactor * -1;
			value[0][7][9] = 1 * scalingFactor * -0.9999f;
			value[0][8][0] = 1 * scalingFactor * 0;
			value[0][8][1] = 1 * scalingFactor * -2.966e-07f;
			value[0][8][2] = 1 * scalingFactor * -1.186e-06f;
			value[0][8][3] = 1 * scalingFactor * -1.56e-08f;
			value[0][8][4] = 1 * scalingFactor * -4.746e-06f;
			value[0][8][5] = 1 * scalingFactor * 1.293e-05f;
			value[0][8][6] = 1 * scalingFactor * -6.24e-08f;
			value[0][8][7] = 1 * scalingFactor * -5.788e-05f;
			value[0][8][8] = 1 * scalingFactor * -1.898e-05f;
			value[0][8][9] = 1 * scalingFactor * -1;
			value[0][9][0] = 1 * scalingFactor * 0;
			value[0][9][1] = 1 * scalingFactor * -2.966e-07f;
			value[0][9][2] = 1 * scalingFactor * -1.186e-06f;
			value[0][9][3] = 1 * scalingFactor * -1.56e-08f;
			value[0][9][4] = 1 * scalingFactor * -4.746e-06f;
			value[0][9][5] = 1 * scalingFactor * 1.293e-05f;
			value[0][9][6] = 1 * scalingFactor * -6.24e-08f;
			value[0][9][7] = 1 * scalingFactor * -5.788e-05f;
			value[0][9][8] = 1 * scalingFactor * -1.898e-05f;
			value[0][9][9] = 1 * scalingFactor * -1;
		}
		
		public void getValuesReverse(float scaling) {
			scalingFactor = scaling;
			value = new float[nMembers][nMemberNodes][nLoadCases];

			// Sign-flipped copy: ordinates of +scale, drawn above the beam.
			value[0][0][0] = 1 * scalingFactor * 0;
			value[0][0][1] = 1 * scalingFactor * 1;
			value[0][0][2] = 1 * scalingFactor * 1;
			value[0][0][3] = 1 * scalingFactor * 1;
			value[0][0][4] = 1 * scalingFactor * 1;
			value[0][0][5] = 1 * scalingFactor * 1;
			value[0][0][6] = 1 * scalingFactor * 1;
			value[0][0][7] = 1 * scalingFactor * 1;
			value[0][0][8] = 1 * scalingFactor * 1;
			value[0][0][9] = 1 * scalingFactor * 1;
			value[0][1][0] = 1 * scalingFactor * 0;
			value[0][1][1] = 1 * scalingFactor * 2.947e-07f;
			value[0][1][2] = 1 * scalingFactor * 1;
			value[0][1][3] = 1 * scalingFactor * 1;
			value[0][1][4] = 1 * scalingFactor * 1;
			value[0][1][5] = 1 * scalingFactor * 1;
			value[0][1][6] = 1 * scalingFactor * 1;
			value[0][1][7] = 1 * scalingFactor * 1;
			value[0][1][8] = 1 * scalingFactor * 1;
			value[0][1][9] = 1 * scalingFactor * 1;
			value[0][2][0] = 1 * scalingFactor * 0;
			value[0][2][1] = 1 * scalingFactor * -5.893e-07f;
			value[0][2][2] = 1 * scalingFactor * -2.357e-06f;
			value[0][2][3] = 1 * scalingFactor * 1;
			value[0][2][4] = 1 * scalingFactor * 1;
			value[0][2][5] = 1 * scalingFactor * 1;
			value[0][2][6] = 1 * scalingFactor * 1;
			value[0][2][7] = 1 * scalingFactor * 1;
			value[0][2][8] = 1 * scalingFactor * 1;
			value[0][2][9] = 1 * scalingFactor * 1;
			value[0][3][0] = 1 * scalingFactor * 0;
			value[0][3][1] = 1 * scalingFactor * 1.179e-06f;
			value[0][3][2] = 1 * scalingFactor * 4.715e-06f;
			value[0][3][3] = 1 * scalingFactor * -5.316e-06f;
			value[0][3][4] = 1 * scalingFactor * 1;
			value[0][3][5] = 1 * scalingFactor * 1;
			value[0][3][6] = 1 * scalingFactor * 1;
			value[0][3][7] = 1 * scalingFactor * 1;
			value[0][3][8] = 1 * scalingFactor * 1;
			value[0][3][9] = 1 * scalingFactor * 1;
			value[0][4][0] = 1 * scalingFactor * 0;
			value[0][4][1] = 1 * scalingFactor * -1.03e-06f;
			value[0][4][2] = 1 * scalingFactor * 1.186e-06f;
			value[0][4][3] = 1 * scalingFactor * 1.063e-05f;
			value[0][4][4] = 1 * scalingFactor * 4.746e-06f;
			value[0][4][5] = 1 * scalingFactor * 1;
			value[0][4][6] = 1 * scalingFactor * 1;
			value[0][4][7] = 1 * scalingFactor * 1;
			value[0][4][8] = 1 * scalingFactor * 1;
			value[0][4][9] = 1 * scalingFactor * 1;
			value[0][5][0] = 1 * scalingFactor * 0;
			value[0][5][1] = 1 * scalingFactor * 1.179e-06f;
			value[0][5][2] = 1 * scalingFactor * -5.901e-06f;
			value[0][5][3] = 1 * scalingFactor * 5.3e-06f;
			value[0][5][4] = 1 * scalingFactor * -2.373e-06f;
			value[0][5][5] = 1 * scalingFactor * -1.477e-05f;
			value[0][5][6] = 1 * scalingFactor * 1;
			value[0][5][7] = 1 * scalingFactor * 1;
			value[0][5][8] = 1 * scalingFactor * 1;
			value[0][5][9] = 1 * scalingFactor * 1;
			value[0][6][0] = 1 * scalingFactor * 0;
			value[0][6][1] = 1 * scalingFactor * 2.966e-07f;
			value[0][6][2] = 1 * scalingFactor * 1.186e-06f;
			value[0][6][3] = 1 * scalingFactor * 1.56e-08f;
			value[0][6][4] = 1 * scalingFactor * 4.746e-06f;
			value[0][6][5] = 1 * scalingFactor * 2.953e-05f;
			value[0][6][6] = 1 * scalingFactor * 6.24e-08f;
			value[0][6][7] = 1 * scalingFactor * 1;
			value[0][6][8] = 1 * scalingFactor * 1;
			value[0][6][9] = 1 * scalingFactor * 1;
			value[0][7][0] = 1 * scalingFactor * 0;
			value[0][7][1] = 1 * scalingFactor * -5.932e-07f;
			value[0][7][2] = 1 * scalingFactor * 8.243e-06f;
			value[0][7][3] = 1 * scalingFactor * -1.065e-05f;
			value[0][7][4] = 1 * scalingFactor * -9.492e-06f;
			value[0][7][5] = 1 * scalingFactor * -1.66e-05f;
			value[0][7][6] = 1 * scalingFactor * 4.234e-05f;
			value[0][7][7] = 1 * scalingFactor * 5.409e-05f;
			value[0][7][8] = 1 * scalingFactor * 1;
			value[0][7][9] = 1 * scalingFactor * 0.9999f;
			value[0][8][0] = 1 * scalingFactor * 0;
			value[0][8][1] = 1 * scalingFactor * 2.966e-07f;
			value[0][8][2] = 1 * scalingFactor * 1.186e-06f;
			value[0][8][3] = 1 * scalingFactor * 1.56e-08f;
			value[0][8][4] = 1 * scalingFactor * 4.746e-06f;
			value[0][8][5] = 1 * scalingFactor * -1.293e-05f;
			value[0][8][6] = 1 * scalingFactor * 6.24e-08f;
			value[0][8][7] = 1 * scalingFactor * 5.788e-05f;
			value[0][8][8] = 1 * scalingFactor * 1.898e-05f;
			value[0][8][9] = 1 * scalingFactor * 1;
			value[0][9][0] = 1 * scalingFactor * 0;
			value[0][9][1] = 1 * scalingFactor * 2.966e-07f;
			value[0][9][2] = 1 * scalingFactor * 1.186e-06f;
			value[0][9][3] = 1 * scalingFactor * 1.56e-08f;
			value[0][9][4] = 1 * scalingFactor * 4.746e-06f;
			value[0][9][5] = 1 * scalingFactor * -1.293e-05f;
			value[0][9][6] = 1 * scalingFactor * 6.24e-08f;
			value[0][9][7] = 1 * scalingFactor * 5.788e-05f;
			value[0][9][8] = 1 * scalingFactor * 1.898e-05f;
			value[0][9][9] = 1 * scalingFactor * 1;
		}
	}

    // Draws an arrow representing a load
    class LoadArrow
    {
        /**
         * dx1 is the shaft half-width, dx2 the head half-width, dy1 the head length and dy2 the
         * total length, all in the arrow's local frame; dr scales the moment arc. The update
         * methods overwrite these before each draw.
         */
        float dx1, dx2, dy1, dy2, dr, dred;
        int colourRGB;
        /**
         * Axis used in displayMoment to give the orientation pair a quarter turn; its z sign is
         * set there per call.
         */
        PVector z = new PVector(0, 0, 1);
        PVector vecx = new PVector(1, 0, 0);
        PVector vecy = new PVector(0, -1, 0);
        /**
         * Orientation for the moment arrowhead, filled by displayMoment.
         */
        PVector[] orientation = new PVector[2];

        // Draws a basic arrow, not in correlation with the member orientation; for applied loads
        public void updateLoad(float load, PVector pos, PVector[] userOrientation)
        {
            // Load arrow: the head is 24 px wide and 20 px long, the shaft 12 px wide. dy2 = 40 +
            // (30 * load / 2e6)^0.6, so a load of 1 gives about 40 px and 3.15e6 gives 40 +
            // 47.25^0.6, about 50 px.
            dx1 = 6;
            dx2 = 12;
            dy2 = 40 + 1 * pow(30 * load / 2000000, 0.6f);
            dy1 = 20;
            colourRGB = 139;
            display(pos, userOrientation);
        }

        // Draws an arrow to indicate the reaction parallel to the member; for reactions from translations
        public void updateReaction(float load, PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0, boolean twoNodes)
        {
            dx1 = 6;
            dx2 = 12;
            dy2 = 40 + 1 * pow(30 * load / 2000000, 0.6f);
            dy1 = 20;
            colourRGB = 139;
            // twoNodes chooses between blending both load-case values with the weights and using
            // the first value alone, with weights 1 and 0.
            if(twoNodes)
            {
                display(pos, userOrientation, x0o, y0o, x0, y0);
            }
            else
            {
                display(pos, userOrientation, x0o, y0o, 1, 0);
            }
        }

        // Draws an arrow indicating a reaction moment; for reactions from rotations
        public void updateMomentReaction(float load, PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0, boolean twoNodes)
        {
            // dr = (1 + (load / 3.5e7)^0.6) / 1.1, which is about 0.91 for a load of 1 and about
            // 1.12 for 3.15e6.
            dr = (1 + 1 * pow(1 * load / 35000000, 0.6f)) / 1.1f;
            colourRGB = 139;
            if(twoNodes)
            {
                displayMoment(pos, userOrientation, x0o, y0o, x0, y0, load);
            }
            else
            {
                displayMoment(pos, userOrientation, x0o, y0o, 1, 0, load);
            }
        }

        // Draws a basic arrow, not in correlation with the member orientation; for applied loads
        public void display(PVector pos, PVector[] userOrientation)
        {
            // A local offset (a, b) maps to (pos.x + o[0].x*a + o[0].y*b, pos.y + o[1].x*a +
            // o[1].y*b). With the member orientation ((1, 0), (0, -1)) that is (pos.x + a, pos.y -
            // b), so the tip is at pos and the tail dy2 px above it.
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            beginShape();
            // Seven vertices, starting at the tip: the head corners at ±dx2 and height dy1, then
            // the shaft from dy1 to dy2 at ±dx1; CLOSE joins the last corner back to the tip.
            vertex(pos.x, pos.y);
            vertex(pos.x + userOrientation[0].x * dx2 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * dx2 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy2, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy2);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * -dx2 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * -dx2 + userOrientation[1].y * dy1);
            endShape(CLOSE);
        }

        // Draws an arrow to indicate the reaction parallel to the member; for reactions from translations
        public void display(PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0)
        {
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            float reaction = x0o*x0 + y0o*y0; // calculates reaction from reduced nodal displacements
            beginShape();
            vertex(pos.x, pos.y);
            // Only the local-y terms are scaled by reaction, so its sign flips the arrow and its
            // size stretches it, and a zero reaction collapses the shape onto the local x axis.
            // With xy and reaction -1, a vertex at (a, b) lands at (pos.x + a, pos.y + b), tail
            // below the tip.
            vertex(pos.x + userOrientation[0].x * dx2 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * dx2 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2 * reaction, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy2 * reaction, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy2 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx2 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * -dx2 + userOrientation[1].y * dy1 * reaction);
            endShape(CLOSE);
        }

        // Draws an arrow indicating a reaction moment; for reactions from rotations
        public void displayMoment(PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0, float load)
        {
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            // angle is the unsigned angle between the local x axis and +x, in radians; degAngle is
            // the same in degrees and is compared exactly with 0 and 180 below.
            float angle = PVector.angleBetween(userOrientation[0], vecx);
            float degAngle = PVector.angleBetween(userOrientation[0], vecx)*180/PI;
            float reaction = x0o*x0 + y0o*y0; // calculates reaction from reduced nodal displacements

            // Rotates the orientation when the member lies along the x axis
            if(degAngle == 0)
            {
                // For the horizontal beam the pair ((1, 0), (0, -1)) crossed with z gives ((0,
                // -1), (-1, 0)), a quarter turn used only for the arrowhead vertices.
                z.z = 1;
                orientation[0] = userOrientation[0].cross(z); // transforms vector through rotation
                orientation[1] = userOrientation[1].cross(z);
            }
            else if(degAngle == 180)
            {
                // With z.z = -1, a local x of (-1, 0) also crosses to (0, -1).
                z.z = -1;
                orientation[0] = userOrientation[0].cross(z); // transforms vector through rotation
                orientation[1] = userOrientation[1].cross(z);
            }
            else
            {
                // Other angles keep the given pair unchanged.
                orientation[0] = userOrientation[0];
                orientation[1] = userOrientation[1];
            }

            // Draws arrow
            pushMatrix();
            // Drawing happens in a frame moved to pos and rotated by -angle. For the horizontal
            // beam angle is 0, so only the translation applies, and popMatrix restores the frame
            // afterwards.
            translate(pos.x, pos.y);
            rotate(-angle);
            float lineSpacing = 3.5f; // Spacing between lines of the arrow
            // Math.signum(reaction) is the sign of the reaction, so the angle is ±90 degrees
            // (π/2), cos is about 0 and x3 is about -50. A zero reaction draws a point at (-50, 0).
            // Example: reaction 2 and dr 1 give y3 = 10, y4 = 7, and an arrowhead 3 units deep.
            float x3 = -50 + cos(Math.signum(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * 5; // Sets start and end points as well as turning points to form the arrow
            float y3 = sin(Math.signum(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * 5;
            float y4 = sin(Math.signum(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * lineSpacing;
            // Head sizes follow the ring thickness |y4 - y3| = 1.5 * |reaction| * dr. With
            // reaction 2 and dr 1 that is 3, giving dx1 1.5, dx2 3, dy2 3 and dy1 1.5.
            dx1 = abs(y4 - y3) / 2.0f;
            dx2 = abs(y4 - y3) / 2 + abs(y4 - y3) / 2;
            dy2 = abs(y4 - y3);
            dy1 = abs(y4 - y3) / 2;
            // mid is the arrowhead tip, midway between the two arcs at y3 + (y4 - y3) / 2 and
            // shifted right by the ring thickness; y3 10 and y4 7 put mid at about (-47, 8.5).
            PVector mid = new PVector(x3 + abs(y4 - y3), y3 + (y4 - y3) / 2); // Midpoint of the arrow
            PVector top1 = new PVector(mid.x + userOrientation[0].x * (-dx1) + userOrientation[0].y * dy2, mid.y + userOrientation[1].x * (-dx1) + userOrientation[1].y * dy2); // Top left corner
            PVector top2 = new PVector(mid.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2, mid.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2); // Top right corner
            beginShape();
            // Arrowhead vertices in the turned orientation first, then the two arcs.
            vertex(mid.x + orientation[0].x * -dx1 + orientation[0].y * dy2, mid.y + orientation[1].x * -dx1 + orientation[1].y * dy2);
            vertex(mid.x + orientation[0].x * -dx1 + orientation[0].y * dy1, mid.y + orientation[1].x * -dx1 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * -dx2 + orientation[0].y * dy1, mid.y + orientation[1].x * -dx2 + orientation[1].y * dy1);
            vertex(mid.x, mid.y);
            vertex(mid.x + orientation[0].x * dx2 + orientation[0].y * dy1, mid.y + orientation[1].x * dx2 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * dx1 + orientation[0].y * dy1, mid.y + orientation[1].x * dx1 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * dx1 + orientation[0].y * dy2, mid.y + orientation[1].x * dx1 + orientation[1].y * dy2);
            // The arcs run over 90 to 270 degrees, the half of each circle left of its centre
            // (-50, 0); with screen y down, 90 degrees is the bottom and 270 the top. A positive
            // reaction puts the head at the bottom end, where the inner arc starts, and a negative
            // one at the top, where the outer arc starts, so the outline leaves the head, goes
            // round the half-ring and comes back.
            if(reaction > 0) // positive reaction: inner arc first, then outer arc
            {
                for(int i = 90; i < 270; i+=1)
                {
                    float x1 = -50 + cos(i * TWO_PI / 360) * abs(reaction) * dr * lineSpacing; // Note: the circle is offset by 50 along x
                    float y1 = sin(i * TWO_PI / 360) * abs(reaction) * dr * lineSpacing;
                    vertex(x1, y1);
                }
                for(int i = 270; i > 90; i-=1)
                {
                    float x2 = -50 + cos(i * TWO_PI / 360) * abs(reaction) * dr * 5; // Note: the circle is offset by 50 along x
                    float y2 = sin(i * TWO_PI / 360) * abs(reaction) * dr * 5;
                    vertex(x2, y2);
                }
            }
            else // otherwise: outer arc first, then inner arc
            {
                for(int i = 270; i > 90; i-=1)
                {
                    float x2 = -50 + cos(i * TWO_PI / 360) * abs(reaction) * dr * 5; // Note: the circle is offset by 50 along x
                    float y2 = sin(i * TWO_PI / 360) * abs(reaction) * dr * 5;
                    vertex(x2, y2);
                }
                for(int i = 90; i < 270; i+=1)
                {
                    float x1 = -50 + cos(i * TWO_PI / 360) * abs(reaction) * dr * lineSpacing; // Note: the circle is offset by 50 along x
                    float y1 = sin(i * TWO_PI / 360) * abs(reaction) * dr * lineSpacing;
                    vertex(x1, y1);
                }
            }
            // endShape without CLOSE: the fill still closes the outline, the stroke does not.
            endShape();
            popMatrix();
        }
    }

    // Defines a member
    class Member
    {
        float xo, yo;
        /**
         * orientationX is the unit vector from the first to the last node; orientationY is
         * orientationX crossed with z, which is (0, -1) for a beam drawn left to right, so it
         * points up the screen.
         */
        PVector orientationX, orientationY;
        PVector orientationTempX, orientationTempY; // orientation of the displaced member
        PVector orientationXReverse, orientationYReverse;
        /**
         * The drawing code reads a pair as (x components, y components): a local offset (a, b)
         * becomes (o[0].x*a + o[0].y*b, o[1].x*a + o[1].y*b). orientationReverse negates both
         * axes, which turns every shape drawn with it by 180 degrees.
         */
        PVector[] orientation = new PVector[2];
        PVector[] orientationTemp = new PVector[2];
        PVector[] orientationReverse = new PVector[2];
        /**
         * z axis for cross products: (x, y, 0) × (0, 0, 1) = (y, -x, 0).
         */
        PVector z = new PVector(0, 0, 1);
        // Member
        // Nodes of the member and start and end nodes of the members
        int nNodes;
        /**
         * nodes is the coordinate array passed in, shared with the Nodes table, and none of these
         * methods change it; nodesTemp holds the positions actually drawn in the current frame.
         */
        PVector nodes[];
        PVector nodesTemp[];
        /**
         * seed is reapplied with randomSeed in create so the jitter repeats each frame;
         * randExtents is the jitter range in pixels.
         */
        int seed, randExtents;
        PVector start, end, middle;
        /**
         * Hit-test quads: regionVertices and its Reverse are tested in mousePressed, the 2
         * versions in mouseDragged. For this beam, from (250, 350) to (922, 350), regionVertices
         * spans y 150 to 350 above it and regionVerticesReverse y 350 to 550 below it.
         */
        Vect2[] regionVertices = new Vect2[4];
        Vect2[] regionVertices2 = new Vect2[4];
        Vect2[] regionVerticesReverse = new Vect2[4];
        Vect2[] regionVertices2Reverse = new Vect2[4];
        int regionWidth = 200;
        int regionWidth2 = 4000;
        int regionWidthReverse = -200;
        int regionWidth2Reverse = -4000;
        // Tangent and normal vectors of the lines
        PVector tangents[], normals[];
        /**
         * distanceLoadPos is the load's distance from the first node in the last diagram drawn;
         * distancePointsDiagramTemp is a scratch distance written by drawShear.
         */
        float distanceLoadPos, distancePointsDiagramTemp;

        // Constructor
        Member(PVector[] points, int rS, int randExt)
        {
            // Derives the orientation pairs and the four hit-test quads once from the first and
            // last node, so they describe the undeformed chord.
            seed = rS;
            randExtents = randExt;

            nodes = points;
            nNodes = nodes.length;
            nodesTemp = new PVector[nNodes];

            // For this beam (922 - 250, 0) normalises to (1, 0), and crossing it with z gives
            // orientationY = (0, -1).
            orientationX = new PVector(nodes[nodes.length - 1].x - nodes[0].x, nodes[nodes.length - 1].y - nodes[0].y);
            orientationX.normalize(); // normalises to seperate direction & magnitude
            orientationY = orientationX.cross(z); // transforms vector through rotation
            orientation[0] = orientationX;
            orientation[1] = orientationY;
            // Reverse axes are the negated pair, ((-1, 0), (0, 1)) for this beam.
            orientationXReverse = new PVector(orientationX.x*-1, orientationX.y*-1);
            orientationYReverse = new PVector(orientationY.x*-1, orientationY.y*-1);
            orientationReverse[0] = orientationXReverse;
            orientationReverse[1] = orientationYReverse;
            // start and end are copies, so they stay at the undeformed ends.
            start = new PVector(nodes[0].x, nodes[0].y);
            end = new PVector(nodes[nodes.length - 1].x, nodes[nodes.length - 1].y);
            regionVertices[0] = new Vect2(start.x, start.y);
            regionVertices[1] = new Vect2(end.x, end.y);
            // The four regions are quads built on the chord and pushed along orientationY by 200,
            // 4000, -200 and -4000. The first two lie on one side and the Reverse ones on the other.
            regionVertices[2] = new Vect2(end.x + orientationY.x * regionWidth, end.y + orientationY.y * regionWidth);
            regionVertices[3] = new Vect2(start.x + orientationY.x * regionWidth, start.y + orientationY.y * regionWidth);
            regionVertices2[0] = new Vect2(start.x, start.y);
            regionVertices2[1] = new Vect2(end.x, end.y);
            regionVertices2[2] = new Vect2(end.x + orientationY.x * regionWidth2, end.y + orientationY.y * regionWidth2);
            regionVertices2[3] = new Vect2(start.x + orientationY.x * regionWidth2, start.y + orientationY.y * regionWidth2);
            regionVerticesReverse[0] = new Vect2(start.x, start.y);
            regionVerticesReverse[1] = new Vect2(end.x, end.y);
            regionVerticesReverse[2] = new Vect2(end.x + orientationY.x * regionWidthReverse, end.y + orientationY.y * regionWidthReverse);
            regionVerticesReverse[3] = new Vect2(start.x + orientationY.x * regionWidthReverse, start.y + orientationY.y * regionWidthReverse);
            regionVertices2Reverse[0] = new Vect2(start.x, start.y);
            regionVertices2Reverse[1] = new Vect2(end.x, end.y);
            regionVertices2Reverse[2] = new Vect2(end.x + orientationY.x * regionWidth2Reverse, end.y + orientationY.y * regionWidth2Reverse);
            regionVertices2Reverse[3] = new Vect2(start.x + orientationY.x * regionWidth2Reverse, start.y + orientationY.y * regionWidth2Reverse);
        }

        // Creates and draws a member
        public void create()
        {
            // Curves between nodes
            beginShape();
            // Processing's curveVertex uses the first and last points only as control points, so
            // each end node is given twice to make the curve reach it.
            curveVertex(nodes[0].x, nodes[0].y); // first point
            curveVertex(nodes[0].x, nodes[0].y);
            nodesTemp[0] = new PVector(nodes[0].x, nodes[0].y);
            // Reseeding makes random() return the same offsets every frame; with randExtents 0,
            // random(-0, 0) is 0 and nodesTemp equals nodes.
            randomSeed(seed);
            for(int i=1; i<nNodes-1; i++) // mid points
            {
                nodesTemp[i] = new PVector(nodes[i].x + random(-randExtents, randExtents), nodes[i].y + random(-randExtents, randExtents));
                curveVertex(nodesTemp[i].x, nodesTemp[i].y);
            }
            // End nodes are never jittered, so the chord stays fixed.
            nodesTemp[nodes.length-1] = new PVector(nodes[nNodes-1].x, nodes[nNodes-1].y); // end point
            curveVertex(nodesTemp[nNodes-1].x, nodesTemp[nNodes-1].y);
            curveVertex(nodesTemp[nNodes-1].x, nodesTemp[nNodes-1].y);
            endShape();
        }

        // Redraws member in its displaced position
        public void update(PVector[][] totals, int[] nodeZones, int nMember, float xo, float yo, int[] modes, int nMembers, boolean twoNodes)
        {
            // Both mode indices must lie within nMembers * nNodes - 1. Otherwise nothing is drawn and
            // orientationTemp keeps its previous value.
            if(modes[0] <= nMembers * nNodes - 1 && modes[1] <= nMembers * nNodes - 1)
            {
                // One-node mode: the weights become 1 and 0, so only the modes[0] column counts.
                if(twoNodes == false)
                {
                    xo = 1;
                    yo = 0;
                }

                beginShape();
                // Each node moves by the blend xo * column modes[0] + yo * column modes[1] of its
                // displacement row. For node 9 with cases 3 and 4, weights 0.732 and 0.268 and
                // scale 4.5e5, the y shift is 0.732 * 1.72 + 0.268 * 2.93, about 2.05 px down.
                nodesTemp[0] = new PVector(nodes[0].x + (xo * totals[0][modes[0]].x + yo * totals[0][modes[1]].x), nodes[0].y + (xo * totals[0][modes[0]].y + yo * totals[0][modes[1]].y));
                curveVertex(nodesTemp[0].x, nodesTemp[0].y);
                curveVertex(nodesTemp[0].x, nodesTemp[0].y);
                for(int i=1; i<nodes.length-1; i++)
                {
                    // Inner nodes add to nodesTemp, which create has just reset this frame; the
                    // end nodes start from nodes.
                    nodesTemp[i] = new PVector(nodesTemp[i].x + (xo * totals[i][modes[0]].x + yo * totals[i][modes[1]].x), nodesTemp[i].y + (xo * totals[i][modes[0]].y + yo * totals[i][modes[1]].y));
                    curveVertex(nodesTemp[i].x, nodesTemp[i].y);
                }
                nodesTemp[nodes.length-1] = new PVector(nodes[nodes.length-1].x + (xo * totals[nodes.length-1][modes[0]].x + yo * totals[nodes.length-1][modes[1]].x), nodes[nodes.length-1].y + (xo * totals[nodes.length-1][modes[0]].y + yo * totals[nodes.length-1][modes[1]].y));
                curveVertex(nodesTemp[nodes.length-1].x, nodesTemp[nodes.length-1].y);
                curveVertex(nodesTemp[nodes.length-1].x, nodesTemp[nodes.length-1].y);
                endShape();

                // orientationTemp follows the displaced chord.
                orientationTempX = new PVector(nodesTemp[nodes.length - 1].x - nodesTemp[0].x, nodesTemp[nodes.length - 1].y - nodesTemp[0].y);
                orientationTempX.normalize(); // normalises to seperate direction & magnitude
                orientationTempY = orientationTempX.cross(z); // transforms vector through rotation
                orientationTemp[0] = orientationTempX;
                orientationTemp[1] = orientationTempY;
            }
        }

        // Writes the position of the applied load of a member into loadPos
        public void getLoadPosition(PVector[][] totals, int[] nodeZones, int nMember, float xo, float yo, int[] modes, int nMembers, PVector loadPos, boolean twoNodes, boolean interpolation)
        {
            // Writes into the caller's loadPos, so the sketch's loadPosition changes in place;
            // indices beyond nMembers * nNodes - 1 leave it as it was.
            if(modes[0] <= nMembers * nNodes - 1 && modes[1] <= nMembers * nNodes - 1)
            {
                if(twoNodes == false)
                {
                    xo = 1;
                    yo = 0;
                }

                if(interpolation)
                {
                    // Each point gets its own node's displacement, blended over the two modes as
                    // update() does.
                    PVector posLoad_temp = new PVector(nodes[nodeZones[0]].x + (xo * totals[nodeZones[0]][modes[0]].x + yo * totals[nodeZones[0]][modes[1]].x), nodes[nodeZones[0]].y + (xo * totals[nodeZones[0]][modes[0]].y + yo * totals[nodeZones[0]][modes[1]].y));
                    PVector posLoad_temp2 = new PVector(nodes[nodeZones[1]].x + (xo * totals[nodeZones[1]][modes[0]].x + yo * totals[nodeZones[1]][modes[1]].x), nodes[nodeZones[1]].y + (xo * totals[nodeZones[1]][modes[0]].y + yo * totals[nodeZones[1]][modes[1]].y));
                    if(twoNodes)
                    {
                        // Weighted blend of the two displaced nodes. With nodes 3 and 4 at x 474
                        // and 548.67 and weights 0.732 and 0.268, the undeformed x is 0.732 * 474
                        // + 0.268 * 548.67, about 494, which is 20 px past node 3.
                        loadPos.x = xo * posLoad_temp.x + yo * posLoad_temp2.x;
                        loadPos.y = xo * posLoad_temp.y + yo * posLoad_temp2.y;
                    }
                    else
                    {
                        // One node: the load sits on the displaced node nodeZones[0].
                        loadPos.x = posLoad_temp.x;
                        loadPos.y = posLoad_temp.y;
                    }
                }
                else
                {
                    if(twoNodes)
                    {
                        // The same blend on the undeformed nodes.
                        loadPos.x = xo * nodes[nodeZones[0]].x + yo * nodes[nodeZones[1]].x;
                        loadPos.y = xo * nodes[nodeZones[0]].y + yo * nodes[nodeZones[1]].y;
                    }
                    else
                    {
                        // xo is 1 here, so this is node nodeZones[0] itself.
                        loadPos.x = xo * nodes[nodeZones[0]].x;
                        loadPos.y = xo * nodes[nodeZones[0]].y;
                    }
                }
            }
        }

    /**
     * Draws one member's moment diagram as ordinates along each node's normal. Values at the
     * start, the end and the load point are blends of table columns indexDist[0] and indexDist[1]
     * with weights wS and wE. On the loaded member the outline runs straight from the start value
     * to the load value and on to the end value, each node's ordinate ends where its 300 px normal
     * ray meets that outline, and nothing is drawn if any intersection fails. Other members get
     * one straight line between the start and end values.
     */
    public void drawBendingMoment(float L[][], int nodeZones[], int nMember, int memberIndex,
        float wS, float wE, int indexDist[], int nMembers, PVector loadPoint, boolean twoNodes) {

      smooth();
      stroke(255, 0, 0);
      strokeWeight(2);
      noFill();

      boolean drawing = true;
      float endRay_y = 0;
      Vect2 intersection;


      // Both column indices must be at most nMembers * nNodes - 1, or nothing is drawn. For
      // example, nMembers 3 and nNodes 4 allow indices 0 to 11.
      if (indexDist[0] <= nMembers * nNodes - 1 && indexDist[1] <= nMembers * nNodes - 1) {
        // Y drawing
        // Distance or offset from the points to the calculated values
        float startRay_y, endRay_y1;


        // With one node only the indexDist[0] column counts. With wS = 1 and wE = 0
        // each blend below reduces to that column alone.
        if (twoNodes == false) {
          wS = 1;
          wE = 0;
        }
        // Worked with scale 15, cases 3 and 4 and weights 0.732 and 0.268: L[0][3] = 30 and
        // L[0][4] = 40, so the start value is 0.732 * 30 + 0.268 * 40 = 32.7 px. The end row is 0,
        // and the load value blends L[3][3] and L[4][4], both near 0, so the diagram ramps from
        // 32.7 px at the support to about 0 at the load.
        startRay_y = L[0][indexDist[0]] * wS + L[0][indexDist[1]] * wE;
        endRay_y = L[nodes.length - 1][indexDist[0]] * wS +
            L[nodes.length - 1][indexDist[1]] * wE;
        // Diagram value at the load point, blended between rows nodeZones[0] and nodeZones[1] with
        // weights wS and wE.
        endRay_y1 = L[nodeZones[0]][indexDist[0]] * wS + L[nodeZones[1]][indexDist[1]] * wE;

        if (nMember == memberIndex) {
          // The load sits on this member: the load point is added as an extra diagram point
          Vect2 startRay, endRay, endRay1;
          // One slot more than the nodes, for the load point, which pointsSortDistance later moves
          // into place.
          Vect2 pno[] = new Vect2[nodes.length + 1];
          Vect2 result[] = new Vect2[nodes.length + 1];
          float dista[] = new float[nodes.length + 1];
          tangents = new PVector[nodes.length + 1];
          normals = new PVector[nodes.length + 1];

          // Must run before the rays are built, because they read normals[0], normals[nodes.length
          // - 1] and normals[nodes.length]. Both nodeZones entries must be below nodes.length, since
          // their tangents are read while the last slot is filled.
          getNormals(nodeZones, wS, wE);
          // Diagram values at the start, at the load point and at the end
          if (twoNodes == true) {
            startRay = new Vect2(nodesTemp[0].x + normals[0].x * startRay_y,
                nodesTemp[0].y + normals[0].y * startRay_y);
            // Between two nodes the value is placed at loadPoint itself. Otherwise it is placed at
            // node nodeZones[0].
            endRay1 = new Vect2(loadPoint.x + normals[nodes.length].x * endRay_y1,
                loadPoint.y + normals[nodes.length].y * endRay_y1);
            endRay = new Vect2(nodesTemp[nodes.length - 1].x +
                normals[nodes.length - 1].x * endRay_y,
                nodesTemp[nodes.length - 1].y +
                    normals[nodes.length - 1].y * endRay_y);

          }
          else {
            startRay = new Vect2(nodesTemp[0].x + normals[0].x * startRay_y, nodesTemp[0].y +
                normals[0].y * startRay_y);
            endRay1 = new Vect2(nodesTemp[nodeZones[0]].x +
                normals[nodes.length].x * endRay_y1, nodesTemp[nodeZones[0]].y +
                normals[nodes.length].y * endRay_y1);
            endRay = new Vect2(nodesTemp[nodes.length - 1].x +
                normals[nodes.length - 1].x * endRay_y,
                nodesTemp[ nodes.length - 1].y +
                    normals[nodes.length - 1].y * endRay_y);
          }

          // Calculate the diagram points temp short
          for (int j = 0; j <= nodes.length - 1; j++) {
            // Bases come from nodesTemp, so the ordinates follow the deformed shape when it is
            // shown.
            pno[j] = new Vect2(nodesTemp[j].x, nodesTemp[j].y);
          }

          pno[nodes.length] = new Vect2(loadPoint.x, loadPoint.y);

          // Calculate the distance from the load joint to the first node
          float d_load = dist(loadPoint.x, loadPoint.y, pno[0].x, pno[0].y);
          distanceLoadPos = d_load;

          // Calculate the distances from node j to the first node
          for (int j = 0; j < nodes.length; j++) {
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);

            // A 300 px ray along the node's normal; where it crosses the diagram outline is the
            // ordinate's end.
            Vect2 startRay1 = new Vect2(pno[j].x +
                normals[j].x * 300, pno[j].y + normals[j].y * 300);
            // Nodes nearer the first node than the load use the start-to-load segment and farther
            // ones the load-to-end segment; at exactly the load distance the second segment is
            // tried if the first misses.
            if (d_load > dista[j]) {
              intersection = Space2.lineIntersection(startRay, endRay1, pno[j], startRay1 );
            }
            else if (d_load == dista[j]) {
              intersection = Space2.lineIntersection(startRay, endRay1, pno[j], startRay1 );
              if (intersection == null) {
                intersection = Space2.lineIntersection(endRay1, endRay, pno[j], startRay1 );
              }
            }
          else {
              intersection = Space2.lineIntersection(endRay1, endRay, pno[j], startRay1 );
            }

            if (intersection != null) {
              result[j] = new Vect2(intersection.x, intersection.y);
            }

            // A missed intersection leaves result[j] null and cancels the whole drawing, so the
            // loops below never read a null point.
            if (result[j] == null ) {
              drawing = false;
            }
          }
          // The load point's ordinate is endRay1 itself, and its distance is added so the sort can
          // place it.
          result[nodes.length] = new Vect2(endRay1.x, endRay1.y);
          dista[nodes.length] = dist(pno[nodes.length].x, pno[nodes.length].y, pno[0].x, pno[0].y);

          if (drawing == true) {
            // Sorting by distance from the first node puts the load point between its neighbours;
            // result, pno and normals are swapped in step so each ordinate keeps its base.
            pointsSortDistance(dista, result, pno, normals);
            beginShape();

            vertex(result[0].x, result[0].y);
            for (int j = 0; j <= pno.length - 1; j++) {
              vertex(result[j].x, result[j].y);
              // Each node also gets a line from the beam to its ordinate, the diagram's hatching.
              line(pno[j].x, pno[j].y, result[j].x, result[j].y);
            }
            vertex(result[pno.length - 1].x, result[pno.length - 1].y);
            endShape();
          }
        }
        else {
          // Diagram as a straight line between the start and end values
          Vect2 startRay, endRay1;
          // Unloaded member: the ordinates lie on the straight line from the start value to the
          // end value.
          Vect2 pno[] = new Vect2[nodes.length];
          Vect2 result[] = new Vect2[nodes.length];
          float dista[] = new float[nodes.length];
          tangents = new PVector[nodes.length];
          normals = new PVector[nodes.length];

          // Normals for the node slots only, since these arrays have no load slot.
          getNormals();

          startRay = new Vect2(nodesTemp[0].x + normals[0].x * startRay_y, nodesTemp[0].y +
              normals[0].y * startRay_y);
          endRay1 = new Vect2(nodesTemp[nodes.length - 1].x +
              normals[nodes.length - 1].x * endRay_y,
              nodesTemp[nodes.length - 1].y + normals[nodes.length - 1].y * endRay_y);

          for (int j = 0; j <= nodes.length - 1; j++) {
            pno[j] = new Vect2(nodesTemp[j].x, nodesTemp[j].y);
          }

          // Distances from node j to the first node
          for (int j = 0; j <= nodes.length - 1; j++) {
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
            Vect2 startRay1 = new Vect2(pno[j].x +
                normals[j].x * 300, pno[j].y + normals[j].y * 300);
            // Every node's ray is cut by the single start-to-end line; parallel lines give null
            // and cancel the drawing.
            intersection = Space2.lineIntersection(startRay, endRay1, pno[j], startRay1 );
            if (intersection != null) {
              result[j] = new Vect2(intersection.x, intersection.y);
            }

            if (result[j] == null ) {
              drawing = false;
            }
          }

          if (drawing == true) {
            // The argument order differs from the loaded branch, but all three arrays are swapped
            // in step, so the pairing is the same.
            pointsSortDistance(dista, pno, result, normals);
            beginShape();
            vertex(result[0].x, result[0].y);
            for (int j = 0; j <= pno.length - 1; j++) {
              vertex(result[j].x, result[j].y);
              line(pno[j].x, pno[j].y, result[j].x, result[j].y);
            }
            vertex(result[pno.length - 1].x, result[pno.length - 1].y);
            endShape();
          }

        }
      }

    }

    /**
     * Draws one member's shear diagram as ordinates along the node normals. On the loaded member
     * in two-node mode, nodes before the load take startRay_y, nodes after it take endRay_y, and
     * the load point gets both, which draws the jump. Any other member, or one-node mode, gets one
     * constant ordinate endRay_y1 at every node.
     */
    public void drawShear(float L[][], int nodeZones[], int nMember, int memberIndex, float wS,
        float wE, int indexDist[], int nMembers, PVector loadPoint, boolean twoNodes) {
      smooth();
      stroke(0, 255, 0);
      strokeWeight(2);
      noFill();
      float startRay_y, endRay_y, endRay_y1;


      // Condition to draw the diagram
      if (indexDist[0] <= nMembers * nNodes && indexDist[1] <= nMembers * nNodes) {
        // Y drawing
        // Distance or offset from the points to the calculated values

        if (twoNodes == false) {
          // One-node mode uses column indexDist[0] alone.
          wS = 1;
          wE = 0;
        }

        // Calculate start and end values
        if (nodeZones[0] == 0 & twoNodes) {
          // When the first nearest node is node 0, both values come from row 0, column
          // indexDist[1].
          endRay_y = L[0][indexDist[1]];
          startRay_y = L[nodeZones[0]][indexDist[1]];
        }
        else if (nodeZones[1] == 0 & twoNodes) {
          // When the second nearest node is node 0, the end value comes from row 0, column
          // indexDist[1], and the start value from row 0, column indexDist[0].
          endRay_y = L[0][indexDist[1]];
          startRay_y = L[nodeZones[1]][indexDist[0]];
        }
        else {
          // General case: the start and the provisional end both blend row 0 over the two columns.
          // With scale 60 and cases 3 and 4 this is -60 * 0.732 + -60 * 0.268 = -60.
          endRay_y = L[0][indexDist[0]] * wS +
              L[0][indexDist[1]] * wE;
          startRay_y = L[0][indexDist[0]] * wS + L[0][indexDist[1]] * wE;
        }

        if (nodeZones[0] == nodes.length - 1 & twoNodes) {
          // At the last node the end value comes from row nodeZones[1] and endRay_y1 from the last
          // row.
          endRay_y1 = L[nodes.length - 1][indexDist[1]];
          endRay_y = L[nodeZones[1]][indexDist[1]];
        }
        else if (nodeZones[1] == nodes.length - 1 & twoNodes) {
          endRay_y1 = L[nodes.length - 1][indexDist[1]];
          endRay_y = L[nodeZones[0]][indexDist[0]];
        }
        else {
          // General case: endRay_y1 blends the last row, and endRay_y blends rows nodeZones[0] and
          // nodeZones[1] on the diagonal; for cases 3 and 4 those are L[3][3] and L[4][4], both
          // near 0.
          endRay_y1 = L[nodes.length - 1][indexDist[0]] * wS +
              L[nodes.length - 1][indexDist[1]] * wE;
          endRay_y = L[nodeZones[0]][indexDist[0]] * wS + L[nodeZones[1]][indexDist[1]] * wE;
        }

        // endRay_y1 becomes the single offset used when the load is on another member. At the first
        // node, or whenever twoNodes is set, it takes the value after the load. At the last node it
        // takes the value before the load.
        if (nodeZones[0] == 0 & twoNodes) {
          endRay_y1 = endRay_y;
        }
        else if (nodeZones[1] == 0 & twoNodes) {
          endRay_y1 = endRay_y;
        }
        else if (nodeZones[0] == nodes.length - 1 & twoNodes) {
          endRay_y1 = startRay_y;
        }
        else if (nodeZones[1] == nodes.length - 1 & twoNodes) {
          endRay_y1 = startRay_y;
        }
        else {
          if (twoNodes) {
            endRay_y1 = endRay_y;
          }
          else {
            endRay_y1 = startRay_y;
          }
        }

        // The load sits on this member: the load point is added as an extra diagram point
        if (nMember == memberIndex & twoNodes) {
          // These arrays carry one extra slot for the load point.
          PVector pno[] = new PVector[nodes.length + 1];
          float dista[] = new float[nodes.length + 1];
          tangents = new PVector[nodes.length + 1];
          normals = new PVector[nodes.length + 1];

          // This overload writes the last normal as (t.y, -t.x), equal to the negated form used
          // for the other normals, from the blended tangent of nodes nodeZones[0] and
          // nodeZones[1].
          getNormals(nodeZones, true, wS, wE);

          // Store values in array
          for (int j = 0; j <= nodes.length - 1; j++) {
            pno[j] = new PVector(nodesTemp[j].x, nodesTemp[j].y);
          }
          pno[nodes.length] = new PVector(loadPoint.x, loadPoint.y);

          // Distances from node j to the first node
          for (int j = 0; j <= nodes.length - 1; j++) {
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
          }
          dista[nodes.length] = dist(loadPoint.x, loadPoint.y, pno[0].x, pno[0].y);

          // The sort swaps pno and normals in step; dista is sorted too but only drives the
          // ordering.
          pointsSortDistance(dista, pno, normals);

          // Distance position
          float d_load = dist(loadPoint.x, loadPoint.y, pno[0].x, pno[0].y);
          distanceLoadPos = d_load;

          beginShape();
          for (int j = 0; j <= pno.length - 1; j++) {
            float dIntermediateNode = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
            distancePointsDiagramTemp = dIntermediateNode;

            // Nodes before the load get the start value and nodes after it the end value; the load
            // point's own slot matches neither test.
            if (d_load > dIntermediateNode) {
              vertex(pno[j].x + normals[j].x * startRay_y, pno[j].y +
                  normals[j].y * startRay_y);
              PVector pno1 = new PVector(pno[j].x + normals[j].x * startRay_y,
                  pno[j].y + normals[j].y * startRay_y);
              line(pno[j].x, pno[j].y, pno1.x, pno1.y);
            }

            if (d_load < dIntermediateNode) {
              vertex(pno[j].x + normals[j].x * endRay_y, pno[j].y +
                  normals[j].y * endRay_y);
              PVector pno1 = new PVector(pno[j].x + normals[j].x * endRay_y,
                  pno[j].y + normals[j].y * endRay_y);
              line(pno[j].x, pno[j].y, pno1.x, pno1.y);
            }

            float distIntermediateLoad = dist(pno[j].x, pno[j].y, loadPoint.x, loadPoint.y);
            distancePointsDiagramTemp = distIntermediateLoad;

            // The load point's slot is at distance 0 from the load, as is any node that coincides
            // with it. There, two vertices at the same spot draw the vertical jump from the start
            // value to the end value, in the worked case from -60 px below the beam to about 0.
            if (distIntermediateLoad == 0) {
              // The distances between load point and nodes is equal to zero
              vertex(loadPoint.x + normals[j].x * startRay_y, loadPoint.y +
                  normals[j].y * startRay_y);
              vertex(loadPoint.x + normals[j].x * endRay_y, loadPoint.y +
                  normals[j].y * endRay_y);
            }
          }
          endShape();
        }
        else {

          // Any other member: one constant ordinate endRay_y1 at every node, drawn as a flat band.
          PVector pno[] = new PVector[nodes.length];
          PVector pno_dist[] = new PVector[nodes.length];
          float dista[] = new float[nodes.length];
          tangents = new PVector[nodes.length];
          normals = new PVector[nodes.length];


          getNormals();

          // Store values in array
          for (int j = 0; j <= nodes.length - 1; j++) {
            pno[j] = new PVector(nodesTemp[j].x, nodesTemp[j].y);
          }

          for (int j = 0; j <= nodes.length - 1; j++) {
            // Each base node and its offset point are built from the same normal before the sort,
            // which keeps them together.
            pno_dist[j] = new PVector(nodesTemp[j].x + normals[j].x *
                endRay_y1, nodesTemp[j].y + normals[j].y * endRay_y1);
            // Distances from node j to the first node
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
          }

          // pno_dist is swapped with pno so each offset point stays with its base node.
          pointsSortDistance(dista, pno, pno_dist, normals);

          // Start shape and draw vertices
          beginShape();
          vertex(pno_dist[0].x, pno_dist[0].y);
          for (int j = 0; j <= pno.length - 1; j++) {
            vertex(pno_dist[j].x, pno_dist[j].y);
            line(pno[j].x, pno[j].y, pno_dist[j].x, pno_dist[j].y);
          }
          vertex(pno_dist[pno.length - 1].x, pno_dist[pno.length - 1].y);
          endShape();
        }

      }
    }

    /**
     * Draws one member's axial diagram with a single ordinate, row 0 blended over the two
     * load-case columns, placed at every node.
     */
    public void drawAxial(float L[][], int nodeZones[], int nMember, int memberIndex, float wS,
        float wE, int indexDist[], int nMembers, PVector loadPoint, boolean twoNodes) {
      smooth();
      stroke(255, 255, 0);
      strokeWeight(2);
      noFill();

      PVector pno[] = new PVector[nodes.length];
      PVector pno_dist[] = new PVector[nodes.length];
      float dista[] = new float[nodes.length];
      tangents = new PVector[nodes.length];
      normals = new PVector[nodes.length];
      getNormals();

      // Here indices up to nMembers * nNodes are accepted, one more than in drawBendingMoment.
      if (indexDist[0] <= nMembers * nNodes && indexDist[1] <= nMembers * nNodes) {
        // Y drawing
        // Distance or offset from the points to the calculated values
        float startRay_y;
        if (twoNodes == false) {
          wS = 1;
          wE = 0;
        }

        // Row 0 only; the same value offsets every node along its normal.
        startRay_y = L[0][indexDist[0]] * wS + L[0][indexDist[1]] * wE;

        // Store values in array
        for (int j = 0; j <= nodes.length - 1; j++) {
          pno[j] = new PVector(nodesTemp[j].x, nodesTemp[j].y);
        }

        // Distances from node j to the first node
        for (int j = 0; j <= nodes.length - 1; j++) {
          pno_dist[j] = new PVector(nodesTemp[j].x + normals[j].x * (startRay_y), nodesTemp[j].y +
              normals[j].y * (startRay_y));
          dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
        }

        pointsSortDistance(dista, pno, pno_dist, normals);

        beginShape();
        vertex(pno_dist[0].x, pno_dist[0].y);
        for (int j = 0; j <= pno.length - 1; j++) {
          vertex(pno_dist[j].x, pno_dist[j].y);
          line(pno[j].x, pno[j].y, pno_dist[j].x, pno_dist[j].y);
        }
        vertex(pno_dist[pno.length - 1].x, pno_dist[pno.length - 1].y);
        endShape();
      }
    }

    /**
     * Distance of the mouse from the line through the undeformed start and end, as returned by
     * Space2.pointToLineDistance; mouseDragged reads its sign to tell the two sides apart.
     */
    public float getpointToLineDistance() {
      Vect2 lineStart = new Vect2(start.x, start.y);
      Vect2 lineEnd = new Vect2(end.x, end.y);
      Vect2 poi = new Vect2(mouseX, mouseY);
      return Space2.pointToLineDistance(poi, lineStart, lineEnd);
    }

    // Get the temp normals with weights
    public void getNormals(int[] nodeZones, float wS, float wE) {
      // These arrays have nodes.length + 1 slots. Node 0 uses a forward difference, the inner
      // nodes central differences, the last node a backward difference, and the extra slot the
      // blend of the tangents at nodes nodeZones[0] and nodeZones[1] with weights wS and wE.
      tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
      tangents[0].normalize();
      normals[0] = new PVector(-tangents[0].y, tangents[0].x);
      // Each normal is (t.y, -t.x); for a tangent (1, 0) that is (0, -1), so positive ordinates
      // are drawn up the screen.
      normals[0].mult(-1);

      // With 11 slots this loop covers nodes 1 to 8; slot 9 is the last node and slot 10 the load.
      for (int i = 1; i < tangents.length - 2; i++) {
        tangents[i] = new PVector(nodesTemp[i + 1].x - nodesTemp[i - 1].x,
            nodesTemp[i + 1].y - nodesTemp[i - 1].y);
        tangents[i].normalize();
        normals[i] = new PVector(-tangents[i].y, tangents[i].x);
        normals[i].mult(-1);
      }
      // Slot tangents.length - 2 is the last node: a backward difference from the node before it.
      tangents[tangents.length - 2] = new PVector(nodesTemp[tangents.length - 2].x -
          nodesTemp[tangents.length - 3].x, nodesTemp[tangents.length - 2].y -
          nodesTemp[tangents.length - 3].y);
      tangents[tangents.length - 2].normalize();
      normals[tangents.length - 2] = new PVector(-tangents[tangents.length - 2].y,
          tangents[tangents.length -2].x);
      normals[tangents.length - 2].mult(-1);


      tangents[tangents.length - 1] = new PVector(tangents[nodeZones[0]].x * wS +
          tangents[nodeZones[1]].x * wE,
          tangents[nodeZones[0]].y * wS + tangents[nodeZones[1]].y * wE);
      tangents[tangents.length - 1].normalize();
      normals[tangents.length - 1] = new PVector(-tangents[tangents.length - 1].y,
          tangents[tangents.length - 1].x);
      normals[tangents.length - 1].mult(-1);

    }

    // Get the temp normals with weights
    public void getNormals(int[] nodeZones, boolean twoNodes, float wS, float wE) {
      // The same tangents as the three-argument overload; only the last normal is written in a
      // different but equal form.
      tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
      tangents[0].normalize();
      normals[0] = new PVector(-tangents[0].y, tangents[0].x);
      normals[0].mult(-1);

      for (int i = 1; i < tangents.length - 2; i++) {
        tangents[i] = new PVector(nodesTemp[i + 1].x - nodesTemp[i - 1].x,
        nodesTemp[i + 1].y - nodesTemp[i - 1].y);
        tangents[i].normalize();
        normals[i] = new PVector(-tangents[i].y, tangents[i].x);
        normals[i].mult(-1);
      }

      tangents[tangents.length - 2] = new PVector(nodesTemp[tangents.length - 2].x -
          nodesTemp[tangents.length - 3].x,
          nodesTemp[tangents.length - 2].y - nodesTemp[tangents.length - 3].y);
      tangents[tangents.length - 2].normalize();
      normals[tangents.length - 2] = new PVector(-tangents[tangents.length - 2].y,
      tangents[tangents.length - 2].x);
      normals[tangents.length - 2].mult(-1);


      tangents[tangents.length - 1] = new PVector(tangents[nodeZones[0]].x * wS +
          tangents[nodeZones[1]].x * wE, tangents[nodeZones[0]].y * wS +
          tangents[nodeZones[1]].y * wE);
      tangents[tangents.length - 1].normalize();
      normals[tangents.length - 1] = new PVector(tangents[tangents.length - 1].y,
      -tangents[tangents.length - 1].x);
    }
    // Function to get the normals for every nKnot
    // Get the temp normals
    public void getNormals() {
      // Node-only version for arrays of nodes.length slots: a forward difference at node 0,
      // central differences inside, a backward difference at the last node.
      tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
      tangents[0].normalize();
      normals[0] = new PVector(-tangents[0].y, tangents[0].x);
      normals[0].mult(-1);

      for (int i = 1; i < tangents.length - 1; i++) {
        tangents[i] = new PVector(nodesTemp[i + 1].x - nodesTemp[i - 1].x,
        nodesTemp[i + 1].y - nodesTemp[i - 1].y);
        tangents[i].normalize();
        normals[i] = new PVector(-tangents[i].y, tangents[i].x);
        normals[i].mult(-1);

      }
      tangents[tangents.length - 1] = new PVector(nodesTemp[tangents.length - 1].x -
          nodesTemp[tangents.length - 2].x,
          nodesTemp[tangents.length - 1].y - nodesTemp[tangents.length - 2].y);
      tangents[tangents.length - 1].normalize();
      normals[tangents.length - 1] = new PVector(-tangents[tangents.length - 1].y,
      tangents[tangents.length - 1].x);
      normals[tangents.length - 1].mult(-1);
    }
		/**
		 * Bubble sort ascending by myArray that swaps myPoints, myDisp and myValues in step. Only
		 * strictly smaller values swap, so equal distances keep their order, and passes repeat
		 * until one makes no swap. A small value at the end moves left one slot per pass: the load
		 * at 244 px in slot 10 needs six passes to reach slot 4, after node 3 at 224 px, and one
		 * more pass ends the loop.
		 */
		public void pointsSortDistance(float[] myArray, Vect2[] myPoints, Vect2[] myDisp, PVector[] myValues){
			int i;
			Vect2 coordTemp = new Vect2();
			PVector valTemp = new PVector();
			Vect2 dispTemp = new Vect2(); 
			float placeholder=0;
			boolean flag = true;
			while(flag){
				flag = false;
				// The length comes from myPoints, so the other arrays must be at least as long.
				for(i=0; i<myPoints.length-1; i++){
					if (myArray[i+1]<myArray[i]){
						placeholder=myArray[i];
						myArray[i]=myArray[i+1];
						myArray[i+1] = placeholder;
						// The element moved up is replaced by a new vector holding only its x and
						// y.
						coordTemp = new Vect2(myPoints[i].x,myPoints[i].y);
						myPoints[i] = myPoints[i+1];
						myPoints[i+1] = coordTemp;
						valTemp = new PVector(myValues[i].x,myValues[i].y);
						myValues[i] = myValues[i+1];
						myValues[i+1]=valTemp;
						dispTemp = new Vect2(myDisp[i].x,myDisp[i].y);
						myDisp[i] = myDisp[i+1];
						myDisp[i+1]= dispTemp;
						flag=true;
					 }          
				 }
			}

		}
		/**
		 * PVector version of the same sort, used by drawShear and drawAxial.
		 */
		public void pointsSortDistance(float[] myArray, PVector[] myPoints, PVector[] myDisp, PVector[] myValues){
			int i;
			PVector coordTemp = new PVector();
			PVector valTemp = new PVector();
			PVector dispTemp = new PVector(); 
			float placeholder=0;
			boolean flag = true;
			while(flag){
				flag = false;
				for(i=0; i<myPoints.length-1; i++){
					if (myArray[i+1]<myArray[i]){
						placeholder=myArray[i];
						myArray[i]=myArray[i+1];
						myArray[i+1] = placeholder;
						coordTemp = new PVector(myPoints[i].x,myPoints[i].y);
						myPoints[i] = myPoints[i+1];
						myPoints[i+1] = coordTemp;
						valTemp = new PVector(myValues[i].x,myValues[i].y);
						myValues[i] = myValues[i+1];
						myValues[i+1]=valTemp;
						dispTemp = new PVector(myDisp[i].x,myDisp[i].y);
						myDisp[i] = myDisp[i+1];
						myDisp[i+1]= dispTemp;
						flag=true;
					 }          
				 }
			}

		}
		/**
		 * Two-array version for the loaded shear member, which has no separate offset array.
		 */
		public void pointsSortDistance(float[] myArray, PVector[] myPoints, PVector[] myValues){
			int i;
			PVector valTemp = new PVector();
			PVector dispTemp = new PVector(); 
			float placeholder=0;
			boolean flag = true;
			while(flag){
				flag = false;
				for(i=0; i<myPoints.length-1; i++){
					if (myArray[i+1]<myArray[i]){
						placeholder=myArray[i];
						myArray[i]=myArray[i+1];
						myArray[i+1] = placeholder;
						valTemp = new PVector(myPoints[i].x,myPoints[i].y);
						myPoints[i] = myPoints[i+1];
						myPoints[i+1] = valTemp;
						dispTemp = new PVector(myValues[i].x,myValues[i].y);
						myValues[i] = myValues[i+1];
						myValues[i+1]=dispTemp;
						flag=true;
					 }          
				 }
			}
		}
    }

	/**
	 * Node coordinate table [member][node], rebuilt by getValues with the given pixels-per-unit
	 * scale.
	 */
	class Nodes{
		PVector coordinates[][];
		int nMembers;
		int nMemberNodes;
		float scalingFactor;
		int xOffset;
		int yOffset;
		Nodes(int nMembers, int nMemberNodes){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
		}

		public void getValues(float map)
		{
			
			scalingFactor = map;
			coordinates = new PVector[nMembers][nMemberNodes];
		
			//Member: 	 0 
			//Element nodes coord. [.][.]:									
			//ID nodes A..n:	0 	1 	2 	3 	4 	5 	6 	7 	8 	9 	
			coordinates[0][0] = new PVector(250+(0.0f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			// x = 250 + k * scale on a horizontal line at y 350; with scale 112, node n sits at
			// 250 + 74.67 * n, from 250 to 922.
			coordinates[0][1] = new PVector(250+(0.6666667f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][2] = new PVector(250+(1.333333f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][3] = new PVector(250+(2.0f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][4] = new PVector(250+(2.666667f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][5] = new PVector(250+(3.333333f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][6] = new PVector(250+(4.0f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][7] = new PVector(250+(4.666667f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][8] = new PVector(250+(5.333333f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			coordinates[0][9] = new PVector(250+(6.0f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			
		}
	}
	/**
	 * Displacement table [member][node][load case] of screen-space vectors, refilled by each call.
	 */
	class Displacements{
		PVector[][][] value; // member nbr, node nbr, load case nbr
	    PVector valueReverse[][][];
		int nMembers;
		int nMemberNodes;
		int nNLoadCases;
		float scalingFactor;

		Displacements(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			// The third argument is stored in the enclosing sketch's nLoadCases, which both value
			// methods read to size the load-case dimension.
			sketch_04.this.nLoadCases = nLoadCases;
		}

		/**
		 * x is always 0 and y is -scale times a raw value that is zero or negative, so each node
		 * moves down the screen or stays. The raw table is symmetric in node and load case
		 * ([0][3][5] and [0][5][3] are both -1.916e-06), is 0 at node 0 and for load case 0, and
		 * peaks at node 9, case 9: 2.58e-05, about 11.6 px at scale 4.5e5.
		 */
		public void getValues(float map)
		{
			
			scalingFactor = map;
			value = new PVector[nMembers][nMemberNodes][nLoadCases];

			
			//Member: 	 0 
			//Node: 	 0 
			//Load Case: 	 0 
			value[0][0][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][0][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 2 
			value[0][0][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 3 
			value[0][0][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 4 
			value[0][0][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 5 
			value[0][0][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 6 
			value[0][0][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 7 
			value[0][0][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 8 
			value[0][0][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 9 
			value[0][0][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Node: 	 1 
			//Load Case: 	 0 
			value[0][1][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][1][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.724e-08f);
			//Load Case: 	 2 
			value[0][1][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.03e-08f);
			//Load Case: 	 3 
			value[0][1][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.434e-07f);
			//Load Case: 	 4 
			value[0][1][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.964e-07f);
			//Load Case: 	 5 
			value[0][1][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.495e-07f);
			//Load Case: 	 6 
			value[0][1][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.025e-07f);
			//Load Case: 	 7 
			value[0][1][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.556e-07f);
			//Load Case: 	 8 
			value[0][1][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.087e-07f);
			//Load Case: 	 9 
			value[0][1][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.617e-07f);
			//Node: 	 2 
			//Load Case: 	 0 
			value[0][2][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][2][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.03e-08f);
			//Load Case: 	 2 
			value[0][2][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.867e-07f);
			//Load Case: 	 3 
			value[0][2][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.99e-07f);
			//Load Case: 	 4 
			value[0][2][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-7.112e-07f);
			//Load Case: 	 5 
			value[0][2][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.234e-07f);
			//Load Case: 	 6 
			value[0][2][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.136e-06f);
			//Load Case: 	 7 
			value[0][2][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.348e-06f);
			//Load Case: 	 8 
			value[0][2][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.56e-06f);
			//Load Case: 	 9 
			value[0][2][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.772e-06f);
			//Node: 	 3 
			//Load Case: 	 0 
			value[0][3][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][3][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.434e-07f);
			//Load Case: 	 2 
			value[0][3][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.99e-07f);
			//Load Case: 	 3 
			value[0][3][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.607e-07f);
			//Load Case: 	 4 
			value[0][3][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.438e-06f);
			//Load Case: 	 5 
			value[0][3][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.916e-06f);
			//Load Case: 	 6 
			value[0][3][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.393e-06f);
			//Load Case: 	 7 
			value[0][3][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.871e-06f);
			//Load Case: 	 8 
			value[0][3][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.348e-06f);
			//Load Case: 	 9 
			value[0][3][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.826e-06f);
			//Node: 	 4 
			//Load Case: 	 0 
			value[0][4][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][4][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.964e-07f);
			//Load Case: 	 2 
			value[0][4][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-7.112e-07f);
			//Load Case: 	 3 
			value[0][4][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.438e-06f);
			//Load Case: 	 4 
			value[0][4][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.271e-06f);
			//Load Case: 	 5 
			value[0][4][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.12e-06f);
			//Load Case: 	 6 
			value[0][4][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.969e-06f);
			//Load Case: 	 7 
			value[0][4][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.818e-06f);
			//Load Case: 	 8 
			value[0][4][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-5.667e-06f);
			//Load Case: 	 9 
			value[0][4][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-6.516e-06f);
			//Node: 	 5 
			//Load Case: 	 0 
			value[0][5][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][5][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.495e-07f);
			//Load Case: 	 2 
			value[0][5][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.234e-07f);
			//Load Case: 	 3 
			value[0][5][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.916e-06f);
			//Load Case: 	 4 
			value[0][5][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.12e-06f);
			//Load Case: 	 5 
			value[0][5][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.431e-06f);
			//Load Case: 	 6 
			value[0][5][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-5.757e-06f);
			//Load Case: 	 7 
			value[0][5][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-7.084e-06f);
			//Load Case: 	 8 
			value[0][5][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-8.41e-06f);
			//Load Case: 	 9 
			value[0][5][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.737e-06f);
			//Node: 	 6 
			//Load Case: 	 0 
			value[0][6][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][6][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.025e-07f);
			//Load Case: 	 2 
			value[0][6][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.136e-06f);
			//Load Case: 	 3 
			value[0][6][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.393e-06f);
			//Load Case: 	 4 
			value[0][6][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.969e-06f);
			//Load Case: 	 5 
			value[0][6][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-5.757e-06f);
			//Load Case: 	 6 
			value[0][6][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-7.652e-06f);
			//Load Case: 	 7 
			value[0][6][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.562e-06f);
			//Load Case: 	 8 
			value[0][6][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.147e-05f);
			//Load Case: 	 9 
			value[0][6][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.338e-05f);
			//Node: 	 7 
			//Load Case: 	 0 
			value[0][7][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][7][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.556e-07f);
			//Load Case: 	 2 
			value[0][7][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.348e-06f);
			//Load Case: 	 3 
			value[0][7][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.871e-06f);
			//Load Case: 	 4 
			value[0][7][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.818e-06f);
			//Load Case: 	 5 
			value[0][7][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-7.084e-06f);
			//Load Case: 	 6 
			value[0][7][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.562e-06f);
			//Load Case: 	 7 
			value[0][7][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.215e-05f);
			//Load Case: 	 8 
			value[0][7][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.475e-05f);
			//Load Case: 	 9 
			value[0][7][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.735e-05f);
			//Node: 	 8 
			//Load Case: 	 0 
			value[0][8][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][8][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.087e-07f);
			//Load Case: 	 2 
			value[0][8][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.56e-06f);
			//Load Case: 	 3 
			value[0][8][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.348e-06f);
			//Load Case: 	 4 
			value[0][8][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-5.667e-06f);
			//Load Case: 	 5 
			value[0][8][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-8.41e-06f);
			//Load Case: 	 6 
			value[0][8][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.147e-05f);
			//Load Case: 	 7 
			value[0][8][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.475e-05f);
			//Load Case: 	 8 
			value[0][8][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.813e-05f);
			//Load Case: 	 9 
			value[0][8][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.152e-05f);
			//Node: 	 9 
			//Load Case: 	 0 
			value[0][9][0] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*0.0f);
			//Load Case: 	 1 
			value[0][9][1] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-4.617e-07f);
			//Load Case: 	 2 
			value[0][9][2] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.772e-06f);
			//Load Case: 	 3 
			value[0][9][3] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-3.826e-06f);
			//Load Case: 	 4 
			value[0][9][4] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-6.516e-06f);
			//Load Case: 	 5 
			value[0][9][5] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-9.737e-06f);
			//Load Case: 	 6 
			value[0][9][6] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.338e-05f);
			//Load Case: 	 7 
			value[0][9][7] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-1.735e-05f);
			//Load Case: 	 8 
			value[0][9][8] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.152e-05f);
			//Load Case: 	 9 
			value[0][9][9] = new PVector(1*(float)scalingFactor*0.0f,-1*(float)scalingFactor*-2.58e-05f);
		};

        /**
         * The same magnitudes with y = -scale times a value that is zero or positive, so nodes
         * move up the screen.
         */
        public void getValuesReverse(float scalingFactor) {
            this.scalingFactor = scalingFactor;
            value = new PVector[nMembers][nMemberNodes][nLoadCases];
           float scale = scalingFactor;
            value[0][0][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][0][1] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][0][2] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][0][3] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][0][4] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][0][5] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][0][6] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][0][7] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][0][8] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][0][9] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][1][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][1][1] = new PVector(scale * 0.000e+00f,  -scale * 3.724e-08f);
            value[0][1][2] = new PVector(scale * 0.000e+00f, -scale * 9.030e-08f);
            value[0][1][3] = new PVector(scale * 0.000e+00f, -scale * 1.434e-07f);
            value[0][1][4] = new PVector(scale * 0.000e+00f, -scale * 1.964e-07f);
            value[0][1][5] = new PVector(scale * 0.000e+00f,  -scale * 2.495e-07f);
            value[0][1][6] = new PVector(scale * 0.000e+00f,  -scale * 3.025e-07f);
            value[0][1][7] = new PVector(scale * 0.000e+00f,  -scale * 3.556e-07f);
            value[0][1][8] = new PVector(scale * 0.000e+00f,  -scale * 4.087e-07f);
            value[0][1][9] = new PVector(scale * 0.000e+00f,  -scale * 4.617e-07f);
            value[0][2][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][2][1] = new PVector(scale * 0.000e+00f, -scale * 9.030e-08f);
            value[0][2][2] = new PVector(scale * 0.000e+00f,  -scale * 2.867e-07f);
            value[0][2][3] = new PVector(scale * 0.000e+00f, -scale * 4.990e-07f);
            value[0][2][4] = new PVector(scale * 0.000e+00f, -scale * 7.112e-07f);
            value[0][2][5] = new PVector(scale * 0.000e+00f, -scale * 9.234e-07f);
            value[0][2][6] = new PVector(scale * 0.000e+00f,  -scale * 1.136e-06f);
            value[0][2][7] = new PVector(scale * 0.000e+00f,  -scale * 1.348e-06f);
            value[0][2][8] = new PVector(scale * 0.000e+00f,  -scale * 1.560e-06f);
            value[0][2][9] = new PVector(scale * 0.000e+00f,  -scale * 1.772e-06f);
            value[0][3][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][3][1] = new PVector(scale * 0.000e+00f,  -scale * 1.434e-07f);
            value[0][3][2] = new PVector(scale * 0.000e+00f,  -scale * 4.990e-07f);
            value[0][3][3] = new PVector(scale * 0.000e+00f,  -scale * 9.607e-07f);
            value[0][3][4] = new PVector(scale * 0.000e+00f, -scale * 1.438e-06f);
            value[0][3][5] = new PVector(scale * 0.000e+00f,  -scale * 1.916e-06f);
            value[0][3][6] = new PVector(scale * 0.000e+00f,  -scale * 2.393e-06f);
            value[0][3][7] = new PVector(scale * 0.000e+00f,  -scale * 2.871e-06f);
            value[0][3][8] = new PVector(scale * 0.000e+00f,  -scale * 3.348e-06f);
            value[0][3][9] = new PVector(scale * 0.000e+00f,  -scale * 3.826e-06f);
            value[0][4][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][4][1] = new PVector(scale * 0.000e+00f,  -scale * 1.964e-07f);
            value[0][4][2] = new PVector(scale * 0.000e+00f,  -scale * 7.112e-07f);
            value[0][4][3] = new PVector(scale * 0.000e+00f,  -scale * 1.438e-06f);
            value[0][4][4] = new PVector(scale * 0.000e+00f,  -scale * 2.271e-06f);
            value[0][4][5] = new PVector(scale * 0.000e+00f, -scale * 3.120e-06f);
            value[0][4][6] = new PVector(scale * 0.000e+00f, -scale * 3.969e-06f);
            value[0][4][7] = new PVector(scale * 0.000e+00f, -scale * 4.818e-06f);
            value[0][4][8] = new PVector(scale * 0.000e+00f, -scale * 5.667e-06f);
            value[0][4][9] = new PVector(scale * 0.000e+00f,  -scale * 6.516e-06f);
            value[0][5][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][5][1] = new PVector(scale * 0.000e+00f,  -scale * 2.495e-07f);
            value[0][5][2] = new PVector(scale * 0.000e+00f,  -scale * 9.234e-07f);
            value[0][5][3] = new PVector(scale * 0.000e+00f,  -scale * 1.916e-06f);
            value[0][5][4] = new PVector(scale * 0.000e+00f, -scale * 3.120e-06f);
            value[0][5][5] = new PVector(scale * 0.000e+00f,  -scale * 4.431e-06f);
            value[0][5][6] = new PVector(scale * 0.000e+00f,  -scale * 5.757e-06f);
            value[0][5][7] = new PVector(scale * 0.000e+00f,  -scale * 7.084e-06f);
            value[0][5][8] = new PVector(scale * 0.000e+00f,  -scale * 8.410e-06f);
            value[0][5][9] = new PVector(scale * 0.000e+00f,  -scale * 9.737e-06f);
            value[0][6][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][6][1] = new PVector(scale * 0.000e+00f,  -scale * 3.025e-07f);
            value[0][6][2] = new PVector(scale * 0.000e+00f,  -scale * 1.136e-06f);
            value[0][6][3] = new PVector(scale * 0.000e+00f,  -scale * 2.393e-06f);
            value[0][6][4] = new PVector(scale * 0.000e+00f,  -scale * 3.969e-06f);
            value[0][6][5] = new PVector(scale * 0.000e+00f,  -scale * 5.757e-06f);
            value[0][6][6] = new PVector(scale * 0.000e+00f,  -scale * 7.652e-06f);
            value[0][6][7] = new PVector(scale * 0.000e+00f, -scale * 9.562e-06f);
            value[0][6][8] = new PVector(scale * 0.000e+00f,  -scale * 1.147e-05f);
            value[0][6][9] = new PVector(scale * 0.000e+00f,  -scale * 1.338e-05f);
            value[0][7][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][7][1] = new PVector(scale * 0.000e+00f,  -scale * 3.556e-07f);
            value[0][7][2] = new PVector(scale * 0.000e+00f,  -scale * 1.348e-06f);
            value[0][7][3] = new PVector(scale * 0.000e+00f,  -scale * 2.871e-06f);
            value[0][7][4] = new PVector(scale * 0.000e+00f,  -scale * 4.818e-06f);
            value[0][7][5] = new PVector(scale * 0.000e+00f, -scale * 7.084e-06f);
            value[0][7][6] = new PVector(scale * 0.000e+00f, -scale * 9.562e-06f);
            value[0][7][7] = new PVector(scale * 0.000e+00f, -scale * 1.215e-05f);
            value[0][7][8] = new PVector(scale * 0.000e+00f, -scale * 1.475e-05f);
            value[0][7][9] = new PVector(scale * 0.000e+00f,  -scale * 1.735e-05f);
            value[0][8][0] = new PVector(scale * 0.000e+00f,  -scale * 0.000e+00f);
            value[0][8][1] = new PVector(scale * 0.000e+00f,  -scale * 4.087e-07f);
            value[0][8][2] = new PVector(scale * 0.000e+00f, -scale * 1.560e-06f);
            value[0][8][3] = new PVector(scale * 0.000e+00f,  -scale * 3.348e-06f);
            value[0][8][4] = new PVector(scale * 0.000e+00f, -scale * 5.667e-06f);
            value[0][8][5] = new PVector(scale * 0.000e+00f,  -scale * 8.410e-06f);
            value[0][8][6] = new PVector(scale * 0.000e+00f, -scale * 1.147e-05f);
            value[0][8][7] = new PVector(scale * 0.000e+00f, -scale * 1.475e-05f);
            value[0][8][8] = new PVector(scale * 0.000e+00f,  -scale * 1.813e-05f);
            value[0][8][9] = new PVector(scale * 0.000e+00f, -scale * 2.152e-05f);
            value[0][9][0] = new PVector(scale * 0.000e+00f, -scale * 0.000e+00f);
            value[0][9][1] = new PVector(scale * 0.000e+00f,  -scale * 4.617e-07f);
            value[0][9][2] = new PVector(scale * 0.000e+00f,  -scale * 1.772e-06f);
            value[0][9][3] = new PVector(scale * 0.000e+00f,  -scale * 3.826e-06f);
            value[0][9][4] = new PVector(scale * 0.000e+00f, -scale * 6.516e-06f);
            value[0][9][5] = new PVector(scale * 0.000e+00f, -scale * 9.737e-06f);
            value[0][9][6] = new PVector(scale * 0.000e+00f, -scale * 1.338e-05f);
            value[0][9][7] = new PVector(scale * 0.000e+00f,  -scale * 1.735e-05f);
            value[0][9][8] = new PVector(scale * 0.000e+00f,  -scale * 2.152e-05f);
            value[0][9][9] = new PVector(scale * 0.000e+00f,  -scale * 2.580e-05f);
        }
	}

  /**
   * Support symbol at origin, drawn in the frame of an orientation pair with the same local (a, b)
   * mapping as LoadArrow.
   */
  class supportCondition {
    PVector origin;
    PVector[] orientation = new PVector[2];
    int pinRadius;
    int rand;
    int randExtent;
    float randExtentLines;

    // class constructor
    supportCondition(PVector origin, PVector[] orientation, boolean rotate, float angle, int rand, int randExtent) {
      // origin is stored, not copied; draw passes nodesTemp[0] or the member's start.
      this.origin = origin;
      pinRadius = 5;

      // Placeholder vectors, written in place when rotate is set and replaced by the caller's when
      // it is not.
      this.orientation[0] = new PVector(0,0);
      this.orientation[1] = new PVector(0,0);

      this.rand = rand;
      // With randExtent 0 these become 2 and -1.
      this.randExtent = randExtent+2;
      this.randExtentLines = randExtent-1;
      
      // rotate turns both axis vectors by angle degrees with the 2D rotation matrix; otherwise the
      // caller's vectors are shared.
      if (rotate) {
        this.orientation[0].x = orientation[0].x * cos(PI*angle/180) - orientation[0].y * sin(PI*angle/180);
        this.orientation[0].y = orientation[0].x * sin(PI*angle/180) + orientation[0].y * cos(PI*angle/180);

        this.orientation[1].x = orientation[1].x * cos(PI*angle/180) - orientation[1].y * sin(PI*angle/180);
        this.orientation[1].y = orientation[1].x * sin(PI*angle/180) + orientation[1].y * cos(PI*angle/180);
      }

      else {
        this.orientation[0] = orientation[0];
        this.orientation[1] = orientation[1];
      }
    }
    
    // support type 1: encastre
    public void encastre(int basicSize) {
      
      // For the pair ((1, 0), (0, -1)) a local (a, b) lands at (origin.x + a, origin.y - b), so C1
      // and C2 are 50 px above and below the origin and the curve is a 100 px vertical wall.
      strokeWeight(5);
      
      PVector C1 = new PVector(this.origin.x + this.orientation[0].x * (0) + this.orientation[0].y * (basicSize),
          this.origin.y + this.orientation[1].x * (0) + this.orientation[1].y * (basicSize));

      PVector C2 = new PVector(this.origin.x + this.orientation[0].x * (0) + this.orientation[0].y * (-basicSize),
          this.origin.y + this.orientation[1].x * (0) + this.orientation[1].y * (-basicSize));
      
      beginShape();      
      curveVertex(C1.x,C1.y);
      curveVertex(C1.x,C1.y);
      curveVertex(this.origin.x,this.origin.y);
      curveVertex(C2.x,C2.y);
      curveVertex(C2.x,C2.y);
      endShape();
     
      // The first hatch line runs from A, 80 px up and 25 px left of the origin, to B, 51 px up
      // and 3 px left.
      PVector A = new PVector(C1.x + this.orientation[0].x * (-25) + this.orientation[0].y * (30),
          C1.y + this.orientation[1].x * (-25) + this.orientation[1].y * (30));
          
      PVector B = new PVector(C1.x + this.orientation[0].x * (-3) + this.orientation[0].y * (1),
          C1.y + this.orientation[1].x * (-3) + this.orientation[1].y * (1));
      
      strokeWeight(2);
      
      // first line
      line(A.x + random(-randExtentLines,randExtentLines), A.y + random(-randExtentLines,randExtentLines), B.x, B.y);
      
      // save transformation matrix
      pushMatrix();

        // basicSize * 2 / 20 is integer division, so 100 / 20 gives 5 copies. Each is shifted a
        // further 20 px along local -y, down the screen for this beam, because translate
        // accumulates inside pushMatrix; the six lines end 51, 31 and 11 px above and 9, 29 and 49
        // px below the origin.
        int nC = 0;
        // fixed line copying
        while (nC < basicSize * 2 / 20) {
          translate(this.orientation[0].x * (0) + this.orientation[0].y * (-20),
              this.orientation[1].x * (0) + this.orientation[1].y * (-20));
          line(A.x + random(-randExtentLines,randExtentLines), A.y + random(-randExtentLines,randExtentLines), B.x, B.y);
          nC = nC + 1;
        }
      
      // reset matrix
      popMatrix();
         
    }
    
    // support type 2: pin support
    public void pinSupport(int basicSize) {  
      // Pin on rollers: a base line basicSize behind the origin along local -x, hatching as in
      // encastre, a 10 px pin circle, a rod triangle and three 15 px rollers.
      noFill();
      
      strokeWeight(5);
      
      int circRadius = 15;
      int baseOffset = 7;
      
      PVector C1 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (-basicSize),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (-basicSize));
      
      PVector C2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (0),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (0));
          
      PVector C3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (basicSize),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (basicSize));      
      
      beginShape();
      
      curveVertex(C3.x,C3.y);
      curveVertex(C3.x,C3.y);
      curveVertex(C2.x,C2.y);
      curveVertex(C1.x,C1.y);
      curveVertex(C1.x,C1.y);
      
      endShape();
     
      strokeWeight(2);    
     
      PVector A = new PVector(C3.x + this.orientation[0].x * (-25) + this.orientation[0].y * (30),
          C3.y + this.orientation[1].x * (-25) + this.orientation[1].y * (30));
          
      PVector B = new PVector(C3.x + this.orientation[0].x * (-3) + this.orientation[0].y * (1),
          C3.y + this.orientation[1].x * (-3) + this.orientation[1].y * (1));    

      // first line
      line(A.x + random(-this.randExtentLines,this.randExtentLines), A.y + random(-this.randExtentLines,this.randExtentLines), B.x, B.y);
      
      // save transformation matrix
      pushMatrix();
      
      int nC = 0;
      // fixed line copying
      while (nC < basicSize * 2 / 20) {
        translate(this.orientation[0].x * (0) + this.orientation[0].y * (-20),
            this.orientation[1].x * (0) + this.orientation[1].y * (-20));
        line(A.x + random(-this.randExtentLines,this.randExtentLines), A.y + random(-this.randExtentLines,this.randExtentLines), B.x, B.y);
        nC = nC + 1;
      }
      
      // reset matrix
      popMatrix();
      
      PVector pinCenter = new PVector(this.origin.x + this.orientation[0].x * (-pinRadius) + this.orientation[0].y * (0),
          this.origin.y + this.orientation[1].x * (-pinRadius) + this.orientation[1].y * (0));
      
      // pin base
      ellipse(pinCenter.x, pinCenter.y, 10, 10);
     
        PVector rod1 = new PVector(this.origin.x + this.orientation[0].x * (-2 * pinRadius) + this.orientation[0].y * (0),
            this.origin.y + this.orientation[1].x * (-2 * pinRadius) + this.orientation[1].y * (0));
            
        PVector rod2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize+circRadius) + this.orientation[0].y * (-basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize+circRadius) + this.orientation[1].y * (-basicSize / 2));
        
        PVector rod3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize+circRadius) + this.orientation[0].y * (basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize+circRadius) + this.orientation[1].y * (basicSize / 2));
     
        // render rods
        line(rod1.x, rod1.y, rod3.x, rod3.y);
        line(rod1.x, rod1.y, rod2.x, rod2.y);
        line(rod3.x, rod3.y, rod2.x, rod2.y);
       
        // circRadius / 2 and basicSize / 2 are integer divisions: with basicSize 50 the rollers
        // sit at local x -43 and local y -18, 0 and 18.
        PVector ov1 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (-basicSize / 2 + baseOffset),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (-basicSize / 2 + baseOffset));
            
        PVector ov2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (0),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (0));  
         
        PVector ov3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (basicSize / 2 - baseOffset),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (basicSize / 2 - baseOffset));
             
        // rollers
        ellipse(ov1.x, ov1.y, circRadius, circRadius);
        ellipse(ov2.x, ov2.y, circRadius, circRadius);
        ellipse(ov3.x, ov3.y, circRadius, circRadius);
    }
    
    // support type 3: pin
    public void pin(int basicSize) {
      // Pin without rollers: the same base, hatching and pin circle, with two rods from the pin to
      // local y ±basicSize / 2 on the base.
      noFill();
     
      strokeWeight(5);
      
      PVector C1 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (-basicSize),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (-basicSize));
      
      PVector C2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (0),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (0));
          
      PVector C3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (basicSize),
          this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (basicSize));      
      
      beginShape();
      
      curveVertex(C3.x,C3.y);
      curveVertex(C3.x,C3.y);
      curveVertex(C2.x,C2.y);
      curveVertex(C1.x,C1.y);
      curveVertex(C1.x,C1.y);
      
      endShape();
     
      strokeWeight(2);    
     
      PVector A = new PVector(C3.x + this.orientation[0].x * (-25) + this.orientation[0].y * (30),
          C3.y + this.orientation[1].x * (-25) + this.orientation[1].y * (30));
          
      PVector B = new PVector(C3.x + this.orientation[0].x * (-3) + this.orientation[0].y * (1),
          C3.y + this.orientation[1].x * (-3) + this.orientation[1].y * (1));    

      // first line
      line(A.x + random(-this.randExtentLines,this.randExtentLines), A.y + random(-this.randExtentLines,this.randExtentLines), B.x, B.y);
      
      // save transformation matrix
      pushMatrix();
      
      int nC = 0;
      // fixed line copying
      while (nC < basicSize * 2 / 20) {
        translate(this.orientation[0].x * (0) + this.orientation[0].y * (-20),
            this.orientation[1].x * (0) + this.orientation[1].y * (-20));
        line(A.x + random(-this.randExtentLines,this.randExtentLines), A.y + random(-this.randExtentLines,this.randExtentLines), B.x, B.y);
        nC = nC + 1;
      }
      
      // reset matrix
      popMatrix();
      
      PVector pinCenter = new PVector(this.origin.x + this.orientation[0].x * (-pinRadius) + this.orientation[0].y * (0),
          this.origin.y + this.orientation[1].x * (-pinRadius) + this.orientation[1].y * (0));
      
      // pin base
      ellipse(pinCenter.x, pinCenter.y, 10, 10);
      
      // rod 1.
      PVector rod1 = new PVector(this.origin.x + this.orientation[0].x * (-2 * pinRadius ) + this.orientation[0].y * (0),
        this.origin.y + this.orientation[1].x * (-2 * pinRadius) + this.orientation[1].y * (0));
      
      PVector rod2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (-basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (-basicSize / 2));
      
      PVector rod3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (basicSize / 2));

      line(rod1.x, rod1.y, rod3.x, rod3.y);
      line(rod1.x, rod1.y, rod2.x, rod2.y);
    }
    
    /**
     * Filled purple circle, 10 px across, at the origin.
     */
    public void hinge() {
      strokeWeight(2);
      fill(139,0,139);
      ellipse(this.origin.x, this.origin.y, 10, 10);  
    }
  }
  
  /**
   * Reactions per support and load case: value holds the force vector and momentValue the moment;
   * each call reallocates its own array.
   */
  class supportReactions {
    PVector[][] value;
    float[][] momentValue;
    int nLoadCases;
    int nSupports;
    float scalingFactor;
    
    // class constructor
    supportReactions(int nSupports, int nLoadCases) {
      this.nLoadCases = nLoadCases;
      this.nSupports = nSupports;
    }
    
    public void getValues(float scalingFactor) {
      this.scalingFactor = scalingFactor;
        
      value = new PVector [nSupports][nLoadCases];
      // Every load case gives (0, -scale), a vertical value only.
      value[0][0] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][1] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][2] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][3] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][4] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][5] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][6] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][7] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][8] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);
      value[0][9] = new PVector(scalingFactor*0, scalingFactor*(-1)*1);  
    }
    
    public void getValuesReverse(float scalingFactor) {
      this.scalingFactor = scalingFactor;
        
      value = new PVector [nSupports][nLoadCases];
      // The reverse table gives (0, +scale) for every case.
      value[0][0] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][1] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][2] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][3] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][4] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][5] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][6] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][7] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][8] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));
      value[0][9] = new PVector(scalingFactor*0, scalingFactor*(-1)*(-1));   
    }
    
    public void getMomentValues(float scalingFactor) {
      this.scalingFactor = scalingFactor;
      
      momentValue = new float [nSupports][nLoadCases];
      // The moment for load case k is scale times about 0.6667 * k, from 0 at case 0 to 6 at case
      // 9; the Reverse version negates it.
      momentValue[0][0] = scalingFactor*0; 
      momentValue[0][1] = scalingFactor*0.6667f;
      momentValue[0][2] = scalingFactor*1.333f;
      momentValue[0][3] = scalingFactor*2.000f; 
      momentValue[0][4] = scalingFactor*2.667f; 
      momentValue[0][5] = scalingFactor*3.333f; 
      momentValue[0][6] = scalingFactor*4.000f; 
      momentValue[0][7] = scalingFactor*4.667f;
      momentValue[0][8] = scalingFactor*5.333f;
      momentValue[0][9] = scalingFactor*6.000f;      
    }
    
    public void getMomentValuesReverse(float scalingFactor) {
      this.scalingFactor = scalingFactor;
      
      momentValue = new float [nSupports][nLoadCases];
      momentValue[0][0] = scalingFactor*0; 
      momentValue[0][1] = scalingFactor*-0.6667f;
      momentValue[0][2] = scalingFactor*-1.333f;
      momentValue[0][3] = scalingFactor*-2.000f; 
      momentValue[0][4] = scalingFactor*-2.667f; 
      momentValue[0][5] = scalingFactor*-3.333f; 
      momentValue[0][6] = scalingFactor*-4.000f; 
      momentValue[0][7] = scalingFactor*-4.667f;
      momentValue[0][8] = scalingFactor*-5.333f;
      momentValue[0][9] = scalingFactor*-6.000f;      
    }
  }

  public static void main(String[] args) {
    // Launches the sketch by class name in Processing's present mode, with the given background
    // and stop-button colours.
    PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "sketch_04" });
  }
}
