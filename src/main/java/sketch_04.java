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
	
	class Axial {
		float[][][] value;
		int nMembers, nMemberNodes, nLoadCases;
		
		float scalingFactor;
		
		Axial(int nMembers, int nMemberNodes, int nLoadCases){
		this.nMembers = nMembers;
		this.nMemberNodes = nMemberNodes;	
		this.nLoadCases = nLoadCases;}
		
		/**
		 * Both methods only store the factor and allocate a zero-filled array, replacing any
		 * earlier values.
		 */
		public void getValues(float scalingFactor){
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];
		}
		public void getValuesReverse(float scalingFactor){
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];
		}
	}	
	
	int nMember, nMembers = 1, nMembNodes = 10, nSupports = 1, seed=5, scketchiness=0;
	float magDefault = 40, magnitudeMax = 100;    
	/**
	 * With one member of 10 nodes this gives 10 load cases and 8 nodes. These fields must stay
	 * declared before the arrays below, which are sized from them.
	 */
	int nLoadCases = nMembers * nMembNodes, nNodes = nMembers * nMembNodes - 2;
	
	Member member[] = new Member[nMembers];
	Nodes nodes = new Nodes(nMembers, nMembNodes);
	Displacements nodesDisplacements = new Displacements(nMembers, nMembNodes, nLoadCases);
	BendingMoments elementsBendingMoments = new BendingMoments(nMembers, nMembNodes, nLoadCases);
	Shear elementsShear = new Shear(nMembers, nMembNodes, nLoadCases);
	Axial elementsAxial = new Axial(nMembers, nMembNodes, nLoadCases);

	LoadArrow load = new LoadArrow();
	LoadArrow reaction = new LoadArrow();
	LoadArrow momentReaction = new LoadArrow();
	PVector loadPosition = new PVector();
	
	Vect2 mouse = new Vect2(); 
	Vect2 linePoint0 = new Vect2(); 
	Vect2 linePoint1 = new Vect2();
	Vect2 linePoint0D = new Vect2(); 
	Vect2 linePoint1D = new Vect2();
	Vect2 cP = new Vect2(); //closest point on beam element
	Vect2 cPProj = new Vect2();
	Vect2 cPD = new Vect2(); //closest point on deformation element
	PVector[] projAxis = new PVector[2];
	
	float  distanceToMember,  scalingFactor, scalingFactorBM, scalingFactorDF, scalingFactorShear, sfBM = 1, mindis0, mindis1;
	int[] closestPoints = new int[2];
	float  d0, d1, d, dist0, dist1;
	int[] loadCase = new int[2];
	boolean  mouseClose, mouseCloseReverse, isInside, isInsideReverse, loadArrowIsInside, loadArrowIsInsideReverse, dragged;

	supportCondition supports[] = new supportCondition[nSupports];
	supportReactions suppReactions = new supportReactions(nSupports, nLoadCases);
	
	/**
	 * Screen y grows downward, so the global y axis points to -1.
	 */
	PVector  x = new PVector(1, 0, 0), y = new PVector(0, -1, 0); //global axis
	PVector  xy[] = new PVector[2], yx[] = new PVector[2];

	ControlP5 controlP5, controlP5_2;
	int dy = 25;
	PVector firstTogglePosition = new PVector(1000, 120);
	Toggle t1, t2, t3, t4, t5, t6;
	Textlabel txt1, txt2, txt3, txt4; 
	int toggle;
	PFont myFont1, myFont2;
	ControlFont font1, font2;
	int textColor = color(50);
	int backgroundButton = color(230);
	
	PImage sketch_04_2,  backGround;

	boolean fadeImage, showImage;
	float  fade, fade2, fade3, fade4;
	boolean isDeformedShapeShown = false;

	public void setup() {
		size(1200, 765);   //SIZE[WIDTH] = 1200  SIZE[HEIGHT] = 765

		sketch_04_2 = loadImage("sketch_04.jpg");
		backGround = loadImage("background.jpg");
		background(backGround);
		imageMode(CENTER);
		
		showImage = true;
		fade = 255;	fade2 = 0;  fade3 = 230;  fade4 = 255;
		stroke(0);
		 fill(0);
		myFont1 = createFont("Arial Bold", 15, true);
		myFont2 = createFont("Arial", 11, true);
		font1 = new ControlFont(myFont1, 15);
		font2 = new ControlFont(myFont2, 11);

		// xy and yx hold the same two axes in swapped order.
		xy[0]=x; xy[1]=y; yx[0]=y; yx[1]=x;

		// The fonts must be created before the panels use them.
		getInterface();
		
		//Start and Stop coordinates of bar system
		nodes.getValues(112f);
		// random(seed) gives a float in [0, 5), so the integer is 0 to 4.
		for (int i = 0; i < nMembers; i++) member[i] = new Member(nodes.coordinates[i],  PApplet.parseInt(random(seed)), scketchiness);
		
		// The support is taken from member[0], so the members must be built first.
		supports[0] = new supportCondition(member[0].start, member[0].orientation, false, 0, 0, scketchiness); 
	}

	public void getInterface() {
		smooth(); 	// Button Interface

		
		//Create control panels and buttons
		controlP5 = new ControlP5(this);
		controlP5.setControlFont(font1);

	
		t4 = controlP5.addToggle(" draw model", firstTogglePosition.x, firstTogglePosition.y-dy, 20, 20); 
		t4.setColorLabel(textColor); t4.setColorBackground(backgroundButton); 
		int color = color(50, 50, 50); t4.setColorActive(color); 
		
		t6 = controlP5.addToggle(" deformed shape", firstTogglePosition.x, firstTogglePosition.y, 20, 20); 
		t6.setColorLabel(textColor); t6.setColorBackground(backgroundButton); 
		int color1 = color(100, 100, 100); t6.setColorActive(color1); 
		
		// Moment, shear and reactions start hidden.
		t1 = controlP5.addToggle(" moment", firstTogglePosition.x, firstTogglePosition.y + 1*dy, 20, 20); t1.setVisible(false);
		int color2 = color(255, 0, 0); t1.setColorLabel(textColor); t1.setColorBackground(230); t1.setColorActive(color2);

		t2 = controlP5.addToggle(" shear", firstTogglePosition.x, firstTogglePosition.y + 2*dy, 20, 20); t2.setVisible(false);
		int color3 = color(0, 255, 0); t2.setColorLabel(textColor); t2.setColorBackground(backgroundButton); t2.setColorActive(color3);

		t5 = controlP5.addToggle(" axial", firstTogglePosition.x, firstTogglePosition.y + 3*dy, 20, 20); 
		int color4 = color(255, 255, 0); t5.setColorLabel(textColor); t5.setColorBackground(backgroundButton); t5.setColorActive(color4);
		
		t3 = controlP5.addToggle(" reactions", firstTogglePosition.x, firstTogglePosition.y + 4*dy, 20, 20); t3.setVisible(false);
		int color5 = color(139, 0, 139); t3.setColorLabel(textColor); t3.setColorBackground(backgroundButton); t3.setColorActive(color5);

		//Style caption labels
		addcaptionLabel(t1); addcaptionLabel(t2); addcaptionLabel(t3); addcaptionLabel(t4); addcaptionLabel(t5); addcaptionLabel(t6);
		
		txt4 = controlP5.addTextlabel("label" , "CANTILEVER BEAM", 165, 670 );
		txt4.setColorValue(textColor);
		
		// A second ControlP5 lets the help labels use the smaller font.
		controlP5_2 = new ControlP5(this);
		controlP5_2.setControlFont(font2);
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
	
	public void addcaptionLabel(Toggle toggle){
		toggle.captionLabel().toUpperCase(true);
		toggle.captionLabel().setColorBackground(color(255));
		toggle.captionLabel().style().movePadding(2,5,0,0);
		toggle.captionLabel().style().moveMargin(-23,0,0,20);
		toggle.captionLabel().style().backgroundWidth = 76;
		toggle.captionLabel().style().backgroundHeight = 13;   
	}

	public void mousePressed() {
		// Interaction only runs while the draw model toggle is on.
		if (PApplet.parseInt(t4.value()) == 1) {
			
			// Restarts drawing after the 'i' key has stopped it.
			loop();
	
			Vect2 vect = new Vect2(mouseX, mouseY);
			for (int i = 0; i < nMembers; i++) {
				isInside = Space2.insidePolygon(vect, member[i].regionVertices); // is mouse inside the member's region
				isInsideReverse = Space2.insidePolygon(vect, member[i].regionVerticesReverse); // is mouse inside the member's reverse region
	
				// Both flags may be set, and a later member overrides nMember.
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
	
	public void mouseDragged() {
		if (PApplet.parseInt(t4.value()) == 1) {
			// The start value is larger than any distance inside the 1200 by 765 window.
			mindis0 = 1000000; closestPoints[0]=0;
			closestPoints[1]=0;
			
			dragged = true;
			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x, member[nMember].nodes[i].y, mouseX, mouseY);
				if (dist < mindis0) {
					mindis0 = dist;
					closestPoints[0] = i;
					// A load case index is the member offset plus the node index, so member 0 node
					// 3 gives 3.
					loadCase[0]=nMember*nMembNodes + closestPoints[0];
				}
			}
			mindis1 = 1000000;
			for (int i = 0; i < member[nMember].nodes.length; i++) {
				float dist = dist(member[nMember].nodes[i].x, member[nMember].nodes[i].y, mouseX, mouseY);
				// The second node has to be strictly farther than the closest one, so a node tied
				// with it is never picked and closestPoints[1] stays 0 if none qualifies.
				if (dist < mindis1 && dist > mindis0) {
					mindis1 = dist;
					closestPoints[1] = i;
					loadCase[1]=nMember*nMembNodes + closestPoints[1];
				}
			}
			
			mouse.x=mouseX; mouse.y=mouseY;
			linePoint0.x=member[nMember].nodes[closestPoints[0]].x; linePoint0.y=member[nMember].nodes[closestPoints[0]].y;
			linePoint1.x=member[nMember].nodes[closestPoints[1]].x; linePoint1.y=member[nMember].nodes[closestPoints[1]].y;
			cP = Space2.closestPointOnLine(mouse, linePoint0, linePoint1);
			
			d0 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[0]].x, member[nMember].nodes[closestPoints[0]].y);
			d1 = dist(cP.x, cP.y, member[nMember].nodes[closestPoints[1]].x, member[nMember].nodes[closestPoints[1]].y);	
			d=d0+d1;
			// Each node's weight is the share of the segment on the other side of it, so the
			// nearer node weighs more: d0=3 and d1=7 give dist0=0.7 and dist1=0.3.
			dist1=d0/d; dist0=d1/d;
			
			linePoint0D.x=member[nMember].nodesTemp[0].x;  
			linePoint0D.y=member[nMember].nodesTemp[0].y;
			linePoint1D.x=member[nMember].nodesTemp[nMembNodes-1].x; 
			linePoint1D.y=member[nMember].nodesTemp[nMembNodes-1].y;
			
			if (loadPosition != null){
			// The load direction is projected 300 px from the closest point on the undeformed beam
			// onto the deformed chord running from the first to the last temporary node.
			projAxis[0] = new PVector(loadPosition.x-cP.x, loadPosition.y-cP.y);
			projAxis[0].normalize();
			cPProj.x=cP.x + 300*projAxis[0].x;
			cPProj.y=cP.y + 300*projAxis[0].y;
			cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
			// When that intersection gives null, the projection is taken along the member's
			// orientation instead.
			if (cPD == null){ 
				// The zero terms leave only the orientation's y components, which give a 100 px
				// direction.
				cPProj.x=cP.x + 0*member[nMember].orientation[0].x + 100*member[nMember].orientation[0].y;
				cPProj.y=cP.y + 0*member[nMember].orientation[1].x + 100*member[nMember].orientation[1].y;
				cPD = Space2.lineIntersection(cP, cPProj, linePoint0D, linePoint1D);
			}
	
			if (mouseClose == true) {
				loadArrowIsInside = Space2.insidePolygon(mouse, member[nMember].regionVertices2); // is mouse inside the
			// region
			distanceToMember = member[nMember].getpointToLineDistance();
						
			if(distanceToMember>0){
				// Only a positive distance scales the factors; at distance 1 the power term is
				// (1*40*9000000)^0.68, about 660000, so scalingFactor is about 660000,
				// scalingFactorDF about 94300, scalingFactorBM about 14 and scalingFactorShear
				// about 54.
				scalingFactorDF = (1 + pow(distanceToMember*magDefault*9000000, 0.68f))/7;
				scalingFactor = 1 + pow(distanceToMember*magDefault*9000000, 0.68f);
				scalingFactorBM = (40f + 1*pow(10*scalingFactor/2000000, 0.6f))/3;
				scalingFactorShear = (50f + 1*pow(30*scalingFactor/2000000, 0.6f))*1f;
			}else{scalingFactorDF=1; scalingFactor=1; scalingFactorBM = 1; scalingFactorShear = 1;}
			}
			if (mouseCloseReverse == true) {
				loadArrowIsInsideReverse = Space2.insidePolygon(mouse, member[nMember].regionVertices2Reverse); // is mouse inside the
				// region
				distanceToMember = member[nMember].getpointToLineDistance();
			// The reverse side works with negative distances, so the magnitude is taken before the
			// power.
			if(distanceToMember<0){
				scalingFactorDF = 1 + pow(abs(distanceToMember)*magDefault*9000000, 0.68f)/7;
				scalingFactor = 1 + pow(abs(distanceToMember)*magDefault*9000000, 0.68f);
				scalingFactorBM = (40f + 1*pow(10*scalingFactor/2000000, 0.6f))/3;
				scalingFactorShear = (50f + 1*pow(30*scalingFactor/2000000, 0.6f))*1f;
				}else{scalingFactorDF=1; scalingFactor=1; scalingFactorBM=1; scalingFactorShear=1;}
			}

		}
	}

	public void mouseReleased() {
		// Repainting the background clears the last frame, and the resets let the next drag start
		// from unit scale factors.
		background(backGround);  //Background image
		isInside = false; isInsideReverse = false; loadArrowIsInside = false; loadArrowIsInsideReverse = false;
		
		mouseClose = false;	mouseCloseReverse = false;
		scalingFactorDF = 1; scalingFactor = 1; scalingFactorBM = 1; scalingFactorShear = 1;
		dragged = false;
		noFill();
	}
	public void keyPressed() {

		if(key == 'i'){
			// Stops drawing so the saved frame stays fixed. Processing adds .tif when the name has
			// no extension.
			noLoop();
			save("sketch_model_04");
		}
	}
}
