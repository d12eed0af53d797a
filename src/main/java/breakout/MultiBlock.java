package breakout;

/**
 * Ein Block, der erst beim dritten Treffer wie ein
 * normaler Block behandelt wird.
 */
public class MultiBlock extends Block {
  /**
   * Three hits are needed before the block behaves like a normal one.
   */
  int count = 3;
  
  public MultiBlock() {
		super();
	}

  public MultiBlock(int x, int y) {
    super(x, y);
  }  
  
  /**
   * Hier wird count runtergezählt und die Farbe abgedunkelt; erst bei 0
   * wird der Treffer wie von der Superklasse vorgegeben behandelt.
   *
   * @param brett Das zu untersuchende Brett
   */
  @Override
  public void hit(Brett brett) {
    count--;
    // Darkens on every hit so the remaining count is visible; after the third hit super.hit runs
    // once.
    color = color.darker();
    if (count == 0) {
      super.hit(brett);
    }
  }
}
