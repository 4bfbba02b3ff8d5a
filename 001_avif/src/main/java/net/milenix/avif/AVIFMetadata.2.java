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

    public boolean isReadOnly() {
        return false;
    }

    public Node getAsTree(String formatName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void reset() {
    }


    public byte[] getXmp() {
        return xmp;
    }

    public void setXmp(byte[] xmp) {
        this.xmp = xmp;
    }

    public byte[] getEXIF() {
        return exif;
    }

    
    public void setEXIF(byte[] exif) {
        this.exif = exif;
    }

    /**
     * AVIF metadata hands back its stored EXIF directly. Anything else is read as a JPEG native
     * tree, and any exception, such as that format being unsupported, yields null.
     */
    public static byte[] getEXIFBytes(IIOMetadata meta) {
        if (meta instanceof AVIFMetadata) {
            return ((AVIFMetadata) meta).getEXIF();
        }
        try {
           
            Node root = meta.getAsTree("javax_imageio_jpeg_image_1.0");
            return getExifBytes(root);
        } catch (Exception e) {       
            return null;
        }

    }

    /**
     * Returns the first APP1 (tag 225) segment that carries an Exif header, without those 6 bytes.
     * Segments without the header, or only 6 bytes long, are passed over. Null if none matches.
     */
    public static byte[] getExifBytes(Node root) {
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);                
            if ("markerSequence".equals(node.getNodeName())) {
                NodeList markers = node.getChildNodes();
                for (int j = 0; j < markers.getLength(); j++) {
                    Node marker = markers.item(j);                                       
                    if ("unknown".equals(marker.getNodeName()) &&
                        "225".equals(marker.getAttributes().getNamedItem("MarkerTag").getNodeValue())) {
                        // Have exif metadata
                        Object userObj = ((IIOMetadataNode) marker).getUserObject();
                        if (userObj instanceof byte[]) {
                            byte[] fullData = (byte[]) userObj;
                            // Skip Exif specification prefix (Exif\0\0: x45 78 69 66 00 00)
                            if (fullData.length > 6 && fullData[0] == 0x45 && fullData[1] == 0x78
                                    && fullData[2] == 0x69 && fullData[3] == 0x66
                                    && fullData[4] == 0x00 && fullData[5] == 0x00) {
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
