/*
 * Builds a Wigner-Ville time-frequency map from an atom collection, turns it into a
 * palette-coloured pixel buffer with a cross over each atom, and paints it with text readouts that
 * follow the mouse. The constructor calls initialize, which builds and square-root scales the map
 * and then calls DrawMap; DrawMap fills WignerImage through IndexOfImage and drawCrosses and wraps
 * it in an Image. Paint draws that image stretched to the panel and overwrites SizeX and SizeY
 * with the panel size, which the mouse conversions then use. Mouse moves update frequencyString
 * and call DrawAtom, which uses findAtom to pick the nearest atom.
 */
package cz.zcu.kiv.rondik.mp.wignerVille;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.MemoryImageSource;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JPanel;

/**
 * The panel to draw the created map.
 */
public class WignerVilleMapPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	public WignerVilleMap map = null;
  private WignerVilleCollection atomCollection;
  private Image image = null;
  /**
	 * Initialization of the paint panel.
	 */
  private void initialize(WignerVilleCollection book) {
    setSize(512, 256);
    setBackground(Color.white);
    atomCollection = book;
    setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
    addMouseMotionListener(new MouseMotionAdapter() {
      public void mouseMoved(MouseEvent e) {
        mouseMovedEvent(e);
      }
    });

    // The map is kept only if MakeWignerMap reports success; otherwise map stays null, DimBase
    // keeps its default of 256, and only the border is ever painted.
    WignerVilleMap tmap = new WignerVilleMap(512, 256, 0, 512, 0, 256, 512);
    boolean ok = false;
    ok = tmap.MakeWignerMap(atomCollection);
    if (ok) {
      map = tmap;
      tmap = null;
    }
    if (map == null) {
      return;
    }
    DimBase = map.getDimBase();
    Sampling = map.getSamplingFreq();
    map.SqrtScale();

    DrawMap(map);

  }
  /**
   * Execute the real painting to the image.
   */
  public void DrawMap(WignerVilleMap map) {
  	// Dumps the raw map values to a text file row by row (y outer, x inner, Map indexed [x][y]),
  	// with an extra marker after column 192; an IOException is only printed, and rendering
  	// continues.
  	File file = new File("D:\\map.txt");
  	try {
		BufferedWriter wr = new BufferedWriter(new FileWriter(file));
		
		for (int i = 0; i < map.SizeY; i++) {
			for (int j = 0; j < map.SizeX; j++) {
				if(j == 192) {
					wr.write(new String(map.Map[j][i] + " XXX| "));
				}
				else {
					wr.write(new String(map.Map[j][i] + " | "));
				}
			}
			wr.newLine();
		}
		wr.close();
	  	
	} catch (IOException e) {
		e.printStackTrace();
	}
  	
    try {
      double minval;
      double maxval;
      double scale = 1.0;
      minval = map.getMinVal();
      maxval = map.getMaxVal();
      // A flat map keeps scale 1, so the division by zero is avoided. Example: min 0, max 10 gives
      // scale 25.5, and the value 5 maps to (int)(1.5 + 127.5) = 129.
      if (minval != maxval) {
        scale = 255.0 / (maxval - minval);
      }
      int i, j, code;
      WignerVilleUtils.MakePalette(Paleta, GrayScale);

      for (i = 0; i < SizeX; i++) {
        for (j = 0; j < SizeY; j++) {
          code = (int) (1.5 + scale * (map.Map[i][j] - minval));
          // Codes are clamped to 1..254, so the lookup always stays inside the 256-entry Paleta.
          if (code < 1) {
            code = 1;
          }
          if (code > 254) {
            code = 254;
          }
          WignerImage[IndexOfImage(i, j)] = Paleta[code];
        }
      }
      drawCrosses();

      image = createImage(new MemoryImageSource(SizeX, SizeY,
          WignerImage, 0, SizeX));

      NoPaint = false;
    } catch (OutOfMemoryError ex) {
      System.gc();
      return;
    }
  }

  /**
   * Coordinate conversion <b>(x, y)</b> -> numeric position into the image array.
   *
   * @param x x-coordinate.
   * @param y y-coordinate.
   * @return position of pixel into the image array.
   */
  private int IndexOfImage(int x, int y) {
    // Rows are flipped so that y = 0 is the bottom image row. With 512x256, (3, 0) gives 512*255 +
    // 3 = 130563, and (3, 255) gives 3.
    return SizeX * (SizeY - 1 - y) + x;
  }

  /**
   * Draw the atoms into the existing map as crosses.
   */
  private void drawCrosses() {
    if (map == null) {
      return;
    }

    double AFreq, BFreq;
    int X, Y, D;
    int k, i, minF, maxF;
    int BookLen, C;

    double SamplingFreq = map.book.getSamplingFrequency();
    // With StartFreq 0, StopFreq 0.5, DimBase 256 and sampling 1: minF = 0 and maxF = (int)(0.5 +
    // 127.5) = 128, so AFreq = 128/255 ≈ 0.502 bins per pixel row.
    minF = (int) (0.5 + StartFreq * (DimBase - 1) / SamplingFreq);
    maxF = (int) (0.5 + StopFreq * (DimBase - 1) / SamplingFreq);
    AFreq = (double)(maxF - minF) / (double) (SizeY - 1);
    BFreq = minF;
    BookLen = map.book.size();
    double dx;
    // dx converts an atom position in samples to a pixel column, for example 511/255 ≈ 2.004 for a
    // 512-pixel width and a base of 256.
    dx = (double) (SizeX - 1) / (double) (DimBase - 1);
    // Each cross arm spans X±D and Y±D, so it is 5 pixels long. Pixels outside the buffer are
    // skipped one by one, so crosses at the edges are clipped rather than dropped.
    D = 2;
    if (GrayScale)
    	C = WignerVilleUtils.RGBToInteger(64, 64, 64);
    else
    	C = WignerVilleUtils.RGBToInteger(220, 220, 220);

    for (k = 0; k < BookLen; k++) {
      X = (int) (map.book.getAtom(k).getPosition() * dx);
      Y = (int) ((5.0 * (atomCollection.getBaseDimension() * map.book.getAtom(k).getFrequency() / (2 * Math.PI)) - BFreq) / AFreq);

      if ((Y >= 0) && (Y < SizeY)) {
        for (i = X - D; i <= X + D; i++) {
          if ((i >= 0) && (i < SizeX)) {
            WignerImage[IndexOfImage(i, Y)] = C;
          }
        }
      }

      if ((X >= 0) && (X < SizeX)) {
        for (i = Y - D; i <= Y + D; i++) {
          if ((i >= 0) && (i < SizeY)) {
            WignerImage[IndexOfImage(X, i)] = C;
          }
        }
      }
    }
  }

  /**
   * Standard painting.
   *
   * @param g Graphics
   */
  public void paint(Graphics g) {
    super.paint(g);
    Paint(g);
  }

  private static int STARTMAP = 1;
  private double[] reconst = null;

  private String frequencyString = "Frequency: 0.0000 Position:   0";
  private String atomString = "";

  public void Paint(Graphics gDC) {
    double ScaleX;
    int step;
    int widthFont;
    step = 1;

    gDC.setColor(Color.black);
    gDC.drawRect(STARTMAP - 1, 0, SizeX + 2, SizeY + 3);

    Graphics2D g2 = (Graphics2D) gDC;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    // The border is drawn before this check, so it appears even when no map could be built.
    if (image == null) {
      return;
    }

    SizeX = getWidth();
    SizeY = getHeight();
    gDC.drawImage(image, STARTMAP, 1, SizeX, SizeY, Color.black, this);

    // frequency axis 2, 4, ...
    ScaleX = (double) (SizeX - 1) / (double) (DimBase - 1);
    if (DimBase == 1 << 10) {
      step = 2;
    } else if (DimBase == 1 << 11) {
      step = 4;
    } else if (DimBase > 1 << 11) {
      step = (int) (0.5 + 1.0 / ScaleX);
    }

    gDC.setColor(Color.white);
    gDC.setFont(new Font("Arial", Font.PLAIN, 10));

    FontMetrics fm = getFontMetrics(gDC.getFont());
    if (atomString != "")  // top left position
      gDC.drawString(atomString, 5, 15);
    widthFont = fm.stringWidth(frequencyString);
    gDC.drawString(frequencyString, SizeX - 5 - widthFont, 15);

  }

  /**
   * Mouse movement.
   *
   * @param event MouseEvent
   */
  public void mouseMovedEvent(MouseEvent event) {
    int x = event.getX();
    int y = event.getY();
    if ((x >= STARTMAP && x < STARTMAP + SizeX) && (y >= 0 && y < SizeY)) {
      float ifreq;
      int itime;
      x = x - STARTMAP;
      double df, ftmp;
      int Start, Stop;
      df = (double) (StopFreq - StartFreq) / SizeY;
      ftmp = (double) (DimBase - 1) / Sampling;
      Start = (int) (StartFreq * ftmp);
      Stop = (int) (StopFreq * ftmp);

      // Pixel row 0 shows frequency 0.5 and lower rows show less. For example, y = 128 with a
      // height of 256 gives 0.25.
      ifreq = (float) (0.5 - 0.5 * y / (double) (SizeY));
      // Maps the pixel column to a sample position. With DimBase 256, x = 511 and width 512, this
      // gives 255.
      itime = (int) ((float) ((DimBase - 1) * x) / (SizeX - 1));
      frequencyString = String.format("Frequency: %.4f Position: %3d ", ifreq, itime);
      // Repaints only the top 512x45 strip where the text readouts are drawn.
      repaint(0, 0, 512, 45);

      DrawAtom(x, ifreq);
    }
  }

  private void DrawAtom(int x, float y) {
    int index = findAtom(x, y);

    if (index == -1) {
      atomString = "";
    } else {
      WignerVilleAtom current = atomCollection.getAtom(index);
      // The frequency shown is getFrequency() / (2π), because the DimBase factors cancel.
      atomString = String.format("%s, Modulus: %.3f, Scale: %3d Position: %3d  Freq: %.3f Phase: %.3f",
          current.getName() + " -", current.getModulus(), (int) current.getScale(), (int) current.getPosition(),
          current.getFrequency() * DimBase / (2 * Math.PI) / DimBase, current.getPhase());
    }
  }

  private int findAtom(int x, float y) {
    int Len;
    double Distans;
    double MinDist;
    double ftmp;
    int Start, Stop;
    double ifreq;
    int itime;
    int index = -1;

    if (map == null) {
      return index;
    }

    ftmp = (double) (DimBase - 1) / Sampling;
    Start = (int) (StartFreq * ftmp);
    Stop = (int) (StopFreq * ftmp);

    ifreq = y;
    itime = (int) ((float) ((DimBase - 1) * x) / (SizeX - 1));

    Len = map.book.size();
    index = -1;
    WignerVilleAtom current;
    // The start value 25 means only atoms within a weighted distance of 5 can match. The frequency
    // difference is weighted by 30: at the same position, a difference of 0.1 gives 9 and matches,
    // while 0.2 gives 36 and does not.
    MinDist = Math.pow(5, 2);
    for (int i = 0; i < Len; i++) {
      current = map.book.getAtom(i);
      Distans = Math.pow(30*(ifreq - current.getFrequency() / (2 * Math.PI)), 2) +
          Math.pow((double) (itime - current.getPosition()), 2);
      // The strict comparison keeps the earlier atom when two distances tie. If nothing is within
      // range, the method returns -1.
      if (Distans < MinDist) {
        MinDist = Distans;
        index = i;
      }
    }

    return index;
  }

  public WignerVilleMapPanel(WignerVilleCollection book) {
    // Field initializers run after super() and before initialize, so SizeX, SizeY and WignerImage
    // are already set up when the map is built.
    super();
    initialize(book);
  }

  private int DimBase = 256;
  public double Sampling = 1.0;
  public double StartFreq = 0.0;
  public double StopFreq = 0.5;

  private int[] Paleta = new int[256];

  private int SizeX = 512;
  private int SizeY = 256;
  /**
   * The buffer is sized once from the initial 512x256 dimensions, in the row-major order used by
   * IndexOfImage.
   */
  private int[] WignerImage = new int[SizeX * SizeY];
  private boolean NoPaint = true;

  public boolean GrayScale = false;
}
