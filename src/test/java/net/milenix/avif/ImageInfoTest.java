/*
 * Tests that ImageInfo turns each rotation and mirror pair into an EXIF orientation value and an
 * ImageOrientation, and that it rejects values outside those ranges.
 */
package net.milenix.avif;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.imageio.orientation.ImageOrientation;
import org.junit.jupiter.api.Test;

/**
 * J11: the rules from irot and imir to EXIF orientation.
 */
class ImageInfoTest {

    /**
     * Builds a 1x1 info and sets its transform fields directly, so each case needs no encoded
     * image.
     */
    private static ImageInfo info(byte angle, byte mirrorAxis) {
        ImageInfo info = new ImageInfo(1, 1);
        info.angle = angle;
        info.mirrorAxis = mirrorAxis;
        return info;
    }

    /** Rows: the angles 0, 90, 180 and 270 (counter-clockwise); columns: no mirror, top-bottom, left-right. */
    @Test
    void mapsEveryAngleAndMirrorToExif() {
        // The loop uses the angle byte as the row index, so ROT_0 to ROT_270 must run from 0 to 3;
        // for example, ROT_90 with no mirror expects expected[1][0], which is 8.
        int[][] expected = {{1, 4, 2}, {8, 5, 7}, {3, 2, 4}, {6, 7, 5}};
        byte[] mirrors = {ImageInfo.MIRROR_NONE, ImageInfo.MIRROR_HORIZONTAL, ImageInfo.MIRROR_VERTICAL};
        for (byte angle = ImageInfo.ROT_0; angle <= ImageInfo.ROT_270; angle++) {
            for (int m = 0; m < mirrors.length; m++) {
                ImageInfo info = info(angle, mirrors[m]);
                assertEquals(expected[angle][m], info.getExifOrientation(), info.toString());
            }
        }
        // expected[3][1] is 7, so getOrientation must agree with the seventh constant, TRANSVERSE.
        assertEquals(ImageOrientation.TRANSVERSE, info(ImageInfo.ROT_270, ImageInfo.MIRROR_HORIZONTAL).getOrientation());
    }

    @Test
    void invalidTransformFails() {
        // Angle 4 and mirror 3 lie outside the table, and both getters must throw for them.
        assertThrows(IllegalArgumentException.class, () -> info((byte) 4, ImageInfo.MIRROR_NONE).getExifOrientation());
        assertThrows(IllegalArgumentException.class, () -> info(ImageInfo.ROT_90, (byte) 3).getOrientation());
    }
}
