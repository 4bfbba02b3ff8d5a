package net.milenix.avif;

/**
 * The AV1 codec libavif should use. The ordinal of each constant is libavif's own codec number
 * (avifCodecChoice), so the order must not change.
 */
public enum CodecChoice {
    AVIF_CODEC_CHOICE_AUTO,
    AVIF_CODEC_CHOICE_AOM,
    AVIF_CODEC_CHOICE_DAV1D,
    AVIF_CODEC_CHOICE_LIBGAV1,
    AVIF_CODEC_CHOICE_RAV1E,
    AVIF_CODEC_CHOICE_SVT,
    AVIF_CODEC_CHOICE_AVM
}
