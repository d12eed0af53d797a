package breakout;

public class Spieler implements Comparable<Spieler> {

  /* Spielerpunktzahl */
  private int punkte;
  /* Spielername */
  private String name;

  /* Konstruktor mit zwei Parametern */
  public Spieler(String name, int punkte) {
    this.name = name;
    this.punkte = punkte;
  }

  /* Methode zur Sortierung nach der Punktzahl */
  @Override
  public int compareTo(Spieler argument) {

    // Sorts in descending order, so the highest score comes first. Equal scores compare as 0, and
    // the stable Collections.sort keeps their insertion order.
    if (this.punkte > argument.punkte)
      return -1;
    if (this.punkte < argument.punkte)
      return 1;
    return 0;
  }

  /* Stringausgabe in der Form: Name (Punkt Punkte) */
  @Override
  public String toString() {
    return name + " (" + punkte + " Punkte)";
  }

  /* get-Methoden */
  public String getName() {
    return name;
  }

  public int getPunkte() {
    return punkte;
  }

}
