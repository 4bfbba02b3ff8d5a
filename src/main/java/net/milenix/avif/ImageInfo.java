/*
 * Carries what a header-only decode learns (size, bit depth, irot angle, mapped mirror axis and
 * metadata) and converts the rotation and mirror pair first into an EXIF orientation value from 1
 * to 8, then into an ImageOrientation. Avif.read fills the public fields and the package-private
 * meta.
 */
package net.milenix.avif;

import org.imageio.orientation.ImageOrientation;

public class ImageInfo {
    public static final byte ROT_0 = 0;
    public static final byte ROT_90 = 1;
    public static final byte ROT_180 = 2;
    public static final byte ROT_270 = 3;

    public static final byte MIRROR_NONE = 0;
    public static final byte MIRROR_HORIZONTAL = 1;
    public static final byte MIRROR_VERTICAL = 2;

    /**
     * Width and height stay -1 until filled by Avif.read or by the two-argument constructor.
     */
    public int width = -1;
    public int height = -1;
    public int depth;

    /**
     * The irot angle as read from the decoder, and the imir axis mapped to the MIRROR_* values:
     * MIRROR_HORIZONTAL exchanges top and bottom (EXIF 4), MIRROR_VERTICAL left and right (EXIF 2).
     */
    public byte angle = ROT_0;
    public byte mirrorAxis = MIRROR_NONE;

    AVIFMetadata meta;

    public ImageInfo() {
    }

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Maps the AVIF rotation and mirror transform to an EXIF orientation value.
     */
    public int getExifOrientation() {
        // This is a four-by-three table of angle against mirror axis; for example, ROT_90 with no
        // mirror gives 8, and ROT_180 with MIRROR_HORIZONTAL gives 2, because a half turn followed
        // by a top-bottom flip equals a left-right flip. Any angle or axis outside the constants
        // throws IllegalArgumentException.
        switch (angle) {
            case ImageInfo.ROT_0:
                switch (mirrorAxis) {
                    case ImageInfo.MIRROR_NONE:
                        return 1;
                    case ImageInfo.MIRROR_HORIZONTAL:
                        return 4;
                    case ImageInfo.MIRROR_VERTICAL:
                        return 2;
                }
                break;
            case ImageInfo.ROT_90:
                // Note: irot is CCW, and imir applies after it.
                switch (mirrorAxis) {
                    case ImageInfo.MIRROR_NONE:
                        return 8;
                    case ImageInfo.MIRROR_HORIZONTAL:
                        return 5;
                    case ImageInfo.MIRROR_VERTICAL:
                        return 7;
                }
                break;
            case ImageInfo.ROT_180:
                switch (mirrorAxis) {
                    case ImageInfo.MIRROR_NONE:
                        return 3;
                    case ImageInfo.MIRROR_HORIZONTAL:
                        return 2;
                    case ImageInfo.MIRROR_VERTICAL:
                        return 4;
                }
                break;
            case ImageInfo.ROT_270:
                switch (mirrorAxis) {
                    case ImageInfo.MIRROR_NONE:
                        return 6;
                    case ImageInfo.MIRROR_HORIZONTAL:
                        return 7;
                    case ImageInfo.MIRROR_VERTICAL:
                        return 5;
                }
                break;
        }
        throw new IllegalArgumentException(
                "Invalid AVIF transform: angle=" + angle + ", mirrorAxis=" + mirrorAxis
        );
    }

    public ImageOrientation getOrientation() {
        // An IllegalArgumentException from getExifOrientation propagates unchanged.
        return ImageOrientation.fromExifValueOrDefault(getExifOrientation());
    }
    @Override
    public String toString() {
        return "ImageInfo{" +
                "width=" + width +
                ", height=" + height +
                ", depth=" + depth +
                ", angle=" + angle +
                ", mirrorAxis=" + mirrorAxis +
                '}';
    }
}
