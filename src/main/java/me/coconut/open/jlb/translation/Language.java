/*
 * Holds one language's code, display name and list of TranslationCode entries, matching entries by
 * name without regard to case. setKey updates every entry whose name matches, or else appends the
 * given entry and calls itself once more so the new entry takes the value.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public class Language {
	String name;
	String code;
	List<TranslationCode> keys = new ArrayList<TranslationCode>();

    private static int[] flags;
	
	public String getName() {
		return name;
	}
	
	public String getCode() {
		return code;
	}
	
	public Language(String code, String name) {
		this.code = code;
		this.name = name;
	}
	
	public Language(String code, String name, List<TranslationCode> keys) {
		this.code = code;
		this.name = name;
		this.keys = keys;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public void setKeys(List<TranslationCode> keys) {
		this.keys = keys;
	}
	
	public void addKey(TranslationCode key) {
		keys.add(key);
	}
	
	/**
	 * Returns the first entry whose name matches ignoring case, or null when none does.
	 */
	public TranslationCode getKey(String name) {
		for (TranslationCode key : keys) {
			if (key.getName().equalsIgnoreCase(name)) {
				return key;
			}
		}
		return null;
	}
	
	/*
	 * Sets the translation object for the specified translation key
	 * If the translation key does not exist, of course it will create
	 * that key and set the string for it
	 */
	public void setKey(TranslationCode translationKey, String object) {
		// Starts false and becomes true once any entry matches, so a missing key falls through to
		// the add below.
		boolean onSearch = flags[0] != 0;
		
		for (TranslationCode current : keys) {
			if (current.getName().equalsIgnoreCase(translationKey.getName())) {
				current.setObject(object);
				onSearch = (flags[1] != 0);
			}
		}
		
		if (isZero(onSearch ? 1 : 0)) {
			keys.add(translationKey);
			// This second call now finds the appended entry, sets its object and stops without
			// adding again.
			setKey(translationKey, object);
		}
	}
	
	
	
	public List<TranslationCode> getKeys() {
		return keys;
	}
	
	/*
	 * flags[0] is 0 (false), flags[1] is 1 (true)
	 */
	private static void initFlags() {
		flags = new int[" ".length() + " ".length()];
		flags[0] = " ".length() ^ " ".length();
		flags[1] = " ".length();
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}
	
	static {
		initFlags();
	}

}
