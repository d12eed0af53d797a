package breakout;

/**
 * Ein Bonustipp, der vom Block faellt und wirkt, wenn ihn der Schlaeger faengt.
 */
public abstract class Drop extends MovableGameObject {

  /**
   * Erstellt einen fallenden Bonustipp.
   */
  public Drop() {
    // Falls straight down, two pixels per tick.
    vy = 2;
  }

  /**
   * Erstellt einen fallenden Bonustipp mit den Koordinaten.
   *
   * @param x Koordinate (horizontal)
   * @param y Koordinate (vertikal)
   */
  public Drop(int x, int y) {
    this();
    this.x = x;
    this.y = y;
  }

  /**
   * Die Wirkung des Tipps, wenn ihn der Schlaeger faengt.
   *
   * @param brett Das Brett des Tipps
   */
  public abstract void hit(Brett brett);

  /**
   * Gefangen wirkt der Tipp; gefangen oder unten hinaus verlaesst er das Brett.
   */
  @Override
  public void check(Brett brett) {
    // A catch is tested before leaving the board, so a drop caught at the bottom edge still takes
    // effect.
    if (trifft(brett.schlaeger)) {
      hit(brett);
      brett.drops.remove(this);
    } else if (y - height / 2 > brett.getHeight()) {
      brett.drops.remove(this);
    }
  }
}
