package breakout;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class Schlaeger extends MovableGameObject {
  List<Ball> kugeln = new ArrayList<Ball>();
  List<Ball> release = new ArrayList<Ball>();

  public Schlaeger(Brett brett) {
    x = brett.getWidth() / 2;
    y = brett.getHeight() - 30;
    vy = 0; //ganz unten, bewegt sich im Moment nicht
  }

  /**
   * Zeichnet den Schlaeger.
   */
  @Override
  public void paintTo(Graphics2D g) {
    g.setColor(Color.BLACK);
    g.fill3DRect((int) (x - width / 2), (int) (y - height / 2), width, height, true);
  }
  
  /**
	 * Setzt die Breite des Schlaegers auf den Standardwert zurueck.
   *
   * @param brett Ein Zeiger auf das Brett
   */
	public void setDefaultSchlaeger(Brett brett) {
    width = 30;
  }
  
  /**
   * Kollisionspruefung mit anderen Spielobjekten.
   * Den Schlaeger kann nur der Rand behindern.
   *
   * @param brett Ein Zeiger auf das Brett
   */
  @Override
  public void check(Brett brett) {
    // Clamps the paddle inside the board and reverses its horizontal speed at either edge.
    if (x + width / 2 > brett.getWidth()) { //rechter Rand
      x = brett.getWidth() - width / 2;
      vx = -vx;
    }
    if (x < width / 2) { //linker Rand
      x = width / 2;
      vx = -vx;
    }
    for (Ball k: kugeln) {
      // Only balls with a running glue timer are released, once the advanced time drops below
      // zero. They are collected first because removing from kugeln while iterating it would throw
      // ConcurrentModificationException.
      if (k.getGlueTimer() > 0 && k.advanceGlueTime(Spiel.DELTA_T) < 0) {
        release.add(k);
      }
      // Glued balls follow the paddle's x position.
      k.setX(x);
    }
    for (Ball k: release) {
      kugeln.remove(k);
      k.setV(2,-3);
    }
    release.clear();
    
  }

  /**
   * Liefert die Wurzel des Betrags der Entfernung.
   */
	public static int speed(int dist) {
		// Example: dist -16 gives 4, and 10 gives 3 because the cast truncates.
		return (int)Math.sqrt(Math.abs(dist));
	}

  public void glue(Ball neu) {
    kugeln.add(neu);
  }
  
  public void releaseKugel() {
    if (!kugeln.isEmpty()) {
      // Releases the oldest glued ball first, with the same start speed as timer-released balls.
      Ball k = kugeln.remove(0);
      k.setV(2,-3);
    }
    
  }
}
