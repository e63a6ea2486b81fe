/*
 * Static shortcuts that build Data, Language and TranslationCode objects and empty ArrayLists,
 * each passing its arguments straight to the matching constructor with no checks of its own.
 */
package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {
    
    public static Data data(String name, Object value) {
        return new Data(name, value);
    }
    public static Data data(String name, Object min, Object max) {
        return new Data(name, min, max);
    }

    /**
     * Callers give the directory first, but the Language constructor receives the modifier first
     * and the directory second.
     */
    public static Language language(String directory, String modifier) {
        return new Language(modifier, directory);
    }

    public static TranslationCode code(String key, String defaultTranslation) {
        return new TranslationCode(key, defaultTranslation);
    }


    public static Data data(String name, Object min, Object max, Object defaultValue) {
        return new Data(name, min, max, defaultValue);
    }

    /**
     * T is inferred from the assignment target, so callers get a typed empty list without naming
     * the element type.
     */
    public static <T> ArrayList<T> array() {
        return new ArrayList<T>();
    }

}
