package net.milenix.avif;

import java.io.IOException;

/**
 * Thrown when libavif cannot read or decode an AVIF image.
 */
public class DecodeException extends IOException {

    public DecodeException(String message) {
        super(message);
    }
}
