// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.resources;

import java.io.InputStream;

public interface IResource {
    InputStream getInputStream();
}
