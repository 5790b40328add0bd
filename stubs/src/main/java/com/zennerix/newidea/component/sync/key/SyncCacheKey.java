package com.zennerix.newidea.component.sync.key;

import lombok.Data;

/**
 * Stand-in for the component library's cache key: names one local cache by module and name.
 */
@Data
public class SyncCacheKey {

    private final String module;

    private final String name;
}
