/*
 * Registers the AVIF writer with ImageIO and names the AVIF reader SPI as its matching reader. It
 * accepts any image type whenever Support.isOkJavaVersion holds, and defers the native library
 * check to writer creation, using the same locked, once-only check as the reader SPI with
 * self-deregistration on failure.
 */
package net.milenix.avif;

import java.io.File;
import java.io.OutputStream;
import java.util.Locale;

import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.spi.IIORegistry;
import javax.imageio.spi.ImageWriterSpi;
import javax.imageio.stream.ImageOutputStream;

/**
 * SPI for the AVIF ImageWriter. Creating a writer throws a RuntimeException if the native library cannot be loaded.
 */
public class AVIFImageWriterSpi extends ImageWriterSpi implements AVIFConstants {

    private volatile boolean initialized = false;

    public AVIFImageWriterSpi() {
        // Declared outputs are ImageOutputStream, OutputStream and File; no metadata formats are
        // declared.
        super(
                VENDOR_NAME,
                VERSION,
                NAMES,
                SUFFIXES,
                MIME_TYPES,
                AVIFImageWriter.class.getName(),
                new Class<?>[] { ImageOutputStream.class, OutputStream.class, File.class },
                new String[] { AVIFImageReaderSpi.class.getName() },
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
    public boolean canEncodeImage(ImageTypeSpecifier type) {
        if (!Support.isOkJavaVersion()) {
            return false;
        }
        return true;
    }

    @Override
    public ImageWriter createWriterInstance(Object extension) {
        ensureLoaded();
        return new AVIFImageWriter(this);
    }

    @Override
    public String getDescription(Locale locale) {
        return "AVIF Image Writer";
    }

    private void ensureLoaded() {
        if (this.initialized) {
            return;
        }

        // The second check inside the lock stops two threads from both running the library check;
        // volatile makes the flag set by one visible to the other's first check.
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
