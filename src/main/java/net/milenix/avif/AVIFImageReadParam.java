/*
 * Holds AVIF read options on top of the standard ImageIO ones: a requested codec, automatic by
 * default, and a slot for the codec recorded as used.
 */
package net.milenix.avif;

import javax.imageio.ImageReadParam;

/**
 * Parameters for how to read the AVIF image in Java, specify codec etc
 */
public class AVIFImageReadParam extends ImageReadParam {

    private CodecChoice preferredCodec = CodecChoice.AVIF_CODEC_CHOICE_AUTO;
    private CodecChoice chosenCodec;

    public AVIFImageReadParam() {
        // Without this flag, ImageReadParam.setSourceRenderSize throws
        // UnsupportedOperationException.
        canSetSourceRenderSize = true;
    }

    public CodecChoice getPreferredCodec() {
        return preferredCodec;
    }

    public void setPreferredCodec(CodecChoice preferredCodec) {
        this.preferredCodec = preferredCodec;
    }

    public CodecChoice getChosenCodec() {
        return chosenCodec;
    }

    /**
     * Package-private, so only this package can record the chosen codec; until then the getter
     * returns null.
     */
    void setChosenCodec(CodecChoice chosenCodec) {
        this.chosenCodec = chosenCodec;
    }

}
