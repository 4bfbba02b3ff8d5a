package net.milenix.image;

/**
 * Raw EXIF and XMP bytes of an image.
 */
public interface ImageMetadata {

    /**
     * The XMP packet, or null.
     */
    byte[] getXmp();

    void setXmp(byte[] xmp);

    /**
     * The EXIF payload (starting with the TIFF header), or null.
     */
    byte[] getEXIF();

    void setEXIF(byte[] exif);
}
