// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.block.material;

public class Material {
    public static final Material air = new Material();
    public static final Material rock = new Material();
    public static final Material plants = new Material();
    public static final Material water = new Material();
    public static final Material wood = new Material();
}
