package net.milenix.avif;

/**
 * Constants used by AVIFImageReaderSpi and AVIFImageWriterSpi
 */
public interface AVIFConstants {
    String VENDOR_NAME = "mileNix";
    String VERSION = "1.1";
    /**
     * Shared by the reader and writer SPIs so both register the same format names, suffixes and
     * MIME types. ImageIO matches format names case-sensitively, so the lower-case name is listed
     * too.
     */
    String[] NAMES = {"AVIF", "avif"};
    String[] SUFFIXES = {"avif"};
    String[] MIME_TYPES = {"image/avif"};
}
