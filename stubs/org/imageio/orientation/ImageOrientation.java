/*
 * Stand-in for the org.imageio.orientation library, which no registry serves: a small
 * replacement with only the members this project calls.
 */
package org.imageio.orientation;

/**
 * The eight EXIF orientations, in the order of their EXIF values 1 to 8.
 */
public enum ImageOrientation {
    /** 1: as stored. */
    NORMAL,
    /** 2: left and right exchanged. */
    FLIP_HORIZONTAL,
    /** 3: turned by 180 degrees. */
    ROTATE_180,
    /** 4: top and bottom exchanged. */
    FLIP_VERTICAL,
    /** 5: mirrored along the top-left to bottom-right diagonal. */
    TRANSPOSE,
    /** 6: to be turned 90 degrees clockwise for display. */
    ROTATE_90,
    /** 7: mirrored along the top-right to bottom-left diagonal. */
    TRANSVERSE,
    /** 8: to be turned 90 degrees counter-clockwise (270 clockwise) for display. */
    ROTATE_270;

    /**
     * The orientation for an EXIF value from 1 to 8, or NORMAL for any other value.
     */
    public static ImageOrientation fromExifValueOrDefault(int exifValue) {
        if (exifValue < 1 || exifValue > 8) {
            return NORMAL;
        }
        return values()[exifValue - 1];
    }
}
