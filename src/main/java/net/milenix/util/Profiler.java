package net.milenix.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Times a block of code: {@code try (var p = Profiler.profile()) { ... }} logs, at FINE, how long
 * the block took and which method ran it.
 */
public final class Profiler implements AutoCloseable {
    private static final Logger LOGGER = Logger.getLogger(Profiler.class.getName());

    private final String name;
    private final long start = System.nanoTime();

    private Profiler(String name) {
        this.name = name;
    }

    /**
     * Starts timing; the returned object's close() logs the time taken.
     */
    public static Profiler profile() {
        String caller = StackWalker.getInstance()
                .walk(frames -> frames.skip(1).findFirst()
                        .map(f -> f.getClassName() + "." + f.getMethodName()).orElse("?"));
        return new Profiler(caller);
    }

    @Override
    public void close() {
        long micros = (System.nanoTime() - start) / 1000;
        LOGGER.log(Level.FINE, () -> name + " took " + micros + " us");
    }
}
