/*
 * Main window: stacks the info label above the board, registers the label for board changes,
 * starts the first level, then lets a Swing timer move the board and repaint every DELTA_T
 * milliseconds. Menu commands reach actionPerformed by their action command string. At game end,
 * getNotify hands the score to the highscore list.
 */
package breakout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.jdom.JDOMException;

public class Spiel extends JFrame implements ActionListener {

  /**
   * Tick period in milliseconds for the timer; Schlaeger also advances its glue time by this
   * amount on each check.
   */
  public static final int DELTA_T = 15;
  static final String aboutText = "FH-Friedberg Breakout demo";
  static final String helptext = "No help available";
  public Highscore highscore = new Highscore();

  public static void main(String[] args) {
    new Spiel().start();
  }

  protected BMedia bmedia;
  Brett brett = new Brett();
  Info info = new Info();
  private String version = " Version 0.9 Mrz 2010";

  private void start() {
    bmedia = new BMedia(this);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setTitle("Break Out " + version);

    // Gives the board a reference back to this frame so it can call into the game.
    brett.setSpiel(this); // Callback
    getContentPane().setLayout(
        new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

    getContentPane().add(info);
    getContentPane().add(brett);

    // Sizes the frame to the preferred sizes of the label and the board before the menu bar is set
    // and the frame is shown.
    pack();
    BMenu bMenu = new BMenu(this);
    setJMenuBar(bMenu.menuBar);

    setVisible(true);
    brett.addChangeListener(info);
    brett.nextLevel();
    repaint();

    // A Swing timer fires on the event dispatch thread, so moving and painting stay on the GUI
    // thread.
    Timer t = new Timer(DELTA_T, new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        doOnTick();
      }
    });
    t.start();
  }

  protected void doOnTick() {
    brett.move();
    repaint();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    String cmd = e.getActionCommand();

    // Commands are matched by exact string; an unknown command falls through every branch and does
    // nothing.
    if (cmd.equals("F_Exit")) {
      System.exit(0);
    } else if (cmd.equals("H_Version")) {
      JOptionPane.showMessageDialog(this, "Current version: " + version);
    } else if (cmd.equals("H_About")) {
      JOptionPane.showMessageDialog(this, aboutText);
    } else if (cmd.equals("H_Help")) {
      JOptionPane.showMessageDialog(this, helptext);
    } else if (cmd.equals("F_Highscore")) {
      JOptionPane.showMessageDialog(this, highscore.getHighscore());
    } else if (cmd.equals("F_New")) {
      brett.setDefaults();
    } else if (cmd.equals("C_NextLevel")) { //Cheat naechster Level
      brett.clear();
      brett.nextLevel();
    } else if (cmd.equals("F_ChangeColorset")) { // Farbrotation
      // Stores the toggled colour set, then refreshes the colours from it.
      ColorLoader.saveColorset(setColor());
      BColor.refresh();
    }
  }
  
  /**
   * Liest aktuelle globale Farbinformation aus dem ColorLoader
   * und wechselt auf die alternative Information.
   * Liefert key für ColorLoader.saveColorset(...) zurück
   *
   * @return Farbsatz ("0" oder "1")
   */
  public String setColor() {
    // Kept if reading fails, so an error stores "0". Otherwise "1" becomes "0" and any other value
    // becomes "1".
    String colorset = "0";
    try {
      colorset = ColorLoader.getColorset();
      if (colorset.equals("1")) {
        colorset = "0";
      } else {
        colorset = "1";
      }
    } catch (JDOMException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return colorset;
  }
  
  /**
   * Benachrichtigung im Spielende.
   *
   * @param score Die erreichte Score
   */
  public void getNotify(int score) {    
    try {
      try {
        // May end the whole program: writeHighscore calls System.exit when the name dialog is
        // cancelled or left empty.
        highscore.writeHighscore(score);
      } catch (JDOMException e) {
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public BMedia getBmedia() {
    return bmedia;
  }

}
