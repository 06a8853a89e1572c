import processing.core.PApplet;
import processing.core.PVector;

public class sketch_04 extends PApplet {

    // ------------ GLOBAL VARIABLES ------------    
    int nMembers = 1;
    /**
     * nMembers is declared above, so it already holds 1 here. The product is taken once, when the
     * sketch is constructed; changing nMembers later does not update nLoadCases.
     */
    int nLoadCases = nMembers * nMembNodes;
    
    float scalingFactor;
    
    /**
     * Holds one precomputed 2D displacement per member, node and load case. x is always zero, and
     * y is stored negated and already multiplied by the scaling factor.
     */
    class Displacements
    {
        PVector[][][] value; // member nbr, node nbr, load case nbr
        /**
         * These two shadow the sketch's fields of the same names and start at 0. They must be set
         * before getValuesReverse runs, or the array it builds is too small.
         */
        int nMembers;
        int nMemberNodes;
        float scalingFactor;
        /**
         * Rebuilds the whole table on every call and replaces the previous vectors. The values are
         * pre-multiplied, so rescaling means calling this again; assigning the field alone does
         * nothing. Preconditions are nMembers >= 1, nMemberNodes >= 10 and the sketch's nLoadCases
         * >= 10. Otherwise the writes below throw ArrayIndexOutOfBoundsException.
         */
        public void getValuesReverse(float scalingFactor) {
            this.scalingFactor = scalingFactor;
            // nLoadCases is not a field of this class, so the sketch's value is used for the third
            // dimension.
            value = new PVector[nMembers][nMemberNodes][nLoadCases];
           float scale = scalingFactor;
            // Node 0 and load case 0 are all zero. Every other node moves under every other load
            // case.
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
            // The table is symmetric in node and load case. For example, [0][1][3] and [0][3][1]
            // both hold 1.434e-07, so an edit to one entry needs the same edit to its mirror.
            // Along each node row the magnitude grows with the load case index.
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
            // Largest magnitude in the table. With scalingFactor = 1000 this gives (0, -0.0258).
            value[0][9][9] = new PVector(scale * 0.000e+00f,  -scale * 2.580e-05f);
        }
    }
    
}
