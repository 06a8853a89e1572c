import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PVector;

public class sketch_04 extends PApplet
{

    // Node properties

    int seed = 5; // Random seed
    int nNodes = nMembers * nMembNodes - 2; // Spans share common nodes so there are actually: nMembers * nMembNodes - 2 nodes total
    Nodes nodes = new Nodes(nMembers, nMembNodes);
    PVector x = new PVector(1, 0, 0);
    /**
     * This points negative because Processing's screen y grows downward.
     */
    PVector y = new PVector(0, -1, 0);

    // Draws an arrow representing a load
    class LoadArrow
    {
        /**
         * These are shared across calls. displayMoment overwrites all four, so an update method
         * must reset them before display.
         */
        float dx1, dx2, dy1, dy2, dr, dred;
        int colourRGB;
        PVector z = new PVector(0, 0, 1);
        PVector vecx = new PVector(1, 0, 0);
        PVector vecy = new PVector(0, -1, 0);
        PVector[] orientation = new PVector[2];

        // Draws a basic arrow, not in correlation with the member orientation; for applied loads
        public void updateLoad(float load, PVector pos, PVector[] userOrientation)
        {
            dx1 = 6;
            dx2 = 12;
            // Example: load 2000000 gives 30^0.6 ≈ 7.7, so the tail sits at about 47.7. A negative
            // load gives NaN, because pow has a fractional exponent here.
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
            // A zero load gives dr = 1/1.1 ≈ 0.91, and a load of 35000000 gives 2/1.1 ≈ 1.82.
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
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            beginShape();
            vertex(pos.x, pos.y);
            // Local (dx, dy) maps to the screen through the orientation rows. The tip is at pos,
            // the head is ±dx2 wide and dy1 long, the shaft is ±dx1 wide, and the tail ends at
            // dy2.
            vertex(pos.x + userOrientation[0].x * dx2 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * dx2 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy2, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy2);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy1);
            vertex(pos.x + userOrientation[0].x * -dx2 + userOrientation[0].y * dy1, pos.y + userOrientation[1].x * -dx2 + userOrientation[1].y * dy1);
            // 2 is Processing's CLOSE, which joins the last vertex back to the tip.
            endShape(2);
        }

        // Draws an arrow to indicate the reaction parallel to the member; for reactions from translations
        public void display(PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0)
        {
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            // This is the dot product of the two pairs. Callers with a single node pass (1, 0), so
            // reaction equals x0o. Only the dy terms are scaled by it below, so a negative
            // reaction flips the arrow across pos, and zero flattens it onto a line.
            float reaction = x0o*x0 + y0o*y0; // calculates reaction from reduced nodal displacements
            beginShape();
            vertex(pos.x, pos.y);
            vertex(pos.x + userOrientation[0].x * dx2 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * dx2 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2 * reaction, pos.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy2 * reaction, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy2 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx1 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * -dx1 + userOrientation[1].y * dy1 * reaction);
            vertex(pos.x + userOrientation[0].x * -dx2 + userOrientation[0].y * dy1 * reaction, pos.y + userOrientation[1].x * -dx2 + userOrientation[1].y * dy1 * reaction);
            endShape(2);
        }

        // Draws an arrow indicating a reaction moment; for reactions from rotations
        public void displayMoment(PVector pos, PVector[] userOrientation, float x0o, float y0o, float x0, float y0, float load)
        {
            stroke(50);
            strokeWeight(1.5f);
            fill(colourRGB, 0, colourRGB);
            smooth();
            // angleBetween is unsigned and lies in [0, π], so the same angle comes back whether
            // the member points above or below the x axis.
            float angle = PVector.angleBetween(userOrientation[0], vecx);
            float degAngle = PVector.angleBetween(userOrientation[0], vecx)*180/PI;
            float reaction = x0o*x0 + y0o*y0; // calculates reaction from reduced nodal displacements

            // Rotates the orientation when the member lies along the x axis
            if(degAngle == 0)
            {
                z.z = 1;
                // Crossing (x, y, 0) with (0, 0, 1) gives (y, -x, 0), a 90 degree turn. z.z = -1
                // in the next branch turns the other way. z is a field, so the sign set here
                // carries over to the next call.
                orientation[0] = userOrientation[0].cross(z); // transforms vector through rotation
                orientation[1] = userOrientation[1].cross(z);
            }
            else if(degAngle == 180)
            {
                z.z = -1;
                orientation[0] = userOrientation[0].cross(z); // transforms vector through rotation
                orientation[1] = userOrientation[1].cross(z);
            }
            else
            {
                // These keep references to the caller's vectors, not copies.
                orientation[0] = userOrientation[0];
                orientation[1] = userOrientation[1];
            }

            // Draws arrow
            pushMatrix();
            // Translating and rotating puts the arc in the member's frame. popMatrix restores the
            // caller's transform.
            translate(pos.x, pos.y);
            rotate(-angle);
            float lineSpacing = 3.5f; // Spacing between lines of the arrow
            // reaction / abs(reaction) is the sign of the reaction, so the angle is ±90 degrees
            // (π/2), cos is about 0 and x3 is about -50. A zero reaction gives 0/0 = NaN. Example:
            // reaction 2 and dr 1 give y3 = 10, y4 = 7, and an arrowhead 3 units deep.
            float x3 = -50 + cos(reaction / abs(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * 5; // Sets start and end points as well as turning points to form the arrow
            float y3 = sin(reaction / abs(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * 5;
            float y4 = sin(reaction / abs(reaction) * 90 * TWO_PI / 360) * abs(reaction) * dr * lineSpacing;
            // dx2 works out to abs(y4 - y3), twice dx1, so the arrowhead is as wide as the gap
            // between the two arcs.
            dx1 = abs(y4 - y3) / 2.0f;
            dx2 = abs(y4 - y3) / 2 + abs(y4 - y3) / 2;
            dy2 = abs(y4 - y3);
            dy1 = abs(y4 - y3) / 2;
            PVector mid = new PVector(x3 + abs(y4 - y3), y3 + (y4 - y3) / 2); // Midpoint of the arrow
            PVector top1 = new PVector(mid.x + userOrientation[0].x * (-dx1) + userOrientation[0].y * dy2, mid.y + userOrientation[1].x * (-dx1) + userOrientation[1].y * dy2); // Top left corner
            PVector top2 = new PVector(mid.x + userOrientation[0].x * dx1 + userOrientation[0].y * dy2, mid.y + userOrientation[1].x * dx1 + userOrientation[1].y * dy2); // Top right corner
            beginShape();
            vertex(mid.x + orientation[0].x * -dx1 + orientation[0].y * dy2, mid.y + orientation[1].x * -dx1 + orientation[1].y * dy2);
            vertex(mid.x + orientation[0].x * -dx1 + orientation[0].y * dy1, mid.y + orientation[1].x * -dx1 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * -dx2 + orientation[0].y * dy1, mid.y + orientation[1].x * -dx2 + orientation[1].y * dy1);
            vertex(mid.x, mid.y);
            vertex(mid.x + orientation[0].x * dx2 + orientation[0].y * dy1, mid.y + orientation[1].x * dx2 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * dx1 + orientation[0].y * dy1, mid.y + orientation[1].x * dx1 + orientation[1].y * dy1);
            vertex(mid.x + orientation[0].x * dx1 + orientation[0].y * dy2, mid.y + orientation[1].x * dx1 + orientation[1].y * dy2);
            // Walking the two arcs in opposite orders moves the arrowhead to the other end of the
            // band.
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
            endShape();
            popMatrix();
        }
    }

    // Defines a member
    class Member
    {
        float xo, yo;
        PVector orientationX, orientationY;
        PVector orientationTempX, orientationTempY; // orientation of the displaced member
        PVector orientationXReverse, orientationYReverse;
        PVector[] orientation = new PVector[2];
        PVector[] orientationTemp = new PVector[2];
        PVector[] orientationReverse = new PVector[2];
        PVector z = new PVector(0, 0, 1);
        int nNodes;
        int seed, randExtents;
        PVector[] nodes, nodesTemp;
        PVector start, end, middle;
        Vect2[] regionVertices = new Vect2[4];
        Vect2[] regionVertices2 = new Vect2[4];
        Vect2[] regionVerticesReverse = new Vect2[4];
        Vect2[] regionVertices2Reverse = new Vect2[4];
        int regionWidth = 200;
        int regionWidth2 = -4000;
        int regionWidthReverse = -200;
        int regionWidth2Reverse = 4000;
        PVector[] tangents, normals;
        float distanceLoadPos, distancePointsDiagramTemp;

        // Constructor
        Member(PVector[] points, int rS, int randExt)
        {
            seed = rS;
            randExtents = randExt;

            // This keeps the caller's array, not a copy, so later changes to points move this
            // member.
            nodes = points;
            nNodes = nodes.length;
            nodesTemp = new PVector[nNodes];

            // The orientation is the chord from the first node to the last one. Interior nodes do
            // not affect it.
            orientationX = new PVector(nodes[nodes.length - 1].x - nodes[0].x, nodes[nodes.length - 1].y - nodes[0].y);
            orientationX.normalize(); // normalises to seperate direction & magnitude
            // (x, y, 0) × (0, 0, 1) = (y, -x, 0). For example, the chord (1, 0) gives (0, -1),
            // matching the screen-up field y.
            orientationY = orientationX.cross(z); // transforms vector through rotation
            orientation[0] = orientationX;
            orientation[1] = orientationY;
            orientationXReverse = new PVector(orientationX.x*-1, orientationX.y*-1);
            orientationYReverse = new PVector(orientationY.x*-1, orientationY.y*-1);
            orientationReverse[0] = orientationXReverse;
            orientationReverse[1] = orientationYReverse;
            start = new PVector(nodes[0].x, nodes[0].y);
            end = new PVector(nodes[nodes.length - 1].x, nodes[nodes.length - 1].y);
            regionVertices[0] = new Vect2(start.x, start.y);
            regionVertices[1] = new Vect2(end.x, end.y);
            // The four regions are quads built on the chord and pushed along orientationY by 200,
            // -4000, -200 and 4000. The first and the Reverse one lie on opposite sides.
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
            // Catmull-Rom curves use the first and last points only as control points. Doubling
            // them makes the curve pass through the end nodes.
            curveVertex(nodes[0].x, nodes[0].y); // first point
            curveVertex(nodes[0].x, nodes[0].y);
            nodesTemp[0] = new PVector(nodes[0].x, nodes[0].y);
            // Reseeding with the same seed before every draw keeps the jitter identical from frame
            // to frame and between create() calls.
            randomSeed(seed);
            for(int i=1; i<nNodes-1; i++) // mid points
            {
                // Only the interior nodes are jittered, so members that share end nodes still
                // meet.
                nodesTemp[i] = new PVector(nodes[i].x + random(-randExtents, randExtents), nodes[i].y + random(-randExtents, randExtents));
                curveVertex(nodesTemp[i].x, nodesTemp[i].y);
            }
            nodesTemp[nodes.length-1] = new PVector(nodes[nNodes-1].x, nodes[nNodes-1].y); // end point
            curveVertex(nodesTemp[nNodes-1].x, nodesTemp[nNodes-1].y);
            curveVertex(nodesTemp[nNodes-1].x, nodesTemp[nNodes-1].y);
            endShape();
        }

        // Redraws member in its displaced position
        public void update(PVector[][] totals, int[] nodeZones, int zNo, float xo, float yo, int[] modes, int sMax, boolean twoNodes)
        {
            // Both mode indices must lie within sMax * nNodes - 1. Otherwise nothing is drawn and
            // orientationTemp keeps its previous value.
            if(modes[0] <= sMax * nNodes - 1 && modes[1] <= sMax * nNodes - 1)
            {
                if(twoNodes == false)
                {
                    // This reassigns the parameters, not the fields. With one node, only mode 0
                    // contributes.
                    xo = 1;
                    yo = 0;
                }

                beginShape();
                nodesTemp[0] = new PVector(nodes[0].x + (xo * totals[0][modes[0]].x + yo * totals[0][modes[1]].x), nodes[0].y + (xo * totals[0][modes[0]].y + yo * totals[0][modes[1]].y));
                curveVertex(nodesTemp[0].x, nodesTemp[0].y);
                curveVertex(nodesTemp[0].x, nodesTemp[0].y);
                for(int i=1; i<nodes.length-1; i++)
                {
                    // Interior nodes start from the jittered positions that create() left in
                    // nodesTemp, not from nodes, so create() must run before each update(). On a
                    // first call without it nodesTemp[i] is null, and on repeated calls the
                    // displacements add up.
                    nodesTemp[i] = new PVector(nodesTemp[i].x + (xo * totals[i][modes[0]].x + yo * totals[i][modes[1]].x), nodesTemp[i].y + (xo * totals[i][modes[0]].y + yo * totals[i][modes[1]].y));
                    curveVertex(nodesTemp[i].x, nodesTemp[i].y);
                }
                nodesTemp[nodes.length-1] = new PVector(nodes[nodes.length-1].x + (xo * totals[nodes.length-1][modes[0]].x + yo * totals[nodes.length-1][modes[1]].x), nodes[nodes.length-1].y + (xo * totals[nodes.length-1][modes[0]].y + yo * totals[nodes.length-1][modes[1]].y));
                curveVertex(nodesTemp[nodes.length-1].x, nodesTemp[nodes.length-1].y);
                curveVertex(nodesTemp[nodes.length-1].x, nodesTemp[nodes.length-1].y);
                endShape();

                // The orientation is recomputed from the displaced end points, so it follows the
                // deformed chord.
                orientationTempX = new PVector(nodesTemp[nodes.length - 1].x - nodesTemp[0].x, nodesTemp[nodes.length - 1].y - nodesTemp[0].y);
                orientationTempX.normalize(); // normalises to seperate direction & magnitude
                orientationTempY = orientationTempX.cross(z); // transforms vector through rotation
                orientationTemp[0] = orientationTempX;
                orientationTemp[1] = orientationTempY;
            }
        }

        // Writes the position of the applied load of a member into loadPos
        public void getLoadPosition(PVector[][] totals, int[] nodeZones, int zNo, float xo, float yo, int[] modes, int sMax, PVector loadPos, boolean twoNodes, boolean interpolation)
        {
            // If this guard fails, loadPos is left untouched.
            if(modes[0] <= sMax * nNodes - 1 && modes[1] <= sMax * nNodes - 1)
            {
                if(twoNodes == false)
                {
                    xo = 1;
                    yo = 0;
                }

                if(interpolation)
                {
                    // Both points get the same displacement, built from nodeZones[0] for mode 0
                    // and nodeZones[1] for mode 1.
                    PVector posLoad_temp = new PVector(nodes[nodeZones[0]].x + (xo * totals[nodeZones[0]][modes[0]].x + yo * totals[nodeZones[1]][modes[1]].x), nodes[nodeZones[0]].y + (xo * totals[nodeZones[0]][modes[0]].y + yo * totals[nodeZones[1]][modes[1]].y));
                    PVector posLoad_temp2 = new PVector(nodes[nodeZones[1]].x + (xo * totals[nodeZones[0]][modes[0]].x + yo * totals[nodeZones[1]][modes[1]].x), nodes[nodeZones[1]].y + (xo * totals[nodeZones[0]][modes[0]].y + yo * totals[nodeZones[1]][modes[1]].y));
                    if(twoNodes)
                    {
                        // With xo + yo = 1 this is a point between the two displaced nodes. For
                        // example, 0.25 and 0.75 lie three quarters of the way toward
                        // nodeZones[1].
                        loadPos.x = xo * posLoad_temp.x + yo * posLoad_temp2.x;
                        loadPos.y = xo * posLoad_temp.y + yo * posLoad_temp2.y;
                    }
                    else
                    {
                        loadPos.x = posLoad_temp.x;
                        loadPos.y = posLoad_temp.y;
                    }
                }
                else
                {
                    if(twoNodes)
                    {
                        loadPos.x = xo * nodes[nodeZones[0]].x + yo * nodes[nodeZones[1]].x;
                        loadPos.y = xo * nodes[nodeZones[0]].y + yo * nodes[nodeZones[1]].y;
                    }
                    else
                    {
                        // xo was forced to 1 above, so this is the node position itself.
                        loadPos.x = xo * nodes[nodeZones[0]].x;
                        loadPos.y = xo * nodes[nodeZones[0]].y;
                    }
                }
            }
        }
    }


}
