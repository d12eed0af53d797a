package breakout;

import java.awt.Color;
import java.awt.Graphics2D;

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
   * Die Blockfarbe des Farbsatzes, aus der color stammt.
   */
  private Color satzFarbe;

  /**
   * Erstellt einen leeren Block.
   */
  public Block() {
    width = BREITE;
    height = HOEHE;
    color = BColor.block;
    // Remembers the set colour the block started from, so paintTo can tell a colour-set change
    // apart from darkening.
    satzFarbe = color;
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
   * Zeichnet den Block; nach einem Farbwechsel in der neuen Blockfarbe, so oft abgedunkelt
   * wie bisher.
   */
  @Override
  public void paintTo(Graphics2D g) {
    if (!satzFarbe.equals(BColor.block)) {
      Color neu = BColor.block;
      // Relies on color being satzFarbe darkened zero or more times; it counts those steps. For
      // example, a block darkened twice in the old set is darkened twice in the new one.
      for (Color alt = satzFarbe; !alt.equals(color); alt = alt.darker()) {
        neu = neu.darker();
      }
      color = neu;
      satzFarbe = BColor.block;
    }
    super.paintTo(g);
  }

  /**
   * Nimmt den Block vom Brett, zaehlt seine Punkte und laesst seinen Tipp fallen.
   *
   * @param brett Das Brett des Blocks
   */
  public void hit(Brett brett) {
    // The block leaves the list first, so a later hit in the same tick cannot find it again.
    brett.blocks.remove(this);
    brett.addScore(PUNKTE);
    if (drop != null) {
      drop.x = x;
      drop.y = y;
      brett.drops.add(drop);
    }
  }
}
