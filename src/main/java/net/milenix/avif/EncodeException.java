package net.milenix.avif;

import java.io.IOException;

/**
 * Thrown when libavif cannot encode an image as AVIF.
 */
public class EncodeException extends IOException {

    public EncodeException(String message) {
        super(message);
    }
}
