package breakout;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Ein Spielobjekt auf dem Brett: Position (Mitte), Geschwindigkeit, Groesse und Farbe.
 */
public abstract class MovableGameObject {
  /**
   * x and y are the centre, not the corner; the speeds are pixels per tick.
   */
  double x, y, vx, vy;
  int width = 10;
  int height = 10;
  Color color;

  /**
   * Zeichnet das Objekt als Rechteck in seiner Farbe.
   */
  public void paintTo(Graphics2D g) {
    g.setColor(color);
    g.fill3DRect((int) (x - width / 2), (int) (y - height / 2), width, height, true);
  }

  /**
   * Kollisionspruefung mit dem Brett und den anderen Spielobjekten.
   *
   * @param brett Ein Zeiger auf das Brett
   */
  public abstract void check(Brett brett);

  /**
   * Bewegt das Objekt um seine Geschwindigkeit weiter (ein Timer-Tick).
   */
  public void move() {
    x += vx;
    y += vy;
  }

  /**
   * Prueft, ob sich die Rechtecke beider Objekte ueberlappen.
   */
  boolean trifft(MovableGameObject o) {
    // Strict comparison, so objects that only touch edge to edge do not hit. For example, widths
    // 10 and 30 need centres less than 20 apart.
    return Math.abs(x - o.x) < (width + o.width) / 2.0
        && Math.abs(y - o.y) < (height + o.height) / 2.0;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setV(double vx, double vy) {
    this.vx = vx;
    this.vy = vy;
  }
}
