/*
 * Holds one language name as a public field for display.
 */
package com.jalvavo.music.models.beans;

public class Language {
	public String language;

	public Language(String language) {
		this.language = language;
	}

	public void onLanguageClick(){

	}

}
