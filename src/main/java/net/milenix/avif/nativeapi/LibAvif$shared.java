package net.milenix.avif.nativeapi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.ValueLayout;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The C type layouts and the downcall tracing shared by LibAvif and the struct classes.
 */
public class LibAvif$shared {

    LibAvif$shared() {
        // Should not be called directly
    }

    /**
     * Set by the system property {@code net.milenix.avif.trace.downcalls}; when true, every
     * wrapper in LibAvif prints its function name and arguments before the native call.
     */
    static final boolean TRACE_DOWNCALLS = Boolean.getBoolean("net.milenix.avif.trace.downcalls");

    /**
     * Prints one downcall as {@code name(arg1, arg2, ...)} to System.out.
     */
    static void traceDowncall(String name, Object... args) {
        String traceArgs = Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", "));
        System.out.printf("%s(%s)%n", name, traceArgs);
    }

    public static final ValueLayout.OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;
    public static final ValueLayout.OfByte C_CHAR = ValueLayout.JAVA_BYTE;
    public static final ValueLayout.OfShort C_SHORT = ValueLayout.JAVA_SHORT;
    public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;
    public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;
    public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;
    public static final ValueLayout.OfDouble C_DOUBLE = ValueLayout.JAVA_DOUBLE;
    /**
     * A pointer whose target is an unbounded byte sequence, so that a segment read from a struct
     * field or returned by a downcall can be read through directly, without reinterpret first.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS
            .withTargetLayout(MemoryLayout.sequenceLayout(Long.MAX_VALUE, ValueLayout.JAVA_BYTE));
}
