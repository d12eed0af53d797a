package breakout;

import java.awt.Color;
import java.io.IOException;

import org.jdom.JDOMException;

/**
 * Die Farben, mit denen das Brett malt, aus dem aktiven Farbsatz.
 */
public class BColor {
  /**
   * Reads the colours once when the class loads, so paintTo never finds them unset; refresh
   * replaces them after a colour-set change.
   */
  static Color hintergrund;
  static Color ball;
  static Color block;

  static {
    refresh();
  }

  /**
   * Liest die Farben des aktiven Farbsatzes neu ein.
   */
  public static void refresh() {
    try {
      hintergrund = ColorLoader.getColor("hintergrund");
      ball = ColorLoader.getColor("ball");
      block = ColorLoader.getColor("block");
    } catch (JDOMException e) {
      // On a read error the colours keep their earlier values; on the first load they stay null.
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
