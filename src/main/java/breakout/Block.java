package breakout;

/**
 * Ein Block, der beim Treffer vom Brett verschwindet und Punkte bringt.
 */
public class Block extends MovableGameObject {
  static final int BREITE = 40;
  static final int HOEHE = 15;
  /**
   * Punkte fuer einen abgeraeumten Block.
   */
  static final int PUNKTE = 10;
  /**
   * Der Bonustipp, der beim Abraeumen herunterfaellt, oder null.
   */
  Drop drop;

  /**
   * Erstellt einen leeren Block.
   */
  public Block() {
    width = BREITE;
    height = HOEHE;
    color = BColor.block;
  }

  /**
   * Erstellt einen Block mit den Koord. seiner Mitte.
   *
   * @param x Koord. (horizontal)
   * @param y Koord. (vertikal)
   */
  public Block(int x, int y) {
    this();
    this.x = x;
    this.y = y;
  }

  /**
   * Ein Block bewegt sich nicht; die Kugel prueft ihn.
   */
  @Override
  public void check(Brett brett) {
  }

  /**
   * Nimmt den Block vom Brett, zaehlt seine Punkte und laesst seinen Tipp fallen.
   *
   * @param brett Das Brett des Blocks
   */
  public void hit(Brett brett) {
    brett.blocks.remove(this);
    brett.addScore(PUNKTE);
    if (drop != null) {
      drop.x = x;
      drop.y = y;
      brett.drops.add(drop);
    }
  }
}
