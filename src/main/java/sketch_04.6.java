import point2line.Space2;
import point2line.Vect2;

import processing.core.PApplet;
import processing.core.PVector;

public class sketch_04 extends PApplet {

  /**
   * For example, 3 members of 5 nodes give 13.
   */
  int nNodes = nMembers * nMembNodes - 2;

  // Nodes -----
  Nodes nodes = new Nodes(nMembers, nMembNodes);

  PVector x = new PVector(1, 0, 0);
  /**
   * Points up on screen, since Processing's y axis grows downward.
   */
  PVector y = new PVector(0, -1, 0);

  class Member {
    // Member
    // Nodes of the member and start and end nodes of the members
    int nNodes;
    PVector nodes[];
    PVector nodesTemp[];
    PVector start, end;

    // Tangent and normal vectors of the lines
    PVector tangents[], normals[];

    float distanceLoadPos, distancePointsDiagramTemp;

    public void drawBendingMoment(float L[][], int country[], int nStartNode, int nEndNode,
        float wS, float wE, int indexDist[], int load_factor, PVector loadPoint, boolean dist) {

      smooth();
      stroke(255, 0, 0);
      strokeWeight(2);
      noFill();

      boolean drawing = true;
      float endRay_y = 0;
      Vect2 intersection;


      // Both column indices must be at most load_factor * nNodes - 1, or nothing is drawn. For
      // example, load_factor 3 and nNodes 4 allow indices 0 to 11.
      if (indexDist[0] <= load_factor * nNodes - 1 && indexDist[1] <= load_factor * nNodes - 1) {
        // Y drawing
        // Distance or offset from the points to the calculated values
        float startRay_y, endRay_y1;


        // Without a distributed value only the indexDist[0] column counts. With wS = 1 and wE = 0
        // each blend below reduces to that column alone.
        if (dist == false) {
          wS = 1;
          wE = 0;
        }
        startRay_y = L[0][indexDist[0]] * wS + L[0][indexDist[1]] * wE;
        endRay_y = L[nodes.length - 1][indexDist[0]] * wS +
            L[nodes.length - 1][indexDist[1]] * wE;
        // Diagram value at the load point, blended between rows country[0] and country[1] with
        // weights wS and wE.
        endRay_y1 = L[country[0]][indexDist[0]] * wS + L[country[1]][indexDist[1]] * wE;

        if (nStartNode == nEndNode) {
          // Start and end node coincide: the load point is added as an extra diagram point
          Vect2 startRay, endRay, endRay1;
          // One slot more than the member has nodes: index nodes.length holds the load point, and
          // getNormals fills its normal from the weighted tangent.
          Vect2 pno[] = new Vect2[nodes.length + 1];
          Vect2 result[] = new Vect2[nodes.length + 1];
          float dista[] = new float[nodes.length + 1];
          tangents = new PVector[nodes.length + 1];
          normals = new PVector[nodes.length + 1];

          // Must run before the rays are built, because they read normals[0], normals[nodes.length
          // - 1] and normals[nodes.length]. Both country entries must be below nodes.length, since
          // their tangents are read while the last slot is filled.
          getNormals(country, wS, wE);
          // Diagram values at the start, at the load point and at the end
          if (dist == true) {
            startRay = new Vect2(nodesTemp[0].x + normals[0].x * startRay_y,
                nodesTemp[0].y + normals[0].y * startRay_y);
            // A distributed value is placed at loadPoint itself. Otherwise it is placed at node
            // country[0].
            endRay1 = new Vect2(loadPoint.x + normals[nodes.length].x * endRay_y1,
                loadPoint.y + normals[nodes.length].y * endRay_y1);
            endRay = new Vect2(nodesTemp[nodes.length - 1].x +
                normals[nodes.length - 1].x * endRay_y,
                nodesTemp[nodes.length - 1].y +
                    normals[nodes.length].y * endRay_y);

          }
          else {
            startRay = new Vect2(nodesTemp[0].x + normals[0].x * startRay_y, nodesTemp[0].y +
                normals[0].y * startRay_y);
            endRay1 = new Vect2(nodesTemp[country[0]].x +
                normals[nodes.length].x * endRay_y1, nodesTemp[country[0]].y +
                normals[nodes.length].y * endRay_y1);
            endRay = new Vect2(nodesTemp[nodes.length - 1].x +
                normals[nodes.length - 1].x * endRay_y,
                nodesTemp[ nodes.length - 1].y +
                    normals[nodes.length].y * endRay_y);
          }

          // Calculate the diagram points temp short
          for (int j = 0; j <= nodes.length - 1; j++) {
            pno[j] = new Vect2(nodesTemp[j].x, nodesTemp[j].y);
          }

          pno[nodes.length] = new Vect2(loadPoint.x, loadPoint.y);

          // Calculate the distance from the load joint to the first node
          float d_load = dist(loadPoint.x, loadPoint.y, pno[0].x, pno[0].y);
          distanceLoadPos = d_load;

          // Calculate the distances from node j to the first node
          for (int j = 0; j < nodes.length; j++) {
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);

            // Probe reaching 300 units along node j's normal. The diagram value at j is where this
            // probe crosses the diagram line.
            Vect2 startRay1 = new Vect2(pno[j].x +
                normals[j].x * 300, pno[j].y + normals[j].y * 300);
            // Nodes nearer the start than the load use the segment from the start value to the
            // load value. Nodes farther away use the segment from the load value to the end value.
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
              result[j] = new Vect2((float) intersection.x, (float) intersection.y);
            }

            // A single node without a crossing disables the whole diagram, so no partial shape is
            // drawn.
            if (result[j] == null ) {
              drawing = false;
            }
          }
          // The load point's diagram value is endRay1 itself, so no intersection is needed for it.
          result[nodes.length] = new Vect2(endRay1.x, endRay1.y);
          dista[nodes.length] = dist(pno[nodes.length].x, pno[nodes.length].y, pno[0].x, pno[0].y);

          if (drawing == true) {
            // The load point was appended last, not at its place along the member. The arrays are
            // therefore handed over with dista before drawing walks them in index order.
            pointsSortDistance(dista, result, pno, normals);
            beginShape();

            // The first and last points are given twice. With plain vertex() the repeats only add
            // zero-length edges.
            vertex(result[0].x, result[0].y);
            for (int j = 0; j <= pno.length - 1; j++) {
              vertex(result[j].x, result[j].y);
              line(pno[j].x, pno[j].y, result[j].x, result[j].y);
            }
            vertex(result[pno.length - 1].x, result[pno.length - 1].y);
            endShape();
          }
        }
        else {
          // Diagram as a straight line between the start and end values
          Vect2 startRay, endRay1;
          Vect2 pno[] = new Vect2[nodes.length];
          Vect2 result[] = new Vect2[nodes.length];
          float dista[] = new float[nodes.length];
          tangents = new PVector[nodes.length];
          normals = new PVector[nodes.length];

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
            // With no extra load point there is one straight segment from the start value to the
            // end value.
            intersection = Space2.lineIntersection(startRay, endRay1, pno[j], startRay1 );
            if (intersection != null) {
              result[j] = new Vect2((float) intersection.x, (float) intersection.y);
            }

            if (result[j] == null ) {
              drawing = false;
            }
          }

          if (drawing == true) {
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

    public void drawShear(float L[][], int country[], int nStartNode, int nEndNode, float wS,
        float wE, int indexDist[], int load_factor, PVector loadPoint, boolean dist) {
      smooth();
      stroke(0, 255, 0);
      strokeWeight(2);
      noFill();
      float startRay_y, endRay_y, endRay_y1;


      // Condition to draw the diagram
      if (indexDist[0] <= load_factor * nNodes && indexDist[1] <= load_factor * nNodes) {
        // Y drawing
        // Distance or offset from the points to the calculated values

        if (dist == false) {
          wS = 1;
          wE = 0;
        }

        // Calculate start and end values
        if (country[0] == 0 & dist) {
          endRay_y = L[0][indexDist[1]];
          startRay_y = L[country[0]][indexDist[1]];
        }
        else if (country[1] == 0 & dist) {
          endRay_y = L[0][indexDist[1]];
          startRay_y = L[country[1]][indexDist[0]];
        }
        else {
          endRay_y = L[0][indexDist[0]] * wS +
              L[0][indexDist[1]] * wE;
          startRay_y = L[0][indexDist[0]] * wS + L[0][indexDist[1]] * wE;
        }

        // When the load sits on the last node, the end row supplies endRay_y1 and the load row
        // supplies endRay_y.
        if (country[0] == nodes.length - 1 & dist) {
          endRay_y1 = L[nodes.length - 1][indexDist[1]];
          endRay_y = L[country[1]][indexDist[1]];
        }
        else if (country[1] == nodes.length - 1 & dist) {
          endRay_y1 = L[nodes.length - 1][indexDist[1]];
          endRay_y = L[country[0]][indexDist[0]];
        }
        else {
          endRay_y1 = L[nodes.length - 1][indexDist[0]] * wS +
              L[nodes.length - 1][indexDist[1]] * wE;
          endRay_y = L[country[0]][indexDist[0]] * wS + L[country[1]][indexDist[1]] * wE;
        }

        // endRay_y1 becomes the single offset used when start and end node differ. At the first
        // node, or whenever dist is set, it takes the value after the load. At the last node it
        // takes the value before the load.
        if (country[0] == 0 & dist) {
          endRay_y1 = endRay_y;
        }
        else if (country[1] == 0 & dist) {
          endRay_y1 = endRay_y;
        }
        else if (country[0] == nodes.length - 1 & dist) {
          endRay_y1 = startRay_y;
        }
        else if (country[1] == nodes.length - 1 & dist) {
          endRay_y1 = startRay_y;
        }
        else {
          if (dist) {
            endRay_y1 = endRay_y;
          }
          else {
            endRay_y1 = startRay_y;
          }
        }

        // Start and end node coincide: the load point is added as an extra diagram point
        if (nStartNode == nEndNode & dist) {
          PVector pno[] = new PVector[nodes.length + 1];
          float dista[] = new float[nodes.length + 1];
          tangents = new PVector[nodes.length + 1];
          normals = new PVector[nodes.length + 1];

          getNormals(country, true, wS, wE);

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

          pointsSortDistance(dista, pno, normals);

          // Distance position
          float d_load = dist(loadPoint.x, loadPoint.y, pno[0].x, pno[0].y);
          distanceLoadPos = d_load;

          beginShape();
          for (int j = 0; j <= pno.length - 1; j++) {
            float dIntermediateNode = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
            // Overwritten again below, so after the loop it holds the distance from the last point
            // to the load point.
            distancePointsDiagramTemp = dIntermediateNode;

            // A point at exactly the load distance gets neither vertex here. It is handled only
            // when it coincides with the load point.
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

            // Two vertices at the load point draw the vertical jump from the value before the load
            // to the value after it.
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
            pno_dist[j] = new PVector(nodesTemp[j].x + normals[j].x *
                endRay_y1, nodesTemp[j].y + normals[j].y * endRay_y1);
            // Distances from node j to the first node
            dista[j] = dist(pno[j].x, pno[j].y, pno[0].x, pno[0].y);
          }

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

    public void drawAxial(float L[][], int country[], int nStartNode, int nEndNode, float wS,
        float wE, int indexDist[], int load_factor, PVector loadPoint, boolean dist) {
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

      // Here indices up to load_factor * nNodes are accepted, one more than in drawBendingMoment.
      if (indexDist[0] <= load_factor * nNodes && indexDist[1] <= load_factor * nNodes) {
        // Y drawing
        // Distance or offset from the points to the calculated values
        float startRay_y;
        if (dist == false) {
          wS = 1;
          wE = 0;
        }

        // Axial force is drawn as one constant offset taken from row 0 only.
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

    public float getpointToLineDistance() {
      float distance;
      Vect2 lineStart = new Vect2(start.x, start.y);
      Vect2 lineEnd = new Vect2(end.x, end.y);
      // Distance from the current mouse position to the line through start and end.
      Vect2 poi = new Vect2(mouseX, mouseY);
      distance = (float) Space2.pointToLineDistance(poi, lineStart, lineEnd);
      return distance;
    }

    // Get the temp normals with weights
    public void getNormals(int[] countryWeightX, float wS, float wE) {
      tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
      tangents[0].normalize();
      // The normal is (ty, -tx). For tangent (1,0) this gives (0,-1), which points up on screen
      // because Processing's y axis grows downward.
      normals[0] = new PVector(-tangents[0].y, tangents[0].x);
      normals[0].mult(-1);

      // Interior tangents use the central difference between neighbours. For nodes (0,0), (10,0),
      // (20,10) the tangent at node 1 is (20,10) normalized.
      for (int i = 1; i < tangents.length - 2; i++) {
        tangents[i] = new PVector(nodesTemp[i + 1].x - nodesTemp[i - 1].x,
            nodesTemp[i + 1].y - nodesTemp[i - 1].y);
        tangents[i].normalize();
        normals[i] = new PVector(-tangents[i].y, tangents[i].x);
        normals[i].mult(-1);
      }
      // The member's end node uses a backward difference, because slot length - 1 is taken by the
      // load point.
      tangents[tangents.length - 2] = new PVector(nodesTemp[tangents.length - 2].x -
          nodesTemp[tangents.length - 3].x, nodesTemp[tangents.length - 2].y -
          nodesTemp[tangents.length - 3].y);
      tangents[tangents.length - 2].normalize();
      normals[tangents.length - 2] = new PVector(-tangents[tangents.length - 2].y,
          tangents[tangents.length -2].x);
      normals[tangents.length - 2].mult(-1);


      // The load point's direction is a blend of two node tangents. It is normalized again because
      // a weighted sum is generally shorter than 1.
      tangents[tangents.length - 1] = new PVector(tangents[countryWeightX[0]].x * wS +
          tangents[countryWeightX[1]].x * wE,
          tangents[countryWeightX[0]].y * wS + tangents[countryWeightX[1]].y * wE);
      tangents[tangents.length - 1].normalize();
      normals[tangents.length - 1] = new PVector(-tangents[tangents.length - 1].y,
          tangents[tangents.length - 1].x);
      normals[tangents.length - 1].mult(-1);

    }

    // Get the temp normals with weights
    public void getNormals(int[] countryWeightX, boolean dist, float wS, float wE) {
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


      tangents[tangents.length - 1] = new PVector(tangents[countryWeightX[0]].x * wS +
          tangents[countryWeightX[1]].x * wE, tangents[countryWeightX[0]].y * wS +
          tangents[countryWeightX[1]].y * wE);
      tangents[tangents.length - 1].normalize();
      // Writing (ty, -tx) directly gives the same direction as negating (-ty, tx) in the other
      // overloads.
      normals[tangents.length - 1] = new PVector(tangents[tangents.length - 1].y,
      -tangents[tangents.length - 1].x);
    }
    // Function to get the normals for every nKnot
    // Get the temp normals
    public void getNormals() {
      tangents[0] = new PVector(nodesTemp[1].x - nodesTemp[0].x, nodesTemp[1].y - nodesTemp[0].y);
      tangents[0].normalize();
      normals[0] = new PVector(-tangents[0].y, tangents[0].x);
      normals[0].mult(-1);

      // All slots belong to nodes here. The first node uses a forward difference, the last a
      // backward one and the rest central differences.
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
  }

}
