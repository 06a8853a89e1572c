import controlP5.Textlabel;
import controlP5.Toggle;

import processing.core.PApplet;
import processing.core.PImage;
import processing.core.PVector;

public class sketch_04 extends PApplet {
	int nMember;									// Member loaded by user
	int nMembers = 1;								// Number of members
	int nMembNodes = 10;							// Number of member nodes
	int scketchiness = 0;							// Sketchiness passed to the supports
	/**
	 * Field initializers run in textual order, so nMembers and nMembNodes must stay declared above
	 * this line. With 1 member and 10 nodes this gives 10 load cases.
	 */
	int nLoadCases = nMembers * nMembNodes;			// Number of load cases
	/**
	 * The array length is fixed when the sketch is constructed, so changing nMembers later does
	 * not resize it.
	 */
	Member member[] = new Member[nMembers];
	Displacements nodesDisplacements = new Displacements( nMembers, nMembNodes, nLoadCases );
	BendingMoments elementsBendingMoments = new BendingMoments( nMembers, nMembNodes, nLoadCases );	// bending moments object
	Shear elementsShear = new Shear( nMembers, nMembNodes, nLoadCases );								// shear object
	LoadArrow load = new LoadArrow();				// the loading arrow
	LoadArrow reaction = new LoadArrow();			// reaction arrow
	LoadArrow momentReaction = new LoadArrow();		// reaction moment arc
	PVector loadPosition = new PVector();			// load position vector
	float scalingFactor;							// to scale the loading arrow
	float scalingFactorBM;							// to scale the Bending moments diagram
	float scalingFactorDF;							// to scale deformed shape
	float scalingFactorShear;						// to scale the Shear diagram
	float sfBM = 1;									// extra Bending moments scaling when the deformed shape is shown
	int closestPoints[] = new int[2];				// store the 2 closest member's sampled points to the mouse
	float dist0, dist1;								// distances of the 2 points from the mouse
	int loadCase[] = new int [2];					// the two load cases around the load position
	boolean mouseClose, mouseCloseReverse;			// is mouse close to the load?
	boolean loadArrowIsInside, loadArrowIsInsideReverse;	// is the load inside or outside the member.
	boolean dragged;								// load drag
	supportCondition supports[] = new supportCondition[nSupports];
	supportReactions suppReactions = new supportReactions( nSupports, nLoadCases );
	PVector [] xy = new PVector [2];					// reaction vector
	PVector [] yx = new PVector [2];					// reaction vector
	Toggle t1, t2, t3, t4, t5, t6;
	Textlabel txt1, txt2, txt3;
	int textColor = color(50);
	PImage sketch_04_2;
	PImage backGround;
	float fade, fade2, fade3, fade4;
	boolean isDeformedShapeShown  = false;
	
	public void draw() {
		noFill();
		strokeWeight(5);

		// t4 switches the mode: 0 shows the render, 1 shows the model. Its float value is
		// truncated to an int before comparing.
		if ( PApplet.parseInt(t4.value()) == 0 ){
			background( backGround );
			
			// Result toggles are hidden and reset to 0, so every return to model mode starts with
			// all diagrams off.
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
			
			image( sketch_04_2, width/2 - 35, height/2 - 15 );
			
			// tint only affects images drawn after it, so the image above uses the tint set in the
			// previous frame.
			tint( 255, 255, 255, fade );  												// opacity follows the fade
			fade4 = 255;
			// fade rises 10 per frame and stops at 260 after 26 frames. That overshoot past 255 is
			// what lets the next block start.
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
			// This only runs once the fade-in has finished. fade2 then drops 5 per frame, from 255
			// to 50 in 41 frames.
			if ( fade > 255 & fade2 > 50) { 
				t4.captionLabel().set(" draw model");
				textColor = color( fade2 );
				t4.setColorLabel( textColor );
				fade3 -= 0.9;
				t4.setColorBackground( color( fade3 ) );
				fade2 = fade2 - 5;
			}
		}
		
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
			
			// These are reset so the caption fade replays on the next switch to render mode.
			fade2 = 255;
			fade3 = 230;
			t4.captionLabel().set(" show render");
			stroke(fade4);
			// The stroke darkens 2 per frame and settles at 49 (255, 253, ..., 51, 49).
			if ( fade4 > 50 ){
				fade4 -= 2;
			}
				
			// fade falls 5 per frame from 260. Labels are recoloured only while fade stays above
			// 50, so they settle near gray 55.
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
			
			for (int i = 0; i< member.length; i++){
					smooth();															// smooth stroke
					member[i].create();													// reGenerate the model every frame
			}
			
			// Without a drag, only the undeformed model and its support are drawn.
			if ( dragged ){																// results are only drawn while the load is dragged
				if (mouseClose){
					nodesDisplacements.getValues( scalingFactorDF );
					// Both sampled-point indices must be valid node indices before any node values
					// are read.
					if( closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes ){

						if ( PApplet.parseInt( t6.value() ) == 1){
							isDeformedShapeShown = true;
							// This clears the undeformed model drawn by create() above, so only
							// the deformed shape remains.
							background( backGround );
							for (int i = 0; i< member.length; i++){
								smooth();														// smooth stroke
								member[i].update( nodesDisplacements.value[i], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadArrowIsInside ); 
							}
															
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown );
							noSmooth();													// no smooth
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientation );
						}
						else{
							isDeformedShapeShown = false;
							member[nMember].getLoadPosition( nodesDisplacements.value[nMember], closestPoints, nMember, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside, isDeformedShapeShown );
							noSmooth();													// no smooth
							load.updateLoad( scalingFactor, loadPosition, member[nMember].orientation );
						}	
					
						if ( PApplet.parseInt(t1.value()) == 1 ){						// BENDING MOMENTS
							noSmooth();
							if ( PApplet.parseInt( t6.value() ) == 0 ){
								elementsBendingMoments.getValues( scalingFactorBM );
								for (int i = 0; i< member.length; i++){
									
									member[i].drawBendingMoment( elementsBendingMoments.value[i], closestPoints, nMember, i, dist0, dist1, loadCase, nMembers, loadPosition, loadArrowIsInside );
								}
							}
							else{
								// When the deformed shape is shown, the moment scale is enlarged
								// by sfBM (1 by default).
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
						
						if (PApplet.parseInt(t3.value()) == 1){ 							// SUPPORTS LOADS AND REACTIONS
							// Reactions are read with a scale of 1. The arrow size comes from
							// scalingFactor instead.
							suppReactions.getValues( 1 );
							suppReactions.getMomentValues( 1 );
							for (int i = 0; i< supports.length; i++){
								noSmooth();
								// Each support gets the values of both load cases around the load,
								// together with their distances.
								reaction.updateReaction( scalingFactor, supports[i].origin, xy, suppReactions.value[i][loadCase[0]].y, suppReactions.value[i][loadCase[1]].y, dist0, dist1, loadArrowIsInside );
								reaction.updateReaction( scalingFactor, supports[i].origin, yx, suppReactions.value[i][loadCase[0]].x, suppReactions.value[i][loadCase[1]].x, dist0, dist1, loadArrowIsInside );
								momentReaction.updateMomentReaction( scalingFactor, supports[i].origin, supports[i].orientation, suppReactions.momentValue[i][loadCase[0]], suppReactions.momentValue[i][loadCase[1]], dist0, dist1, loadArrowIsInside );							
							}
						}							
					}
				}
				// This block is not exclusive with the one above. If both flags are set, both
				// blocks run and the reverse results are drawn over.
				if (mouseCloseReverse){
					if( closestPoints[0] < nMembNodes && closestPoints[1] < nMembNodes ){
						// Unlike the forward block, the values here are read only after the index
						// check.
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
							// The reverse load arrow uses the member's reverse orientation.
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
				stroke(50);
				// The support is rebuilt every frame at the first stored node, so it follows the
				// model while dragging. It is drawn last so it sits on top.
				supports[0] = new supportCondition( member[0].nodesTemp[0], member[0].orientation, false, 0, 0, scketchiness );
				smooth();						// smooth stroke
				supports[0].encastre(50);
			}
			else{
				// When not dragging, the support is placed at the member's start point.
				supports[0] = new supportCondition( member[0].start, member[0].orientation, false, 0, 0, scketchiness );			// for zero values
				smooth();						// smooth stroke
				supports[0].encastre(50);
			}		
		}
	}
	
	/**
	 * Holds one value per member, node and load case, indexed [member][node][loadCase].
	 */
	class Axial{
		/**
		 * This stays null until getValues or getValuesReverse is first called.
		 */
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
			// The new array is zero-filled and earlier values are dropped. For 1 member, 10 nodes
			// and 10 load cases that is 100 floats.
			value = new float[nMembers][nMemberNodes][nLoadCases];	// reallocated on every call
		}
		
		public void getValuesReverse( float scalingFactor ){
			this.scalingFactor = scalingFactor;
			value = new float[nMembers][nMemberNodes][nLoadCases];	// reallocated on every call
		}

	}
}
