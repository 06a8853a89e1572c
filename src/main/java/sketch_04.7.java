import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PVector;

/**
 * Nested classes are inner classes, so each needs an enclosing sketch_04 instance, and
 * Displacements writes its load case count back into this sketch's nLoadCases.
 */
public class sketch_04 extends PApplet {
	//Number of members of the structure
	int nMembers = 1;

	//Number of Load Cases of loads in the structure. Load Cases equals Number of Members times Number of Nodes per Member
	int nLoadCases = nMembers*nMembNodes;
	/**
	 * Nodes and Displacements each declare their own scalingFactor, so inside them the name means
	 * their own field, not this one.
	 */
	float scalingFactor;
	
	class Member{
		/**
		 * Sorts myArray ascending with a bubble sort and applies every swap to myPoints, myDisp
		 * and myValues too, so index i still refers to the same point in all four arrays
		 * afterwards.
		 */
		public void pointsSortDistance(float[] myArray, Vect2[] myPoints, Vect2[] myDisp, PVector[] myValues){
			int i;
			Vect2 coordTemp = new Vect2();
			PVector valTemp = new PVector();
			Vect2 dispTemp = new Vect2(); 
			float placeholder=0;
			boolean flag = true;
			// Passes repeat until one makes no swap. With zero or one point the for body never
			// runs and the loop ends after a single pass.
			while(flag){
				flag = false;
				// The bound comes from myPoints.length, so myArray, myDisp and myValues must be at
				// least that long or the swap throws ArrayIndexOutOfBoundsException.
				for(i=0; i<myPoints.length-1; i++){
					// The strict less-than leaves equal keys in their original order. A NaN key
					// compares false both ways, so it is never moved.
					if (myArray[i+1]<myArray[i]){
						placeholder=myArray[i];
						myArray[i]=myArray[i+1];
						myArray[i+1] = placeholder;
						// The element leaving index i is replaced by a new vector holding only its
						// x and y, while the one from i+1 moves as the same object. Callers
						// holding the old reference to the moved-out element no longer see it in
						// the array.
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
		 * Same sort as the Vect2 overload. Because each moved-out PVector is rebuilt from x and y,
		 * its z becomes 0 after a swap.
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
		 * Same sort as above with only two arrays kept in step with myArray. myValues must be at
		 * least as long as myPoints.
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
	 * Screen positions of the nodes of each member, indexed [member][node].
	 */
	class Nodes{
		PVector coordinates[][];
		int nMembers;
		int nMemberNodes;
		float scalingFactor;
		int xOffset;
		int yOffset;
		/**
		 * The constructor does not allocate coordinates. It stays null until getValues runs.
		 */
		Nodes(int nMembers, int nMemberNodes){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
		}

		/**
		 * Each call replaces the coordinates array with a new one, so references taken from an
		 * earlier call keep the old positions.
		 */
		public void getValues(float map)
		{
			
			scalingFactor = map;
			// The assignments below index member 0 and nodes 0 to 9, so nMembers must be at least
			// 1 and nMemberNodes at least 10.
			coordinates = new PVector[nMembers][nMemberNodes];
		
			//Member: 	 0 
			//Element nodes coord. [.][.]:									
			//ID nodes A..n:	0 	1 	2 	3 	4 	5 	6 	7 	8 	9 	
			coordinates[0][0] = new PVector(250+(0.0f*scalingFactor),350+(-1*(float)scalingFactor*0.0f));
			// Nodes are spaced about 0.6667 units apart from the origin at (250, 350), with x
			// scaled by scalingFactor. With scalingFactor 100, node 3 lands at (450, 350). The -1
			// factor flips y so positive values go up on screen, but every node here has y 0.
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
	 * Displacement of each node for each load case, indexed [member][node][load case], already
	 * multiplied by scalingFactor.
	 */
	class Displacements{
		PVector value[][][];
	    PVector valueReverse[][][];
		int nMembers;
		int nMemberNodes;
		int nNLoadCases;
		float scalingFactor;

		/**
		 * nLoadCases is assigned to the enclosing sketch, not to nNLoadCases. Constructing a
		 * Displacements changes sketch_04.nLoadCases for the whole sketch.
		 */
		Displacements(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			sketch_04.this.nLoadCases = nLoadCases;
		}

		/**
		 * Each call allocates a new value array. valueReverse is not assigned here.
		 */
		public void getValues(float map)
		{
			
			// Every x is 0. Each y is -1 times scalingFactor times the table value, so the
			// negative table values become positive, downward screen offsets. For example, with
			// scalingFactor 100000, node 9 in load case 9 gives -1 × 100000 × -2.58e-05 = 2.58
			// pixels.
			scalingFactor = map;
			// The array size comes from the enclosing sketch's nLoadCases. The assignments below
			// need nMembers of at least 1, and nMemberNodes and nLoadCases of at least 10 each.
			// Node 0 and load case 0 are zero throughout, and value[0][i][j] equals value[0][j][i]
			// for every listed pair, for example -9.03e-08 at both [0][1][2] and [0][2][1].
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
	}
}
