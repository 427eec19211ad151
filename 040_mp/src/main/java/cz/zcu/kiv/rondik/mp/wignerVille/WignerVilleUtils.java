/*
 * Wraps every decomposition atom for Wigner-Ville display and builds 256-entry opaque ARGB
 * palettes, in color or grayscale.
 */
package cz.zcu.kiv.rondik.mp.wignerVille;

import cz.zcu.kiv.rondik.mp.algorithm.DecompositionCollection;

/**
 * Helper class for building Wigner-Ville collections and color palettes.
 */
public class WignerVilleUtils {

  /**
   * The base dimension is set before atoms are added, and the atoms keep their decomposition
   * order.
   */
  public static WignerVilleCollection makeWVCollection(DecompositionCollection dc, int epochLength) {
    WignerVilleCollection wvc = new WignerVilleCollection();
    wvc.setBaseDimension(epochLength);
    for (int i = 0; i < dc.size(); i++) {
      wvc.addAtom(new WignerVilleAtom(dc.getAtom(i)));
    }
    return wvc;
  }

  static int RGBToInteger(int red, int green, int blue) {
    // Alpha is fixed at 255, so (255, 0, 0) packs to 0xFFFF0000.
    return 255 << 24 | red << 16 | green << 8 | blue;
  }

  static void MakePalette(int[] paleta, boolean GrayScale) {
    double hh = 255.0, ww = 0.00018018018018018018;
    int r, g, b;
    int i, itmp;

    if (!GrayScale) {
      for (i = 1; i <= 255; i++) {
        // Gaussian bumps peak at i = 64, 128 and 192, and storing at 256 - i puts the red peak at
        // index 192.
        r = (int) (hh * Math.exp(-ww * Math.pow((i - 64), 2)));
        g = (int) (hh * Math.exp(-ww * Math.pow((i - 128), 2)));
        b = (int) (hh * Math.exp(-ww * Math.pow((i - 192), 2)));
        paleta[256 - i] = RGBToInteger(r, g, b);
      }
    } else {
      for (i = 1; i < 255; i++) {
        itmp = 255 - i;
        paleta[i] = RGBToInteger(itmp, itmp, itmp);
      }
    }
    // Both modes end white at index 0 and black at index 255.
    paleta[255] = RGBToInteger(0, 0, 0);
    paleta[0] = RGBToInteger(255, 255, 255);
  }


}
