/*
 * Category, name, description and default key, kept at runtime for reflection; defaultKey is 0
 * unless set.
 */
package ixdaren.initclt.hack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HI {
    Category category();

    String name();

    String description();

    int defaultKey() default 0;
}
