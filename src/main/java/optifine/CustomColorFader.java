/*
 * Eases a returned colour toward each requested target over successive calls, keeping the last
 * colour and the time of the last update as state between calls.
 */
package optifine;

import net.minecraft.util.Vec3;

public class CustomColorFader {
   private long timeUpdate;
   private Vec3 color = null;

   public CustomColorFader() {
      this.timeUpdate = System.currentTimeMillis();
   }

   public Vec3 getColor(double red, double green, double blue) {
      // The first call has nothing to fade from, so it adopts the target directly.
      if(this.color == null) {
         this.color = new Vec3(red, green, blue);
         return this.color;
      } else {
         long now = System.currentTimeMillis();
         long elapsed = now - this.timeUpdate;
         // A repeat call within the same millisecond returns the stored colour without advancing
         // the update time.
         if(elapsed == 0L) {
            return this.color;
         } else {
            this.timeUpdate = now;

            // Within 0.004 on every channel counts as arrived; the stored colour is kept as is
            // rather than snapped to the target.
            if(Math.abs(red - this.color.xCoord) < 0.004D && Math.abs(green - this.color.yCoord) < 0.004D && Math.abs(blue - this.color.zCoord) < 0.004D) {
               return this.color;
            } else {
               // move towards the target color by the elapsed fraction of a second
               double fraction = (double)elapsed * 0.001D;
               fraction = Config.limit(fraction, 0.0D, 1.0D);
               double deltaRed = red - this.color.xCoord;
               double deltaGreen = green - this.color.yCoord;
               double deltaBlue = blue - this.color.zCoord;
               // Example: stored red 0.0, target 1.0, 250 ms elapsed gives fraction 0.25 and new
               // red 0.25.
               double newRed = this.color.xCoord + deltaRed * fraction;
               double newGreen = this.color.yCoord + deltaGreen * fraction;
               double newBlue = this.color.zCoord + deltaBlue * fraction;
               this.color = new Vec3(newRed, newGreen, newBlue);
               return this.color;
            }
         }
      }
   }
}
