/*
 * Converts between Java strings and NUL-terminated UTF-8 C strings, and turns libavif result codes
 * into text for error messages.
 */
package net.milenix.avif;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.charset.StandardCharsets;

import net.milenix.avif.nativeapi.LibAvif;

class Support {

    public static String getResultString(int result) {
        try {
            // Any failure, including one from the native call, is rethrown as a RuntimeException
            // with the cause attached.
            MemorySegment resultStr = LibAvif.avifResultToString(result);
            return getStringFromNative(resultStr);
        } catch (Throwable t) {
            throw new RuntimeException("Failed to get result string", t);
        }
    }

    /**
     * A Java null or a NULL pointer gives null; otherwise the zero-length pointer from native code
     * is widened to Long.MAX_VALUE so that getString can scan up to the terminator.
     */
    public static String getStringFromNative(MemorySegment str) {
        if (str == null || str.equals(MemorySegment.NULL)) {
            return null;
        }
        // Read C string up to null terminator
        return str.reinterpret(Long.MAX_VALUE).getString(0L, StandardCharsets.UTF_8);
    }

    public static MemorySegment stringToNative(String s, Arena arena) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // For example, "abc" becomes 4 bytes with a 0 in the last byte, at alignment 1.
        MemorySegment seg = arena.allocate(bytes.length + 1, 1L); // +1 for null terminator
        for (int i = 0; i < bytes.length; i++) {
            seg.set(ValueLayout.JAVA_BYTE, i, bytes[i]);
        }
        seg.set(ValueLayout.JAVA_BYTE, bytes.length, (byte) 0);
        return seg;
    }

    public static boolean isValid(MemorySegment seg) {
        return seg != null && !seg.equals(MemorySegment.NULL);
    }

    public static boolean isOkJavaVersion() {
        return System.getProperty("java.version").compareTo("22") >= 0;
    }
}
