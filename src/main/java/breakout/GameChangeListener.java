package breakout;

/**
 * Wird vom Brett ueber Aenderungen von Leben, Punkten und Level benachrichtigt.
 */
public interface GameChangeListener {

  /**
   * Brett calls all three methods together on every change.
   */
  void liveHasChanged(int live);

  void scoreHasChanged(int score);

  void levelHasChanged(int level, String name);
}
