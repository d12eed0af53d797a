/*
 * Builds a menu bar of three menus, File, Cheat and Help, at indices 0, 1 and 2. Each item carries
 * a command string, which the Spiel receives as action listener on a click, and a tool tip looked
 * up by that same command.
 */
package breakout;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Die Menueleiste; jeder Eintrag schickt sein Kommando an das Spiel.
 */
public class BMenu {
  JMenuBar menuBar = new JMenuBar();
  private Spiel spiel;

  public BMenu(Spiel spiel) {
    this.spiel = spiel;
    JMenu datei = new JMenu("File");
    add(datei, "New game", "F_New");
    add(datei, "Highscore", "F_Highscore");
    add(datei, "Change colour set", "F_ChangeColorset");
    add(datei, "Exit", "F_Exit");
    JMenu cheat = new JMenu("Cheat");
    add(cheat, "Next level", "C_NextLevel");
    JMenu hilfe = new JMenu("Help");
    add(hilfe, "Help", "H_Help");
    add(hilfe, "About", "H_About");
    add(hilfe, "Version", "H_Version");
    menuBar.add(datei);
    menuBar.add(cheat);
    menuBar.add(hilfe);
  }

  /**
   * The order of the add calls fixes each item's index, which callers such as the tests use with
   * getItem.
   */
  private void add(JMenu menu, String text, String command) {
    JMenuItem item = new JMenuItem(text);
    item.setActionCommand(command);
    item.addActionListener(spiel);
    item.setToolTipText(ToolTipText.get(command));
    menu.add(item);
  }
}
