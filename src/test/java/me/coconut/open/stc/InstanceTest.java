/*
 * Instance.of caches one object per class, and repeated calls for the same class return that same
 * object rather than a new one.
 */
package me.coconut.open.stc;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import me.coconut.open.jlb.lang.OpenJLBTester;

class InstanceTest {

    @Test
    void ofCachesOneObjectPerClass() throws Exception {
        OpenJLBTester first = (OpenJLBTester) Instance.of(OpenJLBTester.class);
        first.flag = false;
        OpenJLBTester again = (OpenJLBTester) Instance.of(OpenJLBTester.class);
        assertSame(first, again);
    }
}
