import processing.core.PApplet;

public class sketch_04 extends PApplet{
	int nMembers = 1;
	/**
	 * Evaluated once, when the sketch object is built. Assigning nMembers later does not update
	 * it.
	 */
	int nLoadCases = nMembers*nMembNodes;

	float scalingFactor;

	
	/**
	 * Holds one value per member, position along the member and load case, indexed as
	 * [member][position][loadCase]. Both fill methods write only member 0, positions 0 to 9 and
	 * load cases 0 to 9. The constructor arguments must therefore be at least 1, 10 and 10, or the
	 * first write out of range throws ArrayIndexOutOfBoundsException. Any larger extents stay at
	 * 0.
	 */
	class BendingMoments{  
		//Attributs : 
		float[][][] value;
		/**
		 * These fields shadow the outer fields of the same name. The table is sized only by the
		 * constructor arguments.
		 */
		int nMembers;
		int nMemberNodes; 
		int nLoadCases;
		float scalingFactor;

		/**
		 * Stores only the sizes. value stays null until getValues or getValuesReverse runs, so
		 * reading it first throws a NullPointerException.
		 */
		BendingMoments(int nMembers, int nMemberNodes, int nLoadCases){
			this.nMembers = nMembers;
			this.nMemberNodes = nMemberNodes;
			this.nLoadCases = nLoadCases;

		}

		/**
		 * Allocates a new array on every call and fills it, so arrays obtained from an earlier
		 * call keep their old values. The last call made decides the sign of value.
		 */
		public void getValues(float scalingFactor){ //case normal
			this.scalingFactor = scalingFactor;

			//first dimension corresponds to members, second dimension corresponds to position along the member, third dimension corresponds to the load cases (one per member node)
			value = new float[nMembers][nMemberNodes][nLoadCases];

			// Every entry is -1 times scalingFactor times the tabulated number, so the stored sign
			// is the opposite of the table. With scalingFactor 2, the -0.6667 at [0][0][1] is
			// stored as 1.3334. Zero entries become -0.0f for a positive factor, which still
			// compares equal to 0.
			value [0][0][0] = -1*this.scalingFactor*0;
			value [0][0][1] = -1*this.scalingFactor*-0.6667f;
			value [0][0][2] = -1*this.scalingFactor*-1.333f;
			value [0][0][3] = -1*this.scalingFactor*-2;
			value [0][0][4] = -1*this.scalingFactor*-2.667f;
			value [0][0][5] = -1*this.scalingFactor*-3.333f;
			value [0][0][6] = -1*this.scalingFactor*-4;
			value [0][0][7] = -1*this.scalingFactor*-4.667f;
			value [0][0][8] = -1*this.scalingFactor*-5.333f;
			// This is the largest magnitude in the table, 6 * scalingFactor, because position 0 is
			// the farthest from load case 9.
			value [0][0][9] = -1*this.scalingFactor*-6;

			value [0][1][0] = -1*this.scalingFactor*0;
			// For position p and load case c, the table is about -0.6667 * (c - p) when c > p.
			// Entries near 1e-7 to 1e-5 where c <= p are tiny residuals beside the 0.6667 steps.
			// For example, [0][2][5] holds -2, which is -0.6667 * 3.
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

			// At position 9 every load case is exactly 0 in this method.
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


		/**
		 * Fills the same [member][position][loadCase] layout as getValues. For positions 0 to 8,
		 * each tabulated number has the opposite sign, so the stored values are the negation of
		 * getValues for the same scalingFactor.
		 */
		public void getValuesReverse(float scalingFactor){ //case inversé
			this.scalingFactor = scalingFactor;
			
			value = new float[nMembers][nMemberNodes][nLoadCases];
			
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

			// Position 9 here holds small residuals of order 1e-8 to 1e-5 rather than exact zeros.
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
}
