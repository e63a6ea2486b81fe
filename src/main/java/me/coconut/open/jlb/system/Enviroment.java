package me.coconut.open.jlb.system;

/**
 * The environment a program of the library runs in: the application and the operating system.
 */
public class Enviroment {

    public static class application {

        public static String getName() {
            return System.getProperty("sun.java.command", "").split(" ")[0];
        }

        public static String getSection() {
            return Thread.currentThread().getName();
        }
    }

    public static class system {

        public static String getOS() {
            return System.getProperty("os.name") + " " + System.getProperty("os.version");
        }
    }
}
