/*
 * Registers a setting that has only a name with the given hack; it carries no value beyond the
 * inherited name and hidden flag.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class NoteSetting extends Setting {
   
   public NoteSetting(String name, Hack hack) {
      this.name = name;
      hack.settings.add(this);
   }
}
