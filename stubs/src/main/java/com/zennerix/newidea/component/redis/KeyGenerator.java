package com.zennerix.newidea.component.redis;

/**
 * Stand-in for the component library's Redis key builder: a module, a group and appended keys.
 */
public interface KeyGenerator {

    KeyGenerator setModule(String module);

    KeyGenerator setGroup(String group);

    KeyGenerator appendKey(Object key);

    /**
     * An independent copy, so shared constants stay as they are.
     */
    KeyGenerator copy();

    /**
     * The parts joined by ':'.
     */
    String gen();
}
