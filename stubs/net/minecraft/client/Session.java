// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client;

/**
 * The local user; sign-in is not rebuilt, the name is all there is.
 */
public class Session {
    private String username;

    public Session(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
