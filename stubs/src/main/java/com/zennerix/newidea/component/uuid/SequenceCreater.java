package com.zennerix.newidea.component.uuid;

import java.util.concurrent.atomic.AtomicLong;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the component library's id sequence: the current millisecond shifted left 12 bits,
 * counted up within it, so ids keep increasing across restarts.
 */
@Component
public class SequenceCreater {

    private final AtomicLong last = new AtomicLong();

    public Long nextLongId() {
        return last.updateAndGet(previous -> Math.max(previous + 1, System.currentTimeMillis() << 12));
    }
}
