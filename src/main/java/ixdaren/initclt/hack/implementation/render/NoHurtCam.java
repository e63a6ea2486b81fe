/*
 * Declares an empty render-category module; its name, description and category come from the HI
 * annotation.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

@HI(name = "NoHurtCam", description = "Remove screen shake when you get hit", category = Category.RENDER)
public final class NoHurtCam extends Hack
{

}
