/*
 * Pairs a key name with its translated string; the one-argument constructor leaves the string null
 * until setObject is called, as Language.setKey does.
 */
package me.coconut.open.jlb.translation;

public class TranslationCode {
	String name;
	String object;
	
	public String getName() {
		return name;
	}
	
	public String getObject() {
		return object;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setObject(String object) {
		this.object = object;
	}
	
	public TranslationCode(String name, String object) {
		this.object = object;
		this.name = name;
	}
	
	public TranslationCode(String name) {
		this.name = name;
	}

}
