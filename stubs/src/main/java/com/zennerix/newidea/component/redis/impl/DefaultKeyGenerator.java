package com.zennerix.newidea.component.redis.impl;

import com.zennerix.newidea.component.redis.KeyGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the component library's key builder: module:group:key1:key2...
 */
public class DefaultKeyGenerator implements KeyGenerator {

    private String module;

    private String group;

    private final List<String> keys = new ArrayList<>();

    public static KeyGenerator build() {
        return new DefaultKeyGenerator();
    }

    public static KeyGenerator build(String module, String group) {
        return build().setModule(module).setGroup(group);
    }

    public static KeyGenerator build(String module, String group, Object key) {
        return build(module, group).appendKey(key);
    }

    @Override
    public KeyGenerator setModule(String module) {
        this.module = module;
        return this;
    }

    @Override
    public KeyGenerator setGroup(String group) {
        this.group = group;
        return this;
    }

    @Override
    public KeyGenerator appendKey(Object key) {
        keys.add(String.valueOf(key));
        return this;
    }

    @Override
    public KeyGenerator copy() {
        DefaultKeyGenerator copy = new DefaultKeyGenerator();
        copy.module = module;
        copy.group = group;
        copy.keys.addAll(keys);
        return copy;
    }

    @Override
    public String gen() {
        return Stream.concat(Stream.of(module, group), keys.stream())
                .filter(Objects::nonNull).collect(Collectors.joining(":"));
    }
}
