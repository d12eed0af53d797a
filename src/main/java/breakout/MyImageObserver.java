/*
 * Prints each image update with its flags; returning false tells AWT no further updates are
 * needed.
 */
package breakout;

import java.awt.Image;
import java.awt.image.ImageObserver;

public class MyImageObserver implements ImageObserver {

  @Override
  public boolean imageUpdate(Image img, int infoflags, int x, int y,
      int width, int height) {
    System.out.println(img + " " + infoflags);
    return false;
  }

}
