package breakout;

/**
 * A block whose drop enlarges the paddle; only the drop type differs from Block.
 */
public class IncPaddleBlock extends Block {

  /**
   * Erstellt einen leeren IncPaddleBlock.
   */
public IncPaddleBlock() {
    super();
    drop = new IncPaddleDrop();
  }

  /**
   * Erstellt einen IncPaddleBlock mit den Koord.
   *
   * @param x Koord. (horizontal)
   * @param y Koord. (vertikal)
   */
public IncPaddleBlock(int x, int y) {
    super(x, y);
    drop = new IncPaddleDrop();
  }
  
}
