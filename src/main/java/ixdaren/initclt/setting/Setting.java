/*
 * Abstract base for any setting: a name plus a hidden flag. Subclasses assign the public name
 * field directly in their constructors.
 */
package ixdaren.initclt.setting;

public abstract class Setting {
   
   public String name;
   public boolean hidden;
   
   public String getName() {
      return name;
   }
   
   public void setName(String name) {
      this.name = name;
   }
   
   public boolean isHidden() {
      return hidden;
   }
   
   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }
}
