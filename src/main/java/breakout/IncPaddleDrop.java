package breakout;

import java.awt.Color;

/**
 * Ein Bonustipp, der, vom Block fallend, den Schläger
 * vergrössert.
 */
public class IncPaddleDrop extends Drop {
  /**
   * Erzeugt einen Bonustipp mit den Koordinaten.
   *
   * @param x Koordinate (horizontal)
   * @param y Koordinate (vertikal)
   */
  public IncPaddleDrop(int x, int y) {
    // Green tells this bonus apart on the board.
    super(x, y);
    color = Color.GREEN;
  }
  
  /**
   * Erstellt einen Bonustipp.
   */
  public IncPaddleDrop() {
    super();
    color = Color.GREEN;
  }
  
  /**
   * Vergrössert den Schläger des übergebenen Bretts,
   * falls dort der Tipp auftrifft.
   *
   * @param brett Das zu untersuchende Brett
   */
  @Override
  public void hit(Brett brett) {
		// Enlarges the paddle whenever hit is called; the condition of falling onto it is checked
		// by the caller.
		brett.incPaddle();
	}  
}
