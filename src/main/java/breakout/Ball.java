package breakout;

import java.awt.Graphics2D;

/**
 * Die Kugel: prallt von Rand, Schlaeger und Bloecken ab.
 */
public class Ball extends MovableGameObject {
  /**
   * Millisekunden, nach denen eine klebende Kugel von selbst losgeht.
   */
  private int glueTimer = 2500;

  public int getGlueTimer() {
    return glueTimer;
  }

  /**
   * Zaehlt die Klebezeit herunter.
   *
   * @return die verbleibende Zeit
   */
  public int advanceGlueTime(int dt) {
    glueTimer -= dt;
    return glueTimer;
  }

  @Override
  public void paintTo(Graphics2D g) {
    g.setColor(BColor.ball);
    g.fillOval((int) (x - width / 2), (int) (y - height / 2), width, height);
  }

  /**
   * Prallt von den Seiten, oben, vom Schlaeger und vom ersten getroffenen Block ab;
   * faellt sie unten aus dem Brett, ist sie verloren.
   */
  @Override
  public void check(Brett brett) {
    // Uses abs instead of negating, so a ball still past an edge on the next tick is not flipped
    // back and caught at the edge.
    if (x < width / 2) {
      vx = Math.abs(vx);
    }
    if (x > brett.getWidth() - width / 2) {
      vx = -Math.abs(vx);
    }
    if (y < height / 2) {
      vy = Math.abs(vy);
    }
    // Only while moving down, so after turning the ball cannot bounce again inside the paddle.
    if (vy > 0 && trifft(brett.schlaeger)) {
      vy = -vy;
      brett.spiel.getBmedia().spieleSound("schlaeger");
    }
    for (Block b : brett.blocks) {
      if (trifft(b)) {
        vy = -vy;
        brett.spiel.getBmedia().spieleSound("block");
        b.hit(brett);
        break; // hit nimmt den Block aus der Liste
      }
    }
    if (y - height / 2 > brett.getHeight()) {
      // Removing here works during Brett.move because it iterates over a copy.
      brett.baelle.remove(this);
    }
  }
}
