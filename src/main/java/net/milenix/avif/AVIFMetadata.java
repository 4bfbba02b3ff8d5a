/*
 * Carries raw XMP and EXIF bytes for an AVIF image and offers static helpers that pull EXIF out of
 * other readers' metadata. getEXIFBytes takes the bytes straight from this class, otherwise it
 * walks the JPEG native tree with getExifBytes. Tree access and merging are unsupported, and reset
 * keeps the stored arrays.
 */
package net.milenix.avif;

import java.util.Arrays;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

import net.milenix.image.ImageMetadata;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AVIFMetadata extends IIOMetadata implements ImageMetadata {

    private byte[] xmp;
    private byte[] exif;

    @Override
    public boolean isReadOnly() {
        return false;

    }

    @Override
    public Node getAsTree(String formatName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void reset() {
    }

    @Override
    public byte[] getXmp() {
        return xmp;
    }

    @Override
    public void setXmp(byte[] xmp) {
        // The array is stored as given, not copied, so later changes by the caller show through
        // getXmp.
        this.xmp = xmp;
    }

    @Override
    public byte[] getEXIF() {
        return exif;
    }

    @Override
    public void setEXIF(byte[] exif) {
        this.exif = exif;
    }

    public static byte[] getEXIFBytes(IIOMetadata meta) {
        if (meta instanceof AVIFMetadata) {
            return ((AVIFMetadata) meta).getEXIF();
        }
        try {
            // Any failure, such as a format the metadata does not support or a null meta, ends in
            // the catch and gives null.
            Node root = meta.getAsTree("javax_imageio_jpeg_image_1.0");
            return getExifBytes(root);
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Scans only the markerSequence children of the root's direct children and returns the first
     * usable match, or null when none is found.
     */
    public static byte[] getExifBytes(Node root) {
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if ("markerSequence".equals(node.getNodeName())) {
                NodeList markers = node.getChildNodes();
                for (int j = 0; j < markers.getLength(); j++) {
                    Node marker = markers.item(j);
                    // 225 is 0xE1, the JPEG APP1 marker; a segment whose user object is not a byte
                    // array is skipped.
                    if ("unknown".equals(marker.getNodeName()) && "225".equals(marker.getAttributes().getNamedItem("MarkerTag").getNodeValue())) {
                        // APP1 marker for EXIF
                        Object userObj = ((IIOMetadataNode) marker).getUserObject();
                        if (userObj instanceof byte[]) {
                            byte[] fullData = (byte[]) userObj;
                            // EXIF starts with "Exif\0\0" header (6 bytes)
                            if (fullData.length > 6
                                    && fullData[0] == 'E'
                                    && fullData[1] == 'x'
                                    && fullData[2] == 'i'
                                    && fullData[3] == 'f'
                                    && fullData[4] == 0
                                    && fullData[5] == 0) {
                                // Strip the "Exif\0\0" header - APP1 data should start with TIFF
                                // Returns a fresh copy, so a 100-byte segment gives a 94-byte
                                // array and the node's data is left untouched.
                                return Arrays.copyOfRange(fullData, 6, fullData.length);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
