/*
 * Plays the game as Spiel.start wires it but without a timer, calling Brett.move by hand and
 * placing balls and drops directly so each tick's outcome is fixed. Every file under xml is saved
 * before the class runs and written back afterwards, because the colour-set and game-over tests
 * change them. Sounds are recorded through a BMedia subclass, and name dialogs are answered by a
 * helper thread.
 */
package breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Spielt das Spiel so, wie Spiel.start es zusammensetzt, nur ohne Timer.
 */
public class SpielTest {
  private static Map<Path, byte[]> xml = new HashMap<Path, byte[]>();
  /**
   * Sound ids in play order; JUnit 4 makes a new instance for each test, so the list starts empty
   * every time.
   */
  private List<String> sounds = new ArrayList<String>();

  @BeforeClass
  public static void sichern() throws IOException {
    try (Stream<Path> dateien = Files.list(Paths.get("xml"))) {
      for (Path p : (Iterable<Path>) dateien::iterator) {
        xml.put(p, Files.readAllBytes(p));
      }
    }
  }

  @AfterClass
  public static void zuruecksetzen() throws IOException {
    for (Map.Entry<Path, byte[]> e : xml.entrySet()) {
      Files.write(e.getKey(), e.getValue());
    }
  }

  /**
   * The listener is added before nextLevel so its first report reaches the info panel. setSpiel
   * comes first because nextLevel needs the Spiel for a level picture and for ending the game.
   */
  private Spiel spiel() {
    Spiel spiel = new Spiel();
    spiel.bmedia = new BMedia(spiel) {
      @Override
      public void spieleSound(String soundId) {
        sounds.add(soundId);
        super.spieleSound(soundId);
      }
    };
    spiel.brett.setSpiel(spiel);
    spiel.brett.addChangeListener(spiel.info);
    spiel.brett.nextLevel();
    return spiel;
  }

  /** Loest die Kugel und schickt sie von unten gegen den Block. */
  private static Ball schiesse(Brett brett, Block block) {
    // The ball is set 12 below the block centre, moving up 3. The next move brings it to 9 below,
    // inside the 12.5 that trifft allows for heights 10 and 15. Its upward vy also skips the
    // paddle bounce.
    brett.schlaeger.releaseKugel();
    Ball kugel = brett.baelle.get(0);
    kugel.x = block.x;
    kugel.y = block.y + 12;
    kugel.setV(0, -3);
    return kugel;
  }

  /**
   * Below the bottom edge the ball's check drops it from baelle, so the same move costs a life and
   * glues a new ball, or ends the game on the last life.
   */
  private static void verliereKugel(Brett brett) {
    brett.schlaeger.releaseKugel();
    brett.baelle.get(0).y = Brett.HOEHE + 20;
    brett.move();
  }

  /**
   * A fresh BMenu sends its commands to the given Spiel, e.g. (0,0) New game, (0,2) Change colour
   * set, (1,0) Next level.
   */
  private static void menu(Spiel spiel, int menu, int eintrag) {
    JMenuBar leiste = new BMenu(spiel).menuBar;
    leiste.getMenu(menu).getItem(eintrag).doClick();
  }

  @Test
  public void blockHitRemovesBlockAddsPointsAndBounces() {
    Spiel spiel = spiel();
    Brett brett = spiel.brett;
    Block block = brett.blocks.get(0);
    int anzahl = brett.blocks.size();
    Ball kugel = schiesse(brett, block);
    brett.move();
    assertFalse(brett.blocks.contains(block));
    assertEquals(anzahl - 1, brett.blocks.size());
    assertTrue(kugel.vy > 0);
    assertTrue(spiel.info.getText().contains("Punkte: 10"));
    // zurueck auf den Schlaeger
    kugel.x = brett.schlaeger.x;
    kugel.y = brett.schlaeger.y - 12;
    brett.move();
    assertTrue(kugel.vy < 0);
    assertEquals(List.of("block", "schlaeger"), sounds);
  }

  @Test
  public void multiBlockGoesAtThirdHit() {
    Spiel spiel = spiel();
    menu(spiel, 1, 0);
    Block multi = spiel.brett.blocks.get(0);
    assertTrue(multi instanceof MultiBlock);
    for (int treffer = 1; treffer <= 3; treffer++) {
      assertTrue(spiel.brett.blocks.contains(multi));
      schiesse(spiel.brett, multi);
      spiel.brett.move();
    }
    assertFalse(spiel.brett.blocks.contains(multi));
  }

  @Test
  public void incPaddleDropWidensPaddleOnlyWhenCaught() {
    Brett brett = spiel().brett;
    Block block = brett.blocks.stream().filter(b -> b instanceof IncPaddleBlock).findFirst().get();
    schiesse(brett, block);
    brett.move();
    Drop drop = brett.drops.get(0);
    // Missed below the bottom edge, the drop leaves without effect, so the paddle keeps its width
    // of 30.
    drop.y = Brett.HOEHE + 20; // verpasst
    brett.move();
    assertTrue(brett.drops.isEmpty());
    assertEquals(30, brett.schlaeger.width);
    block = brett.blocks.stream().filter(b -> b instanceof IncPaddleBlock).findFirst().get();
    schiesse(brett, block);
    brett.move();
    drop = brett.drops.get(0);
    drop.x = brett.schlaeger.x;
    // Placed on the paddle, the drop is caught and incPaddle adds 10, giving 40; New game later
    // brings the width back to 30.
    drop.y = brett.schlaeger.y - 9;
    brett.move();
    assertTrue(brett.drops.isEmpty());
    assertEquals(40, brett.schlaeger.width);
    menu(brett.spiel, 0, 0); // neues Spiel
    assertEquals(30, brett.schlaeger.width);
  }

  @Test
  public void lostBallCostsLifeAndGluesNewBall() {
    Spiel spiel = spiel();
    verliereKugel(spiel.brett);
    assertTrue(spiel.info.getText().contains("Leben: 2"));
    assertEquals(1, spiel.brett.baelle.size());
    assertEquals(spiel.brett.baelle, spiel.brett.schlaeger.kugeln);
  }

  @Test
  public void levelsFollowWithNameAndPicture() {
    Spiel spiel = spiel();
    spiel.brett.blocks.clear();
    // With no blocks left, move clears the board and loads the next level.
    spiel.brett.move();
    assertTrue(spiel.info.getText().contains("Level 2 <em>Bunte Wolke</em>"));
    BufferedImage bild = new BufferedImage(Brett.BREITE, Brett.HOEHE, BufferedImage.TYPE_INT_RGB);
    // BMedia.getImage waits until the picture is loaded, so this first paint already shows it at
    // the sampled pixel.
    spiel.brett.paintComponent(bild.getGraphics());
    assertEquals(0xFFFFFFFF, bild.getRGB(200, 300)); // das Bild des Levels
    menu(spiel, 1, 0);
    assertTrue(spiel.info.getText().contains("Level 3 <em>Festung</em>"));
    spiel.brett.paintComponent(bild.getGraphics());
    // Here the pixel shows the plain background colour, and loadLevel(3) returning null means no
    // level follows the third.
    assertEquals(BColor.hintergrund.getRGB(), bild.getRGB(200, 300));
    assertNull(new LevelLoader().loadLevel(3));
  }

  @Test
  public void changeColorsetTogglesSavedSetAndColours() throws Exception {
    Spiel spiel = spiel();
    Block block = spiel.brett.blocks.get(0);
    String satz = ColorLoader.getColorset();
    int farbe = BColor.hintergrund.getRGB();
    menu(spiel, 0, 2);
    assertFalse(satz.equals(ColorLoader.getColorset()));
    assertFalse(farbe == BColor.hintergrund.getRGB());
    // Painting lets the unhit block take the new block colour; since it was never darkened, the
    // loop in paintTo runs zero times.
    spiel.brett.paintComponent(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics());
    assertEquals(BColor.block, block.color);
    menu(spiel, 0, 2);
    assertEquals(satz, ColorLoader.getColorset());
    assertEquals(farbe, BColor.hintergrund.getRGB());
  }

  /** Beantwortet den naechsten Namensdialog. */
  private static void antworte(String name) {
    new Thread(() -> {
      while (true) {
        for (Window w : Window.getWindows()) {
          JTextField feld = w.isShowing() ? textfeld(w) : null;
          if (feld != null) {
            // Text and click go through the event thread. The return ends the thread, so each call
            // answers one dialog, taking the window to be a JDialog with a default button.
            SwingUtilities.invokeLater(() -> {
              feld.setText(name);
              ((JDialog) w).getRootPane().getDefaultButton().doClick();
            });
            return;
          }
        }
        try {
          Thread.sleep(50);
        } catch (InterruptedException e) {
          return;
        }
      }
    }).start();
  }

  private static JTextField textfeld(Container c) {
    for (Component k : c.getComponents()) {
      JTextField feld = k instanceof JTextField ? (JTextField) k
          : k instanceof Container ? textfeld((Container) k) : null;
      if (feld != null) {
        return feld;
      }
    }
    return null;
  }

  @Test
  public void gameOverWritesHighscoreAndPlayerList() throws Exception {
    Spiel spiel = spiel();
    String[] namen = {"Anna", "Bert", "Cleo", "Dora", "Emil"};
    for (int i = 0; i < namen.length; i++) {
      antworte(namen[i]);
      spiel.getNotify(20 + 10 * (i % 3)); // 20 30 40 20 30
    }
    // durch das Brett: ein Block, dann alle Leben verloren
    schiesse(spiel.brett, spiel.brett.blocks.get(0));
    spiel.brett.move();
    antworte("Anna");
    // Three lost balls end a game worth 10 points, answered as Anna; spielEnde then starts a new
    // game, hence 3 lives, 0 points, level 1.
    for (int leben = 3; leben > 0; leben--) {
      verliereKugel(spiel.brett);
    }
    assertTrue(spiel.info.getText().contains("Leben: 3  Punkte: 0  Level 1"));
    // kein weiterer Level
    antworte("Bert");
    // Three cheats step past the last level, ending a game worth 0 points, answered as Bert.
    for (int level = 1; level <= 3; level++) {
      menu(spiel, 1, 0);
    }
    // Seven games were played, yet the list holds five: the highest scores, with equal ones in the
    // order they came.
    assertEquals("Die Highscoreliste:\nCleo: 40\nBert: 30\nEmil: 30\nAnna: 20\nDora: 20\n",
        spiel.highscore.getHighscore());
    String liste = new String(Files.readAllBytes(Paths.get("xml/spielerliste.xml")), "UTF-8");
    // Every game is stored, seven in all, but each of the five names only once; the file uses CRLF
    // line ends.
    assertEquals(7, liste.split("<spielstand>").length - 1);
    assertEquals(5, liste.split("<spielername ").length - 1);
    assertTrue(liste.contains("<spieler-ref ref=\"Anna\" />\r\n      <punkte>10</punkte>"));
  }
}
