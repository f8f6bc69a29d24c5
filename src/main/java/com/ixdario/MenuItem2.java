/*
 * Holds an icon and exactly four texts for one list row.
 */
package com.ixdario;

import android.graphics.drawable.Drawable;

public final class MenuItem2 {
    private boolean  visible         = true;
	private Drawable icon;
	private String[] texts;
	
	public MenuItem2(Drawable icon, String defaultText, String text2, String text3,String text4) {
     this.icon = icon;
		texts = new String[4];
		texts[0] = defaultText;
		texts[1] = text2;
		texts[2] = text3;
		texts[3] = text4;
 }

	
	/**
	 * Any index of 4 or more gives null, e.g. getText(4).
	 */
	public final String getText(int index) {
		if (texts == null || index >= texts.length)
			return null;
   else {
    return texts[index];
   }
	}
	
	/**
	 * Returns the array itself, so changes to it show through getText.
	 */
	public final String[] getTexts() {
   return this.texts;
  }
	
	public final Drawable getIcon() {
		return icon;
	}
}
