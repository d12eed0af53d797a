package breakout;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Das Spielbrett mit Bloecken, Tipps, Kugeln und Schlaeger.
 */
public class Brett extends JPanel {
  static final int BREITE = 400;
  static final int HOEHE = 500;
  /**
   * Abstand der ersten Blockreihe vom oberen Rand.
   */
  static final int OBEN = 40;
  static final int LEBEN = 3;

  Spiel spiel;
  Schlaeger schlaeger;
  List<Block> blocks = new ArrayList<Block>();
  List<Drop> drops = new ArrayList<Drop>();
  List<Ball> baelle = new ArrayList<Ball>();
  private List<GameChangeListener> listeners = new ArrayList<GameChangeListener>();
  private LevelLoader levelLoader = new LevelLoader();
  private MyImageObserver observer = new MyImageObserver();
  private Image bild;
  private String levelName;
  private int level;
  private int score;
  private int leben = LEBEN;
  /**
   * Starts at the centre, so the paddle stays put until the mouse moves.
   */
  private int mausX = BREITE / 2;
  /**
   * Das Brett steht still, solange das Spielende (der Namensdialog) laeuft.
   */
  private boolean spielende;

  public Brett() {
    // Der Schlaeger nimmt seinen Platz aus der Groesse des Bretts.
    setPreferredSize(new Dimension(BREITE, HOEHE));
    setSize(BREITE, HOEHE);
    schlaeger = new Schlaeger(this);
    MouseAdapter maus = new MouseAdapter() {
      @Override
      public void mouseMoved(MouseEvent e) {
        mausX = e.getX();
      }

      @Override
      public void mousePressed(MouseEvent e) {
        schlaeger.releaseKugel();
      }
    };
    addMouseListener(maus);
    addMouseMotionListener(maus);
  }

  public void setSpiel(Spiel spiel) {
    this.spiel = spiel;
  }

  public void addChangeListener(GameChangeListener listener) {
    listeners.add(listener);
  }

  /**
   * Ein Timer-Tick: der Schlaeger folgt der Maus, alles bewegt sich und wird geprueft.
   */
  public void move() {
    if (spielende) {
      return;
    }
    int dist = mausX - (int) schlaeger.x;
    // The sign of dist gives the direction and Schlaeger.speed gives the amount; at dist 0 the
    // paddle stops.
    schlaeger.setV(Integer.signum(dist) * Schlaeger.speed(dist), 0);
    // The paddle goes first, so balls and drops are checked against where it is this tick.
    for (MovableGameObject o : beweglich()) {
      o.move();
      o.check(this);
    }
    // Lives are checked before blocks. If the last ball and the last block go in the same tick,
    // the life is lost and the next level follows on the next tick.
    if (baelle.isEmpty()) {
      leben--;
      melden();
      if (leben == 0) {
        spielEnde();
      } else {
        neueKugel();
      }
    } else if (blocks.isEmpty()) {
      // nextLevel only adds blocks and a ball, so the board must be emptied first.
      clear();
      nextLevel();
    }
  }

  /**
   * Laedt den naechsten Level und legt seine Bloecke auf das Brett; gibt es keinen, ist das
   * Spiel zu Ende.
   */
  public void nextLevel() {
    // level counts the levels loaded so far, so it is the zero-based index of the next one; it
    // rises only when that level exists.
    Level l = levelLoader.loadLevel(level);
    if (l == null) {
      spielEnde();
      return;
    }
    level++;
    levelName = l.getName();
    // A level without a picture also removes the previous level's picture.
    bild = l.getImage() == null ? null : spiel.getBmedia().getImage(l.getImage());
    String[][] feld = l.getFeld();
    for (int zeile = 0; zeile < feld.length; zeile++) {
      for (int spalte = 0; spalte < feld[zeile].length; spalte++) {
        // The block centre comes from column and row: column 2, row 1 gives x = 100, y = 40 + 15 +
        // 7 = 62.
        int x = spalte * Block.BREITE + Block.BREITE / 2;
        int y = OBEN + zeile * Block.HOEHE + Block.HOEHE / 2;
        switch (feld[zeile][spalte]) {
          case "1":
            blocks.add(new Block(x, y));
            break;
          case "2":
            blocks.add(new MultiBlock(x, y));
            break;
          case "3":
            blocks.add(new IncPaddleBlock(x, y));
            break;
          default: // "0": kein Block
        }
      }
    }
    schlaeger.setDefaultSchlaeger(this);
    neueKugel();
    melden();
  }

  /**
   * Neues Spiel: erster Level, 0 Punkte, volle Leben.
   */
  public void setDefaults() {
    clear();
    level = 0;
    score = 0;
    leben = LEBEN;
    nextLevel();
    // Lifted only after the new level is loaded, so ticks during the reload do nothing.
    spielende = false;
  }

  /**
   * Leert das Brett.
   */
  public void clear() {
    blocks.clear();
    drops.clear();
    baelle.clear();
    schlaeger.kugeln.clear();
  }

  public void incPaddle() {
    // Each caught drop widens the paddle by 10 pixels.
    schlaeger.width += 10;
  }

  void addScore(int punkte) {
    score += punkte;
    melden();
  }

  /**
   * Meldet die Punkte an das Spiel und beginnt ein neues.
   */
  private void spielEnde() {
    // Set before getNotify, so timer ticks while the game is ending do nothing.
    spielende = true;
    spiel.getNotify(score);
    // A finished game starts a new one at once at the first level.
    setDefaults();
  }

  /**
   * Klebt eine neue Kugel auf den Schlaeger.
   */
  private void neueKugel() {
    Ball kugel = new Ball();
    kugel.x = schlaeger.x;
    // Resting on the paddle: the centres are half of both heights apart.
    kugel.y = schlaeger.y - (schlaeger.height + kugel.height) / 2;
    baelle.add(kugel);
    schlaeger.glue(kugel);
  }

  private void melden() {
    // Every listener gets all three values, whatever changed.
    for (GameChangeListener l : listeners) {
      l.liveHasChanged(leben);
      l.scoreHasChanged(score);
      l.levelHasChanged(level, levelName);
    }
  }

  /**
   * Schlaeger, Kugeln und Tipps; eine Kopie, da check sie vom Brett nehmen kann.
   */
  private List<MovableGameObject> beweglich() {
    List<MovableGameObject> objekte = new ArrayList<MovableGameObject>();
    objekte.add(schlaeger);
    objekte.addAll(baelle);
    objekte.addAll(drops);
    return objekte;
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    // First the background, then the level picture stretched over the whole board, then the
    // blocks, and last the moving objects on top.
    g2.setColor(BColor.hintergrund);
    g2.fillRect(0, 0, getWidth(), getHeight());
    if (bild != null) {
      g2.drawImage(bild, 0, 0, getWidth(), getHeight(), observer);
    }
    for (Block b : blocks) {
      b.paintTo(g2);
    }
    for (MovableGameObject o : beweglich()) {
      o.paintTo(g2);
    }
  }
}
