/*
 * Static lookup of tooltip texts by menu command key; get returns null for any key not put here.
 */
package breakout;

import java.util.Hashtable;

public class ToolTipText{
  private static Hashtable<String, String> ht = new Hashtable<String, String>();
  static { //Menupunkt Alias | key : tooltip | value
	ht.put("F_New","New game");
    ht.put("F_Save","Save current game");
  }
  
  public static String get(String key){
	if(ht.containsKey(key)){//falls vorhanden
	  return ht.get(key);
	}
	return null;
  }
}
