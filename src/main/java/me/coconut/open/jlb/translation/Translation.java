/*
 * Keeps a static registry of languages and the current one. setCurrent picks the first registered
 * language whose code matches ignoring case and leaves the current one unchanged when none
 * matches, so a language must be added before it can be selected.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public abstract class Translation {
	static List<Language> languages = new ArrayList<Language>();

	static Language currentLanguage;
	
	public static void setCurrent(String code) {
		for (Language language : languages) {
			if (language.getCode().equalsIgnoreCase(code)) {
				currentLanguage = language;
				break;
			}
		}
	}
	
	public static Language getCurrentLanguage() {
		return currentLanguage;
	}
	
	public static void addLanguage(Language language) {
		languages.add(language);
	}
	
	public static void removeLanguage(Language language) {
		languages.remove(language);
	}
	
	public static List<Language> getLanguages() {
		return languages;
	}

}
