/*
 * Describes one native C struct as a fixed memory layout for the Java foreign function and memory
 * API, with static accessors that read and write each member directly inside a MemorySegment. The
 * layout is built once when the class loads. Each member's layout and byte offset are then taken
 * from it and cached, and every getter and setter passes that pair to MemorySegment.get or set, so
 * no Java object holds a copy of the struct. Callers first get a segment from allocate,
 * allocateArray or reinterpret, then use the accessors on it. asSlice moves to a later element of
 * an array.
 */
package net.milenix.avif.nativeapi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

import static java.lang.foreign.MemoryLayout.PathElement.groupElement;

/**
 * All members are static and take the target struct as an explicit MemorySegment argument, so one
 * set of methods serves any number of structs in any arena.
 */
public class avifEncoder {
    /**
     * Package-private and never called here; the type is only a holder for static layout data and
     * accessors.
     */
    avifEncoder() {
    }
    /**
     * Member order and sizes must match the native struct exactly, because every offset below is
     * derived from this list. structLayout inserts no padding on its own and rejects a member
     * whose offset breaks its alignment, so the two explicit 4-byte paddings are part of the
     * contract. The inner one keeps the members after scalingMode aligned. The trailing one makes
     * the total size a multiple of the struct's alignment, which sequenceLayout in allocateArray
     * requires. Changing a member's size here silently shifts every later offset.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        LibAvif.C_INT.withName("codecChoice"),
        LibAvif.C_INT.withName("maxThreads"),
        LibAvif.C_INT.withName("speed"),
        LibAvif.C_INT.withName("keyframeInterval"),
        LibAvif.C_LONG_LONG.withName("timescale"),
        LibAvif.C_INT.withName("repetitionCount"),
        LibAvif.C_INT.withName("extraLayerCount"),
        LibAvif.C_INT.withName("quality"),
        LibAvif.C_INT.withName("qualityAlpha"),
        LibAvif.C_INT.withName("minQuantizer"),
        LibAvif.C_INT.withName("maxQuantizer"),
        LibAvif.C_INT.withName("minQuantizerAlpha"),
        LibAvif.C_INT.withName("maxQuantizerAlpha"),
        LibAvif.C_INT.withName("tileRowsLog2"),
        LibAvif.C_INT.withName("tileColsLog2"),
        LibAvif.C_INT.withName("autoTiling"),
        avifScalingMode.layout().withName("scalingMode"),
        MemoryLayout.paddingLayout(4),
        avifIOStats.layout().withName("ioStats"),
        avifDiagnostics.layout().withName("diag"),
        LibAvif.C_POINTER.withName("data"),
        LibAvif.C_POINTER.withName("csOptions"),
        LibAvif.C_INT.withName("headerFormat"),
        LibAvif.C_INT.withName("qualityGainMap"),
        LibAvif.C_LONG_LONG.withName("creationTime"),
        LibAvif.C_LONG_LONG.withName("modificationTime"),
        LibAvif.C_INT.withName("sampleTransformRecipe"),
        MemoryLayout.paddingLayout(4)
    ).withName("avifEncoder");
    /**
     * Returns the one shared layout instance. It is immutable, so handing it out cannot alter any
     * offset cached below.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }
    /**
     * select returns a plain MemoryLayout; the cast to OfInt works only because codecChoice is
     * declared with an int value layout above. Changing that member's type without updating the
     * cast fails at class initialisation.
     */
    private static final OfInt codecChoice$LAYOUT = (OfInt)$LAYOUT.select(groupElement("codecChoice"));
    public static final OfInt codecChoice$layout() {
        return codecChoice$LAYOUT;
    }
    /**
     * Resolved once during static initialisation by name lookup. Because the four ints before
     * timescale are 4 bytes each, codecChoice is at 0 and maxThreads at 4.
     */
    private static final long codecChoice$OFFSET = $LAYOUT.byteOffset(groupElement("codecChoice"));
    public static final long codecChoice$offset() {
        return codecChoice$OFFSET;
    }
    /**
     * Reads a 4-byte int at the cached offset, using the byte order of the cached layout. The
     * segment must cover at least that offset plus 4 bytes or get throws
     * IndexOutOfBoundsException. A segment from allocate or reinterpret satisfies this.
     */
    public static int codecChoice(MemorySegment struct) {
        return struct.get(codecChoice$LAYOUT, codecChoice$OFFSET);
    }
    /**
     * Writes in place into the caller's memory; nothing is buffered, so the native side sees the
     * value on its next read.
     */
    public static void codecChoice(MemorySegment struct, int fieldValue) {
        struct.set(codecChoice$LAYOUT, codecChoice$OFFSET, fieldValue);
    }
    private static final OfInt maxThreads$LAYOUT = (OfInt)$LAYOUT.select(groupElement("maxThreads"));
    public static final OfInt maxThreads$layout() {
        return maxThreads$LAYOUT;
    }
    private static final long maxThreads$OFFSET = $LAYOUT.byteOffset(groupElement("maxThreads"));
    public static final long maxThreads$offset() {
        return maxThreads$OFFSET;
    }
    public static int maxThreads(MemorySegment struct) {
        return struct.get(maxThreads$LAYOUT, maxThreads$OFFSET);
    }
    public static void maxThreads(MemorySegment struct, int fieldValue) {
        struct.set(maxThreads$LAYOUT, maxThreads$OFFSET, fieldValue);
    }
    private static final OfInt speed$LAYOUT = (OfInt)$LAYOUT.select(groupElement("speed"));
    public static final OfInt speed$layout() {
        return speed$LAYOUT;
    }
    private static final long speed$OFFSET = $LAYOUT.byteOffset(groupElement("speed"));
    public static final long speed$offset() {
        return speed$OFFSET;
    }
    public static int speed(MemorySegment struct) {
        return struct.get(speed$LAYOUT, speed$OFFSET);
    }
    public static void speed(MemorySegment struct, int fieldValue) {
        struct.set(speed$LAYOUT, speed$OFFSET, fieldValue);
    }
    private static final OfInt keyframeInterval$LAYOUT = (OfInt)$LAYOUT.select(groupElement("keyframeInterval"));
    public static final OfInt keyframeInterval$layout() {
        return keyframeInterval$LAYOUT;
    }
    private static final long keyframeInterval$OFFSET = $LAYOUT.byteOffset(groupElement("keyframeInterval"));
    public static final long keyframeInterval$offset() {
        return keyframeInterval$OFFSET;
    }
    public static int keyframeInterval(MemorySegment struct) {
        return struct.get(keyframeInterval$LAYOUT, keyframeInterval$OFFSET);
    }
    public static void keyframeInterval(MemorySegment struct, int fieldValue) {
        struct.set(keyframeInterval$LAYOUT, keyframeInterval$OFFSET, fieldValue);
    }
    /**
     * The cast to OfLong matches the long long member declared in the layout, so this accessor
     * pair uses Java long.
     */
    private static final OfLong timescale$LAYOUT = (OfLong)$LAYOUT.select(groupElement("timescale"));
    public static final OfLong timescale$layout() {
        return timescale$LAYOUT;
    }
    /**
     * Four 4-byte ints occupy bytes 0 to 15, so this offset is 16. That is already a multiple of
     * 8, so no padding is needed before this 8-byte member.
     */
    private static final long timescale$OFFSET = $LAYOUT.byteOffset(groupElement("timescale"));
    public static final long timescale$offset() {
        return timescale$OFFSET;
    }
    /**
     * Reads all 8 bytes in one access, so values above the int range come back intact.
     */
    public static long timescale(MemorySegment struct) {
        return struct.get(timescale$LAYOUT, timescale$OFFSET);
    }
    public static void timescale(MemorySegment struct, long fieldValue) {
        struct.set(timescale$LAYOUT, timescale$OFFSET, fieldValue);
    }
    /**
     * After the 8-byte timescale at 16, this member starts at 24. The ints that follow then run in
     * 4-byte steps up to autoTiling at 64.
     */
    private static final OfInt repetitionCount$LAYOUT = (OfInt)$LAYOUT.select(groupElement("repetitionCount"));
    public static final OfInt repetitionCount$layout() {
        return repetitionCount$LAYOUT;
    }
    private static final long repetitionCount$OFFSET = $LAYOUT.byteOffset(groupElement("repetitionCount"));
    public static final long repetitionCount$offset() {
        return repetitionCount$OFFSET;
    }
    public static int repetitionCount(MemorySegment struct) {
        return struct.get(repetitionCount$LAYOUT, repetitionCount$OFFSET);
    }
    public static void repetitionCount(MemorySegment struct, int fieldValue) {
        struct.set(repetitionCount$LAYOUT, repetitionCount$OFFSET, fieldValue);
    }
    private static final OfInt extraLayerCount$LAYOUT = (OfInt)$LAYOUT.select(groupElement("extraLayerCount"));
    public static final OfInt extraLayerCount$layout() {
        return extraLayerCount$LAYOUT;
    }
    private static final long extraLayerCount$OFFSET = $LAYOUT.byteOffset(groupElement("extraLayerCount"));
    public static final long extraLayerCount$offset() {
        return extraLayerCount$OFFSET;
    }
    public static int extraLayerCount(MemorySegment struct) {
        return struct.get(extraLayerCount$LAYOUT, extraLayerCount$OFFSET);
    }
    public static void extraLayerCount(MemorySegment struct, int fieldValue) {
        struct.set(extraLayerCount$LAYOUT, extraLayerCount$OFFSET, fieldValue);
    }
    private static final OfInt quality$LAYOUT = (OfInt)$LAYOUT.select(groupElement("quality"));
    public static final OfInt quality$layout() {
        return quality$LAYOUT;
    }
    private static final long quality$OFFSET = $LAYOUT.byteOffset(groupElement("quality"));
    public static final long quality$offset() {
        return quality$OFFSET;
    }
    public static int quality(MemorySegment struct) {
        return struct.get(quality$LAYOUT, quality$OFFSET);
    }
    public static void quality(MemorySegment struct, int fieldValue) {
        struct.set(quality$LAYOUT, quality$OFFSET, fieldValue);
    }
    private static final OfInt qualityAlpha$LAYOUT = (OfInt)$LAYOUT.select(groupElement("qualityAlpha"));
    public static final OfInt qualityAlpha$layout() {
        return qualityAlpha$LAYOUT;
    }
    private static final long qualityAlpha$OFFSET = $LAYOUT.byteOffset(groupElement("qualityAlpha"));
    public static final long qualityAlpha$offset() {
        return qualityAlpha$OFFSET;
    }
    public static int qualityAlpha(MemorySegment struct) {
        return struct.get(qualityAlpha$LAYOUT, qualityAlpha$OFFSET);
    }
    public static void qualityAlpha(MemorySegment struct, int fieldValue) {
        struct.set(qualityAlpha$LAYOUT, qualityAlpha$OFFSET, fieldValue);
    }
    private static final OfInt minQuantizer$LAYOUT = (OfInt)$LAYOUT.select(groupElement("minQuantizer"));
    public static final OfInt minQuantizer$layout() {
        return minQuantizer$LAYOUT;
    }
    private static final long minQuantizer$OFFSET = $LAYOUT.byteOffset(groupElement("minQuantizer"));
    public static final long minQuantizer$offset() {
        return minQuantizer$OFFSET;
    }
    public static int minQuantizer(MemorySegment struct) {
        return struct.get(minQuantizer$LAYOUT, minQuantizer$OFFSET);
    }
    public static void minQuantizer(MemorySegment struct, int fieldValue) {
        struct.set(minQuantizer$LAYOUT, minQuantizer$OFFSET, fieldValue);
    }
    private static final OfInt maxQuantizer$LAYOUT = (OfInt)$LAYOUT.select(groupElement("maxQuantizer"));
    public static final OfInt maxQuantizer$layout() {
        return maxQuantizer$LAYOUT;
    }
    private static final long maxQuantizer$OFFSET = $LAYOUT.byteOffset(groupElement("maxQuantizer"));
    public static final long maxQuantizer$offset() {
        return maxQuantizer$OFFSET;
    }
    public static int maxQuantizer(MemorySegment struct) {
        return struct.get(maxQuantizer$LAYOUT, maxQuantizer$OFFSET);
    }
    public static void maxQuantizer(MemorySegment struct, int fieldValue) {
        struct.set(maxQuantizer$LAYOUT, maxQuantizer$OFFSET, fieldValue);
    }
    private static final OfInt minQuantizerAlpha$LAYOUT = (OfInt)$LAYOUT.select(groupElement("minQuantizerAlpha"));
    public static final OfInt minQuantizerAlpha$layout() {
        return minQuantizerAlpha$LAYOUT;
    }
    private static final long minQuantizerAlpha$OFFSET = $LAYOUT.byteOffset(groupElement("minQuantizerAlpha"));
    public static final long minQuantizerAlpha$offset() {
        return minQuantizerAlpha$OFFSET;
    }
    public static int minQuantizerAlpha(MemorySegment struct) {
        return struct.get(minQuantizerAlpha$LAYOUT, minQuantizerAlpha$OFFSET);
    }
    public static void minQuantizerAlpha(MemorySegment struct, int fieldValue) {
        struct.set(minQuantizerAlpha$LAYOUT, minQuantizerAlpha$OFFSET, fieldValue);
    }
    private static final OfInt maxQuantizerAlpha$LAYOUT = (OfInt)$LAYOUT.select(groupElement("maxQuantizerAlpha"));
    public static final OfInt maxQuantizerAlpha$layout() {
        return maxQuantizerAlpha$LAYOUT;
    }
    private static final long maxQuantizerAlpha$OFFSET = $LAYOUT.byteOffset(groupElement("maxQuantizerAlpha"));
    public static final long maxQuantizerAlpha$offset() {
        return maxQuantizerAlpha$OFFSET;
    }
    public static int maxQuantizerAlpha(MemorySegment struct) {
        return struct.get(maxQuantizerAlpha$LAYOUT, maxQuantizerAlpha$OFFSET);
    }
    public static void maxQuantizerAlpha(MemorySegment struct, int fieldValue) {
        struct.set(maxQuantizerAlpha$LAYOUT, maxQuantizerAlpha$OFFSET, fieldValue);
    }
    private static final OfInt tileRowsLog2$LAYOUT = (OfInt)$LAYOUT.select(groupElement("tileRowsLog2"));
    public static final OfInt tileRowsLog2$layout() {
        return tileRowsLog2$LAYOUT;
    }
    private static final long tileRowsLog2$OFFSET = $LAYOUT.byteOffset(groupElement("tileRowsLog2"));
    public static final long tileRowsLog2$offset() {
        return tileRowsLog2$OFFSET;
    }
    public static int tileRowsLog2(MemorySegment struct) {
        return struct.get(tileRowsLog2$LAYOUT, tileRowsLog2$OFFSET);
    }
    public static void tileRowsLog2(MemorySegment struct, int fieldValue) {
        struct.set(tileRowsLog2$LAYOUT, tileRowsLog2$OFFSET, fieldValue);
    }
    private static final OfInt tileColsLog2$LAYOUT = (OfInt)$LAYOUT.select(groupElement("tileColsLog2"));
    public static final OfInt tileColsLog2$layout() {
        return tileColsLog2$LAYOUT;
    }
    private static final long tileColsLog2$OFFSET = $LAYOUT.byteOffset(groupElement("tileColsLog2"));
    public static final long tileColsLog2$offset() {
        return tileColsLog2$OFFSET;
    }
    public static int tileColsLog2(MemorySegment struct) {
        return struct.get(tileColsLog2$LAYOUT, tileColsLog2$OFFSET);
    }
    public static void tileColsLog2(MemorySegment struct, int fieldValue) {
        struct.set(tileColsLog2$LAYOUT, tileColsLog2$OFFSET, fieldValue);
    }
    private static final OfInt autoTiling$LAYOUT = (OfInt)$LAYOUT.select(groupElement("autoTiling"));
    public static final OfInt autoTiling$layout() {
        return autoTiling$LAYOUT;
    }
    private static final long autoTiling$OFFSET = $LAYOUT.byteOffset(groupElement("autoTiling"));
    public static final long autoTiling$offset() {
        return autoTiling$OFFSET;
    }
    public static int autoTiling(MemorySegment struct) {
        return struct.get(autoTiling$LAYOUT, autoTiling$OFFSET);
    }
    public static void autoTiling(MemorySegment struct, int fieldValue) {
        struct.set(autoTiling$LAYOUT, autoTiling$OFFSET, fieldValue);
    }
    /**
     * scalingMode is itself a struct, so its selected layout is a GroupLayout, and its size comes
     * from that nested layout rather than a fixed width.
     */
    private static final GroupLayout scalingMode$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("scalingMode"));
    public static final GroupLayout scalingMode$layout() {
        return scalingMode$LAYOUT;
    }
    /**
     * Thirteen 4-byte ints after timescale end at 68, so this nested struct starts at byte 68.
     */
    private static final long scalingMode$OFFSET = $LAYOUT.byteOffset(groupElement("scalingMode"));
    public static final long scalingMode$offset() {
        return scalingMode$OFFSET;
    }
    /**
     * Returns a view, not a copy: asSlice shares memory with struct, so writes through the
     * returned segment change this struct directly. The view becomes invalid when struct's arena
     * closes.
     */
    public static MemorySegment scalingMode(MemorySegment struct) {
        return struct.asSlice(scalingMode$OFFSET, scalingMode$LAYOUT.byteSize());
    }
    /**
     * Copies exactly the nested struct's byte size from the start of fieldValue into place.
     * fieldValue must be at least that large or copy throws; extra bytes in it are ignored.
     */
    public static void scalingMode(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, scalingMode$OFFSET, scalingMode$LAYOUT.byteSize());
    }
    /**
     * Starts after scalingMode and the 4-byte padding; its exact offset therefore depends on the
     * nested layout's size.
     */
    private static final GroupLayout ioStats$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("ioStats"));
    public static final GroupLayout ioStats$layout() {
        return ioStats$LAYOUT;
    }
    private static final long ioStats$OFFSET = $LAYOUT.byteOffset(groupElement("ioStats"));
    public static final long ioStats$offset() {
        return ioStats$OFFSET;
    }
    /**
     * Returns a shared view like scalingMode, so a caller can read or update individual fields of
     * the nested struct in place through its own accessors.
     */
    public static MemorySegment ioStats(MemorySegment struct) {
        return struct.asSlice(ioStats$OFFSET, ioStats$LAYOUT.byteSize());
    }
    /**
     * Overwrites the whole nested block at once; to change one field, write through the view
     * returned by the getter instead.
     */
    public static void ioStats(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, ioStats$OFFSET, ioStats$LAYOUT.byteSize());
    }
    /**
     * Same nested-struct pattern as ioStats; its offset depends on the sizes of every nested
     * layout before it.
     */
    private static final GroupLayout diag$LAYOUT = (GroupLayout)$LAYOUT.select(groupElement("diag"));
    public static final GroupLayout diag$layout() {
        return diag$LAYOUT;
    }
    private static final long diag$OFFSET = $LAYOUT.byteOffset(groupElement("diag"));
    public static final long diag$offset() {
        return diag$OFFSET;
    }
    /**
     * Returns a live view into this struct, so contents the native side writes later are visible
     * through a view taken earlier, as long as the memory stays open.
     */
    public static MemorySegment diag(MemorySegment struct) {
        return struct.asSlice(diag$OFFSET, diag$LAYOUT.byteSize());
    }
    public static void diag(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0, struct, diag$OFFSET, diag$LAYOUT.byteSize());
    }
    /**
     * Pointer member. It is stored as a native address, so its width follows the platform pointer
     * size given by the address layout.
     */
    private static final AddressLayout data$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("data"));
    public static final AddressLayout data$layout() {
        return data$LAYOUT;
    }
    private static final long data$OFFSET = $LAYOUT.byteOffset(groupElement("data"));
    public static final long data$offset() {
        return data$OFFSET;
    }
    /**
     * Returns the stored address wrapped as a MemorySegment. How many bytes it can be read through
     * depends on the target layout of the address layout, so reinterpret may be needed before
     * dereferencing it.
     */
    public static MemorySegment data(MemorySegment struct) {
        return struct.get(data$LAYOUT, data$OFFSET);
    }
    /**
     * Stores only the address of fieldValue, not its contents. AddressLayout writes require a
     * native segment, and the pointed-to memory must stay alive for as long as the native side may
     * use it.
     */
    public static void data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(data$LAYOUT, data$OFFSET, fieldValue);
    }
    /**
     * A second pointer member, with the same address width and rules as data.
     */
    private static final AddressLayout csOptions$LAYOUT = (AddressLayout)$LAYOUT.select(groupElement("csOptions"));
    public static final AddressLayout csOptions$layout() {
        return csOptions$LAYOUT;
    }
    private static final long csOptions$OFFSET = $LAYOUT.byteOffset(groupElement("csOptions"));
    public static final long csOptions$offset() {
        return csOptions$OFFSET;
    }
    /**
     * A zero address comes back as a segment at address 0; test address() before dereferencing it.
     */
    public static MemorySegment csOptions(MemorySegment struct) {
        return struct.get(csOptions$LAYOUT, csOptions$OFFSET);
    }
    /**
     * The struct keeps no reference on the Java side, so the caller must keep the arena that owns
     * fieldValue open.
     */
    public static void csOptions(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(csOptions$LAYOUT, csOptions$OFFSET, fieldValue);
    }
    private static final OfInt headerFormat$LAYOUT = (OfInt)$LAYOUT.select(groupElement("headerFormat"));
    public static final OfInt headerFormat$layout() {
        return headerFormat$LAYOUT;
    }
    private static final long headerFormat$OFFSET = $LAYOUT.byteOffset(groupElement("headerFormat"));
    public static final long headerFormat$offset() {
        return headerFormat$OFFSET;
    }
    public static int headerFormat(MemorySegment struct) {
        return struct.get(headerFormat$LAYOUT, headerFormat$OFFSET);
    }
    public static void headerFormat(MemorySegment struct, int fieldValue) {
        struct.set(headerFormat$LAYOUT, headerFormat$OFFSET, fieldValue);
    }
    private static final OfInt qualityGainMap$LAYOUT = (OfInt)$LAYOUT.select(groupElement("qualityGainMap"));
    public static final OfInt qualityGainMap$layout() {
        return qualityGainMap$LAYOUT;
    }
    private static final long qualityGainMap$OFFSET = $LAYOUT.byteOffset(groupElement("qualityGainMap"));
    public static final long qualityGainMap$offset() {
        return qualityGainMap$OFFSET;
    }
    public static int qualityGainMap(MemorySegment struct) {
        return struct.get(qualityGainMap$LAYOUT, qualityGainMap$OFFSET);
    }
    public static void qualityGainMap(MemorySegment struct, int fieldValue) {
        struct.set(qualityGainMap$LAYOUT, qualityGainMap$OFFSET, fieldValue);
    }
    /**
     * 8-byte member read and written as Java long, like timescale.
     */
    private static final OfLong creationTime$LAYOUT = (OfLong)$LAYOUT.select(groupElement("creationTime"));
    public static final OfLong creationTime$layout() {
        return creationTime$LAYOUT;
    }
    private static final long creationTime$OFFSET = $LAYOUT.byteOffset(groupElement("creationTime"));
    public static final long creationTime$offset() {
        return creationTime$OFFSET;
    }
    /**
     * Returns the raw stored value with no unit conversion.
     */
    public static long creationTime(MemorySegment struct) {
        return struct.get(creationTime$LAYOUT, creationTime$OFFSET);
    }
    public static void creationTime(MemorySegment struct, long fieldValue) {
        struct.set(creationTime$LAYOUT, creationTime$OFFSET, fieldValue);
    }
    private static final OfLong modificationTime$LAYOUT = (OfLong)$LAYOUT.select(groupElement("modificationTime"));
    public static final OfLong modificationTime$layout() {
        return modificationTime$LAYOUT;
    }
    private static final long modificationTime$OFFSET = $LAYOUT.byteOffset(groupElement("modificationTime"));
    public static final long modificationTime$offset() {
        return modificationTime$OFFSET;
    }
    public static long modificationTime(MemorySegment struct) {
        return struct.get(modificationTime$LAYOUT, modificationTime$OFFSET);
    }
    public static void modificationTime(MemorySegment struct, long fieldValue) {
        struct.set(modificationTime$LAYOUT, modificationTime$OFFSET, fieldValue);
    }
    /**
     * The last member, followed only by the trailing padding in the layout.
     */
    private static final OfInt sampleTransformRecipe$LAYOUT = (OfInt)$LAYOUT.select(groupElement("sampleTransformRecipe"));
    public static final OfInt sampleTransformRecipe$layout() {
        return sampleTransformRecipe$LAYOUT;
    }
    private static final long sampleTransformRecipe$OFFSET = $LAYOUT.byteOffset(groupElement("sampleTransformRecipe"));
    public static final long sampleTransformRecipe$offset() {
        return sampleTransformRecipe$OFFSET;
    }
    public static int sampleTransformRecipe(MemorySegment struct) {
        return struct.get(sampleTransformRecipe$LAYOUT, sampleTransformRecipe$OFFSET);
    }
    public static void sampleTransformRecipe(MemorySegment struct, int fieldValue) {
        struct.set(sampleTransformRecipe$LAYOUT, sampleTransformRecipe$OFFSET, fieldValue);
    }
    /**
     * Offsets by index times the struct size. For example, index 2 with a 100-byte struct starts
     * the slice at byte 200. The slice runs to the end of array rather than covering one element,
     * and a negative or too-large index makes asSlice throw.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }
    /**
     * The padded struct size, including both explicit paddings, so it is also the stride between
     * array elements.
     */
    public static long sizeof() {
        return layout().byteSize();
    }
    /**
     * Gets memory with the layout's size and alignment from the given allocator. Its lifetime, and
     * whether it is zeroed, depend on that allocator.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }
    /**
     * Builds a sequence of len structs. It relies on the trailing padding to keep each element
     * aligned, and a negative len or a size overflow makes sequenceLayout throw.
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, layout()));
    }
    /**
     * Convenience form for a single struct; it delegates with a count of 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }
    /**
     * Resizes a raw native address, such as a zero-length pointer from native code, to cover len
     * structs. It ties the segment to the given arena and registers cleanup to run when that arena
     * closes. reinterpret is a restricted method, so native access must be enabled, and the code
     * cannot check that the memory really holds len structs.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long len, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * len, arena, cleanup);
    }
}
