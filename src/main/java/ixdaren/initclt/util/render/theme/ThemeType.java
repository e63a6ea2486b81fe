package ixdaren.initclt.util.render.theme;

/**
 * Where a theme colour is used; ThemeUtil gives every kind the client's theme colour.
 */
public enum ThemeType {
}
