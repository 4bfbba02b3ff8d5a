package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Test inputs and checks shared by the tests.
 */
final class TestImages {

    private TestImages() {
    }

    /** Fails unless each of the RGB channels of {@code actual} lies within {@code tolerance}. */
    static void assertColor(int expected, int actual, int tolerance) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int e = (expected >> shift) & 0xFF;
            int a = (actual >> shift) & 0xFF;
            assertTrue(Math.abs(e - a) <= tolerance,
                    String.format("expected #%06X, got #%06X", expected & 0xFFFFFF, actual & 0xFFFFFF));
        }
    }
}
