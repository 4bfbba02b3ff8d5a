/*
 * Registers the AVIF reader with ImageIO and decides whether a stream looks like AVIF by sniffing
 * its first 12 bytes without moving it. The native library check waits until a reader is created:
 * the first creation runs it under a lock, and on failure the provider removes itself from the
 * default registry and throws. Success is kept in a volatile flag so later calls skip the lock.
 */
package net.milenix.avif;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.imageio.ImageReader;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * SPI for the AVIF ImageReader. Creating a reader throws a RuntimeException if the native library cannot be loaded.
 */
public class AVIFImageReaderSpi extends ImageReaderSpi implements AVIFConstants {

    private static final Class<?>[] INPUT_TYPES = { ImageInputStream.class };
    private volatile boolean initialized = false;

    public AVIFImageReaderSpi() {
        // No writer SPI names, no stream or image metadata formats and no standard metadata
        // support are declared; names, suffixes and MIME types come from AVIFConstants.
        super(
            VENDOR_NAME,
            VERSION,
            NAMES,
            SUFFIXES,
            MIME_TYPES,
            AVIFImageReader.class.getName(),
            INPUT_TYPES,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null);
    }

    @Override
    public boolean canDecodeInput(Object source) throws IOException {
        if (!(source instanceof ImageInputStream)) {
            return false;
        }
        ImageInputStream stream = (ImageInputStream) source;

        // When Support.isOkJavaVersion is false, every source is refused before any byte is read.
        if (!Support.isOkJavaVersion()) {
            return false;
        }
        stream.mark();
        try {

            stream.setByteOrder(ByteOrder.BIG_ENDIAN);

            // Bytes 0-3 hold the box size, which is ignored, 4-7 must spell ftyp and 8-11 the
            // major brand, one of avif, mif1, msf1 or avis; a header reading ftypheic is rejected.
            byte[] header = new byte[12];
            int bytesRead = stream.read(header);

            // A single read that returns fewer than 12 bytes counts as not AVIF, as does an
            // IOException below.
            if (bytesRead < 12) {
                return false;
            }

            // Check for "ftyp" box and "avif" brand
            return header[4] == 'f'
                    && header[5] == 't'
                    && header[6] == 'y'
                    && header[7] == 'p'
                    && // Check for AVIF brands
                    (header[8] == 'a'
                            && header[9] == 'v'
                            && header[10] == 'i'
                            && header[11] == 'f' || // avif
                            header[8] == 'm'
                            && header[9] == 'i'
                            && header[10] == 'f'
                            && header[11] == '1' || // mif1
                            header[8] == 'm'
                            && header[9] == 's'
                            && header[10] == 'f'
                            && header[11] == '1' || // msf1
                            header[8] == 'a'
                            && header[9] == 'v'
                            && header[10] == 'i'
                            && header[11] == 's'); // avis
        } catch (IOException e) {
            return false;
        } finally {
            // reset runs on every path, including the early returns, so the caller's stream
            // position is unchanged.
            stream.reset();
        }
    }

    @Override
    public ImageReader createReaderInstance(Object extension) {
        ensureLoaded();
        return new AVIFImageReader(this);
    }

    @Override
    public String getDescription(Locale locale) {
        return "AVIF Image Reader";
    }

    private void ensureLoaded() {
        if (this.initialized) {
            return;
        }

        synchronized (this) {
            if (this.initialized) {
                return;
            }
            if (!Avif.isInitiatedOk()) {
                IIORegistry.getDefaultInstance().deregisterServiceProvider(this);
                throw new RuntimeException("LibAvif native library could not be loaded");
            }
            this.initialized = true;
        }
    }
}
