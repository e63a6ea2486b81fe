package me.coconut.open.annot;

/**
 * The kinds a class can declare through {@link ClassType}; no class of the library names one yet.
 */
public enum ClassTypes {
}
