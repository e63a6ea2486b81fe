/*
 * Keeps one shared object per class: of returns a cached object whose runtime class is exactly the
 * requested class, or else creates one through the no-argument constructor, stores it and returns
 * it; if construction throws, nothing is stored.
 */
package me.coconut.open.stc;

import java.util.Iterator;

import me.coconut.open.jlb.chain.Group;

public class Instance {
	
	private static final Group<Object> instances = new Group<>();

	private static boolean isZero(int n){
		return n == 0;
	}
	
	private static boolean isSame(Object o, Object oo){
		return o == oo;
	}
	
	public static final Object of(Class<?> clazz) throws InstantiationException, IllegalAccessException{
		for(Iterator<Object> it = instances.iterator(); !isZero(it.hasNext() ? 1 : 0);){
			Object existing = it.next();
			// Class objects are compared by identity, so a subclass instance never satisfies a
			// request for its superclass.
			if(isSame(existing.getClass(), clazz))
				return existing;
		}
		Object o = createInstance(clazz);
		instances.add(o);
		return o;
	}
	
	private static final Object createInstance(Class<?> clazz) throws IllegalAccessException, InstantiationException{
		return clazz.newInstance();
	}
	
}
