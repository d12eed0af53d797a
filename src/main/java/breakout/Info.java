/*
 * Shows lives, score and level in one bordered label. Each GameChangeListener callback replaces
 * only its own text part and then rebuilds the whole label from all three parts.
 */
package breakout;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class Info extends JLabel implements GameChangeListener {

  private String scoreText = "Punkte: ";
  private String liveText = "";
  private String levelText = "Level 0";
  private int gameOver = 1;

  public Info() {
    super();
    setText("Info");
    setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, Color.GRAY));
  }

  @Override
  public void liveHasChanged(int live) {
    liveText = "Leben: " + live;
    setText();
  }

  /**
   * The html wrapper lets the level name's em tags render as emphasis instead of as literal text.
   */
  private void setText() {
    setText("<html>" + liveText + "  " + scoreText + "  " + levelText
        + "</html>");
  }

  @Override
  public void scoreHasChanged(int score) {
    scoreText = "Punkte: " + score;
    setText();
  }

  @Override
  public void levelHasChanged(int level, String name) {
    levelText = "Level " + level + " <em>" + name + "</em>";
    setText();
  }
}
