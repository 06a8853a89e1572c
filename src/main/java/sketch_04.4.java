import processing.core.PApplet;

public class sketch_04 extends PApplet {

	int nMembers = 1;
	/**
	 * With nMembers at 1 this equals nMembNodes. Shear's fills write load cases 0 to 9, so
	 * whatever is passed on as the load case count must be at least 10.
	 */
	int nLoadCases = nMembers * nMembNodes;
	float scalingFactor;
	
	/**
	 * Holds one shear value per member, node and load case, indexed value[member][node][loadCase].
	 * The array stays null until getValues or getValuesReverse runs.
	 */
	class Shear {
		float[][][] value;
		int nMembers;
		int nMemberNodes;
		int nLoadCases;
		float scalingFactor;
		
		/**
		 * Only stores the sizes; nothing is allocated here, so reading value before a fill hits
		 * null.
		 */
		Shear(int _nMembers, int _nMemberNodes, int _nLoadCases) {
			nMembers = _nMembers;
			nMemberNodes = _nMemberNodes;
			nLoadCases = _nLoadCases;
		}
		
		/**
		 * Needs nMembers >= 1, nMemberNodes >= 10 and nLoadCases >= 10, or the writes throw
		 * ArrayIndexOutOfBoundsException. Only member 0, nodes 0 to 9 and cases 0 to 9 are
		 * written; any larger slots keep Java's default 0. Each call allocates a new array, so a
		 * reference taken before the call keeps the old numbers.
		 */
		public void getValues(float scaling) {
			// The field keeps only the scaling of the latest call. The already-filled array is not
			// rescaled if this field changes later.
			scalingFactor = scaling;
			value = new float[nMembers][nMemberNodes][nLoadCases];
			
			// Every entry is scaling times a fixed constant; the leading 1 leaves it unchanged.
			// With scaling 50, -1 becomes -50 and 5.316e-06 becomes about 2.658e-04. A scaling of
			// 0 makes every entry 0.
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
			// Node 9 holds the same ten constants as node 8, so an edit to one row leaves the
			// other unchanged.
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
		
		/**
		 * Each constant here is the negation of the one at the same index in getValues, so
		 * getValuesReverse(s) gives the same array as getValues(-s). Editing a constant in one
		 * method needs the matching sign-flipped edit in the other to keep that true. The same
		 * size preconditions and fresh allocation apply.
		 */
		public void getValuesReverse(float scaling) {
			scalingFactor = scaling;
			value = new float[nMembers][nMemberNodes][nLoadCases];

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
			// Mirrors the -0.9999 at value[0][7][9] in getValues; the pair must stay opposite in
			// sign.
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
}
