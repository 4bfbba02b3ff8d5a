/*
 * Holds AVIF write options on top of the standard ImageIO ones: explicit compression with a
 * default quality of 0.6, a speed from 0 to 10 starting at 5, color subsampling on, one thread,
 * and a requested codec with a slot for the one recorded as used.
 */
package net.milenix.avif;

import javax.imageio.ImageWriteParam;

/**
 * Parameters for how to write to the AVIF image in Java, specify codec, compression quality etc
 */
public class AVIFImageWriteParam extends ImageWriteParam {

    private CodecChoice preferredCodec = CodecChoice.AVIF_CODEC_CHOICE_AUTO;
    private CodecChoice chosenCodec;

    protected int speed = 5;                // 0-10
    protected boolean colorSubsampling = true;
    protected int maxThreads = 1;

    public AVIFImageWriteParam() {
        canWriteCompressed = true;
        // Both calls need canWriteCompressed set above, and setCompressionQuality also throws
        // IllegalStateException unless the mode is already explicit, so this order is required.
        setCompressionMode(MODE_EXPLICIT);
        setCompressionQuality(0.6F); // Default quality ~60%
    }


    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        if (speed < 0 || speed > 10) {
            throw new IllegalArgumentException("Speed need to be 0-10");
        }
        this.speed = speed;
    }

    public boolean isColorSubsampling() {
        return colorSubsampling;
    }

    public void setColorSubsampling(boolean colorSubsampling) {
        this.colorSubsampling = colorSubsampling;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public void setMaxThreads(int maxThreads) {
        // Unlike setSpeed, no range is checked here, so zero or negative counts are stored as
        // given.
        this.maxThreads = maxThreads;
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

    void setChosenCodec(CodecChoice chosenCodec) {
        this.chosenCodec = chosenCodec;
    }
}
