import processing.core.PApplet;
import processing.core.PVector;

public class sketch_04 extends PApplet {
  
  // supports
  int nSupports = 1;
  
  // load cases
  int nLoadCases = nMembers * nMembNodes;
  
  // scaling factor for diagrams
  float scalingFactor;
  
  PVector x = new PVector(1,0,0);
  /**
   * Processing's y axis grows downward, so -1 points up on screen.
   */
  PVector y = new PVector(0,-1,0);
    
  /**
   * This is an inner class so it can call the sketch's drawing methods, and its instances need an
   * enclosing sketch_04.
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
      this.origin = origin;
      pinRadius = 5;

      // These must be fresh vectors, or the rotated components below would be written into null
      // slots. Because they are separate objects, the y lines still read the caller's unrotated x.
      this.orientation[0] = new PVector(0,0);
      this.orientation[1] = new PVector(0,0);

      this.rand = rand;
      this.randExtent = randExtent+2;
      // This is the plus-or-minus jitter on the outer end A of each hatch line. The inner end B
      // stays fixed on the wall.
      this.randExtentLines = randExtent-1;
      
      if (rotate) {
        // angle is in degrees, and PI*angle/180 converts it to radians. Each orientation row is
        // rotated on its own.
        this.orientation[0].x = orientation[0].x * cos(PI*angle/180) - orientation[0].y * sin(PI*angle/180);
        this.orientation[0].y = orientation[0].x * sin(PI*angle/180) + orientation[0].y * cos(PI*angle/180);

        this.orientation[1].x = orientation[1].x * cos(PI*angle/180) - orientation[1].y * sin(PI*angle/180);
        this.orientation[1].y = orientation[1].x * sin(PI*angle/180) + orientation[1].y * cos(PI*angle/180);
      }

      else {
        // Without rotation the caller's vectors are kept by reference, so later changes to them
        // move this support.
        this.orientation[0] = orientation[0];
        this.orientation[1] = orientation[1];
      }
    }
    
    // support type 1: encastre
    public void encastre(int basicSize) {
      
      strokeWeight(5);
      
      // Points are placed in local coordinates as origin + (orientation[0]·(u,v),
      // orientation[1]·(u,v)), with u the first multiplier and v the second. C1 and C2 are the
      // wall ends at v = +basicSize and v = -basicSize.
      PVector C1 = new PVector(this.origin.x + this.orientation[0].x * (0) + this.orientation[0].y * (basicSize),
          this.origin.y + this.orientation[1].x * (0) + this.orientation[1].y * (basicSize));

      PVector C2 = new PVector(this.origin.x + this.orientation[0].x * (0) + this.orientation[0].y * (-basicSize),
          this.origin.y + this.orientation[1].x * (0) + this.orientation[1].y * (-basicSize));
      
      beginShape();      
      // The first and last curveVertex act only as control points, so they are doubled to make the
      // curve run through C1 and C2.
      curveVertex(C1.x,C1.y);
      curveVertex(C1.x,C1.y);
      curveVertex(this.origin.x,this.origin.y);
      curveVertex(C2.x,C2.y);
      curveVertex(C2.x,C2.y);
      endShape();
     
      PVector A = new PVector(C1.x + this.orientation[0].x * (-25) + this.orientation[0].y * (30),
          C1.y + this.orientation[1].x * (-25) + this.orientation[1].y * (30));
          
      PVector B = new PVector(C1.x + this.orientation[0].x * (-3) + this.orientation[0].y * (1),
          C1.y + this.orientation[1].x * (-3) + this.orientation[1].y * (1));
      
      strokeWeight(2);
      
      // first line
      line(A.x + random(-randExtentLines,randExtentLines), A.y + random(-randExtentLines,randExtentLines), B.x, B.y);
      
      // save transformation matrix
      pushMatrix();

        int nC = 0;
        // fixed line copying
        while (nC < basicSize * 2 / 20) {
          // translate accumulates inside the push/pop pair, so each pass shifts the next line a
          // further 20 along v.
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
      
      // The pin circle has diameter 10, twice pinRadius, and its centre sits at u = -pinRadius so
      // it touches the origin. rod1 is the far side of that circle. Changing pinRadius alone does
      // not resize the drawn circle.
      PVector pinCenter = new PVector(this.origin.x + this.orientation[0].x * (-pinRadius) + this.orientation[0].y * (0),
          this.origin.y + this.orientation[1].x * (-pinRadius) + this.orientation[1].y * (0));
      
      // pin base
      ellipse(pinCenter.x, pinCenter.y, 10, 10);
     
        PVector rod1 = new PVector(this.origin.x + this.orientation[0].x * (-2 * pinRadius) + this.orientation[0].y * (0),
            this.origin.y + this.orientation[1].x * (-2 * pinRadius) + this.orientation[1].y * (0));
            
        // The triangle base sits circRadius above the ground line at u = -basicSize, which leaves
        // room for the rollers. basicSize / 2 truncates for odd sizes.
        PVector rod2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize+circRadius) + this.orientation[0].y * (-basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize+circRadius) + this.orientation[1].y * (-basicSize / 2));
        
        PVector rod3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize+circRadius) + this.orientation[0].y * (basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize+circRadius) + this.orientation[1].y * (basicSize / 2));
     
        // render rods
        line(rod1.x, rod1.y, rod3.x, rod3.y);
        line(rod1.x, rod1.y, rod2.x, rod2.y);
        line(rod3.x, rod3.y, rod2.x, rod2.y);
       
        // circRadius / 2 is the integer 7, so roller centres sit at u = -basicSize + 7, between
        // the ground line and the triangle. baseOffset pulls the outer rollers 7 inward from the
        // triangle corners.
        PVector ov1 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (-basicSize / 2 + baseOffset),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (-basicSize / 2 + baseOffset));
            
        PVector ov2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (0),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (0));  
         
        PVector ov3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize + circRadius / 2) + this.orientation[0].y * (basicSize / 2 - baseOffset),
            this.origin.y + this.orientation[1].x * (-basicSize + circRadius / 2) + this.orientation[1].y * (basicSize / 2 - baseOffset));
             
        // rollers
        ellipse(ov1.x, ov2.y, circRadius, circRadius);
        ellipse(ov2.x, ov2.y, circRadius, circRadius);
        ellipse(ov3.x, ov2.y, circRadius, circRadius);
    }
    
    // support type 3: pin
    public void pin(int basicSize) {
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
      
      // Unlike pinSupport, the rods here meet the ground line directly at u = -basicSize, and the
      // base side is not drawn.
      PVector rod2 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (-basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (-basicSize / 2));
      
      PVector rod3 = new PVector(this.origin.x + this.orientation[0].x * (-basicSize) + this.orientation[0].y * (basicSize / 2),
            this.origin.y + this.orientation[1].x * (-basicSize) + this.orientation[1].y * (basicSize / 2));

      line(rod1.x, rod1.y, rod3.x, rod3.y);
      line(rod1.x, rod1.y, rod2.x, rod2.y);
    }
    
    public void hinge() {
      strokeWeight(2);
      // This fill stays in effect for later drawing until it is changed. pinSupport and pin call
      // noFill; encastre does not.
      fill(139,0,139);
      ellipse(this.origin.x, this.origin.y, 10, 10);  
    }
  }
  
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
        
      // Only row 0, columns 0 to 9, is filled. This needs nSupports of at least 1 and nLoadCases
      // of at least 10, or the writes throw ArrayIndexOutOfBoundsException. Any other entries stay
      // null, and each call replaces the previous array.
      value = new PVector [nSupports][nLoadCases];
      // Each reaction is (0, -scalingFactor), which points up on screen. getValuesReverse gives
      // (0, +scalingFactor).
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
      
      // Same size rule as value: at least one support and ten load cases.
      momentValue = new float [nSupports][nLoadCases];
      momentValue[0][0] = scalingFactor*0; 
      // Moments grow by about two thirds of scalingFactor per load case, so case i gives roughly
      // scalingFactor * 2i/3. With scalingFactor 10, case 3 gives 20 and case 9 gives 60.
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
    // The last argument names the class that PApplet.main starts, so it must match this class
    // name. --present shows the sketch full screen with the given background and stop-button
    // colours.
    PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--stop-color=#cccccc", "sketch_04" });
  }
}
