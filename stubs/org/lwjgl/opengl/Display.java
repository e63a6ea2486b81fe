// Stand-in for the window library's class of this name: there is no window, only its title.
package org.lwjgl.opengl;

public class Display {
    private static String title = "";

    public static void setTitle(String newTitle) {
        title = newTitle;
    }

    public static String getTitle() {
        return title;
    }
}
