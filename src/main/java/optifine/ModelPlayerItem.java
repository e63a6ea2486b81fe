/*
 * A ModelBase subclass that adds no parts of its own. Its constructor sets the inherited isChild
 * flag from constants[0], which the static initializer has already filled.
 */
package optifine;

import net.minecraft.client.model.ModelBase;

public class ModelPlayerItem extends ModelBase {
   // constants[0] holds 0
   private static int[] constants;

   static {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x4A ^ 0x16 ^ (0xBF ^ 0xA8)) & (42 + 16 - 49 + 199 ^ 107 + 50 - 16 + 14 ^ -" ".length());
   }

   public ModelPlayerItem() {
      this.isChild = constants[0] != 0;
   }
}
