/*
 * Gives Java code typed access to one native gain-map struct held in a MemorySegment, with no Java
 * object standing in for it. $LAYOUT fixes the field order, padding and sizes, and each field's
 * layout and byte offset are looked up from it by name once, at class initialisation. Each field
 * then has a getter and a setter that read or write at that offset inside a segment the caller
 * passes in. The three-element fraction arrays also get whole-array copies and access by index,
 * and the static helpers at the end obtain a segment first: they allocate one, reinterpret a
 * native address, or step through an array of these structs.
 */
package net.milenix.avif.nativeapi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

public class avifGainMap {

    /**
     * Package-private, so code outside this package cannot create an instance, and none is needed
     * because every member is static.
     */
    avifGainMap() {
        // Should not be called directly
    }

    /**
     * The member order and the two padding entries fix every byte offset computed below. Removing
     * a padding entry shifts every later field and can leave a member misaligned, which
     * structLayout rejects at class initialisation. Each withName string is the key that the
     * select and byteOffset calls below look up, so renaming one here without its lookup makes
     * initialisation fail.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(LibAvif.C_POINTER.withName("image"), MemoryLayout.sequenceLayout(3, avifSignedFraction.layout()).withName("gainMapMin"), MemoryLayout.sequenceLayout(3, avifSignedFraction.layout()).withName("gainMapMax"), MemoryLayout.sequenceLayout(3, avifUnsignedFraction.layout()).withName("gainMapGamma"), MemoryLayout.sequenceLayout(3, avifSignedFraction.layout()).withName("baseOffset"), MemoryLayout.sequenceLayout(3, avifSignedFraction.layout()).withName("alternateOffset"), avifUnsignedFraction.layout().withName("baseHdrHeadroom"), avifUnsignedFraction.layout().withName("alternateHdrHeadroom"), LibAvif.C_INT.withName("useBaseColorSpace"), MemoryLayout.paddingLayout(4), avifRWData.layout().withName("altICC"), LibAvif.C_SHORT.withName("altColorPrimaries"), LibAvif.C_SHORT.withName("altTransferCharacteristics"), LibAvif.C_SHORT.withName("altMatrixCoefficients"), MemoryLayout.paddingLayout(2), LibAvif.C_INT.withName("altYUVRange"), LibAvif.C_INT.withName("altDepth"), LibAvif.C_INT.withName("altPlaneCount"), avifContentLightLevelInformationBox.layout().withName("altCLLI")).withName("avifGainMap");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * select returns a plain MemoryLayout, and the cast must match the member's real kind or class
     * initialisation throws ClassCastException; the same holds for every cast below.
     */
    private static final AddressLayout image$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image"));

    public static final AddressLayout image$layout() {
        return image$LAYOUT;
    }

    /**
     * Computed once from the field name, so the accessors do no layout lookup per call.
     */
    private static final long image$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image"));

    public static final long image$offset() {
        return image$OFFSET;
    }

    /**
     * Reads the pointer value stored in the struct and returns it as a segment; the image it
     * points to is not copied.
     */
    public static MemorySegment image(MemorySegment struct) {
        return struct.get(image$LAYOUT, image$OFFSET);
    }

    /**
     * Stores only the address of fieldValue, so the memory behind fieldValue must stay alive as
     * long as native code may follow this pointer.
     */
    public static void image(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(image$LAYOUT, image$OFFSET, fieldValue);
    }

    /**
     * A sequence of three signed fractions stored inline in the struct, not behind a pointer.
     */
    private static final SequenceLayout gainMapMin$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("gainMapMin"));

    public static final SequenceLayout gainMapMin$layout() {
        return gainMapMin$LAYOUT;
    }

    private static final long gainMapMin$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("gainMapMin"));

    public static final long gainMapMin$offset() {
        return gainMapMin$OFFSET;
    }

    /**
     * The returned slice shares memory with struct, so writes through it change the struct
     * directly; its size is all three elements together.
     */
    public static MemorySegment gainMapMin(MemorySegment struct) {
        return struct.asSlice(gainMapMin$OFFSET, gainMapMin$LAYOUT.byteSize());
    }

    /**
     * Copies exactly the array's byte size from the start of fieldValue; a shorter fieldValue
     * makes the copy throw rather than write a partial array.
     */
    public static void gainMapMin(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, gainMapMin$OFFSET, gainMapMin$LAYOUT.byteSize());
    }

    /**
     * Matches the element count 3 declared for gainMapMin in $LAYOUT; keep the two in step if that
     * count changes.
     */
    private static long[] gainMapMin$DIMS = { 3 };

    public static long[] gainMapMin$dimensions() {
        return gainMapMin$DIMS;
    }

    /**
     * The handle takes (segment, base offset, index) and returns the slice for one element; the
     * base offset is passed at each call, so this one handle serves any struct.
     */
    private static final MethodHandle gainMapMin$ELEM_HANDLE = gainMapMin$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * The slice starts at gainMapMin$OFFSET + index0 × avifSignedFraction size; for example,
     * index0 = 2 gives the third and last element. An index outside 0..2 is rejected by the handle
     * with an exception.
     */
    public static MemorySegment gainMapMin(MemorySegment struct, long index0) {
        try {
            // invokeExact needs the exact static types (MemorySegment, long, long) returning
            // MemorySegment, so the cast and the long arguments must stay as written or the call
            // throws WrongMethodTypeException.
            return (MemorySegment)gainMapMin$ELEM_HANDLE.invokeExact(struct, gainMapMin$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Copies one element's worth of bytes from the start of fieldValue into the slice chosen by
     * the indexed getter, so the index check happens before any byte is written.
     */
    public static void gainMapMin(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, gainMapMin(struct, index0), 0L, avifSignedFraction.layout().byteSize());
    }

    /**
     * Same three-element signed-fraction array as gainMapMin, placed directly after it in the
     * struct.
     */
    private static final SequenceLayout gainMapMax$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("gainMapMax"));

    public static final SequenceLayout gainMapMax$layout() {
        return gainMapMax$LAYOUT;
    }

    private static final long gainMapMax$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("gainMapMax"));

    public static final long gainMapMax$offset() {
        return gainMapMax$OFFSET;
    }

    public static MemorySegment gainMapMax(MemorySegment struct) {
        return struct.asSlice(gainMapMax$OFFSET, gainMapMax$LAYOUT.byteSize());
    }

    public static void gainMapMax(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, gainMapMax$OFFSET, gainMapMax$LAYOUT.byteSize());
    }

    private static long[] gainMapMax$DIMS = { 3 };

    public static long[] gainMapMax$dimensions() {
        return gainMapMax$DIMS;
    }

    private static final MethodHandle gainMapMax$ELEM_HANDLE = gainMapMax$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Element slice at gainMapMax$OFFSET + index0 × signed-fraction size, with the same index
     * range 0..2 and exception handling as gainMapMin.
     */
    public static MemorySegment gainMapMax(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)gainMapMax$ELEM_HANDLE.invokeExact(struct, gainMapMax$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    public static void gainMapMax(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, gainMapMax(struct, index0), 0L, avifSignedFraction.layout().byteSize());
    }

    /**
     * Unlike the min and max arrays, the elements here are unsigned fractions, so element sizes
     * come from avifUnsignedFraction.
     */
    private static final SequenceLayout gainMapGamma$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("gainMapGamma"));

    public static final SequenceLayout gainMapGamma$layout() {
        return gainMapGamma$LAYOUT;
    }

    private static final long gainMapGamma$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("gainMapGamma"));

    public static final long gainMapGamma$offset() {
        return gainMapGamma$OFFSET;
    }

    public static MemorySegment gainMapGamma(MemorySegment struct) {
        return struct.asSlice(gainMapGamma$OFFSET, gainMapGamma$LAYOUT.byteSize());
    }

    public static void gainMapGamma(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, gainMapGamma$OFFSET, gainMapGamma$LAYOUT.byteSize());
    }

    private static long[] gainMapGamma$DIMS = { 3 };

    public static long[] gainMapGamma$dimensions() {
        return gainMapGamma$DIMS;
    }

    private static final MethodHandle gainMapGamma$ELEM_HANDLE = gainMapGamma$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    public static MemorySegment gainMapGamma(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)gainMapGamma$ELEM_HANDLE.invokeExact(struct, gainMapGamma$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The copy length is the unsigned-fraction size, matching this array's element type; using the
     * signed size here would copy the wrong number of bytes if the two sizes ever differ.
     */
    public static void gainMapGamma(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, gainMapGamma(struct, index0), 0L, avifUnsignedFraction.layout().byteSize());
    }

    /**
     * Another inline array of three signed fractions, accessed the same way as gainMapMin.
     */
    private static final SequenceLayout baseOffset$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("baseOffset"));

    public static final SequenceLayout baseOffset$layout() {
        return baseOffset$LAYOUT;
    }

    private static final long baseOffset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("baseOffset"));

    public static final long baseOffset$offset() {
        return baseOffset$OFFSET;
    }

    public static MemorySegment baseOffset(MemorySegment struct) {
        return struct.asSlice(baseOffset$OFFSET, baseOffset$LAYOUT.byteSize());
    }

    public static void baseOffset(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, baseOffset$OFFSET, baseOffset$LAYOUT.byteSize());
    }

    private static long[] baseOffset$DIMS = { 3 };

    public static long[] baseOffset$dimensions() {
        return baseOffset$DIMS;
    }

    private static final MethodHandle baseOffset$ELEM_HANDLE = baseOffset$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    public static MemorySegment baseOffset(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)baseOffset$ELEM_HANDLE.invokeExact(struct, baseOffset$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Writes a single element; the other two elements of baseOffset are left untouched.
     */
    public static void baseOffset(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, baseOffset(struct, index0), 0L, avifSignedFraction.layout().byteSize());
    }

    /**
     * Last of the five inline arrays; the two headroom structs follow it directly.
     */
    private static final SequenceLayout alternateOffset$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alternateOffset"));

    public static final SequenceLayout alternateOffset$layout() {
        return alternateOffset$LAYOUT;
    }

    private static final long alternateOffset$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alternateOffset"));

    public static final long alternateOffset$offset() {
        return alternateOffset$OFFSET;
    }

    public static MemorySegment alternateOffset(MemorySegment struct) {
        return struct.asSlice(alternateOffset$OFFSET, alternateOffset$LAYOUT.byteSize());
    }

    public static void alternateOffset(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, alternateOffset$OFFSET, alternateOffset$LAYOUT.byteSize());
    }

    private static long[] alternateOffset$DIMS = { 3 };

    public static long[] alternateOffset$dimensions() {
        return alternateOffset$DIMS;
    }

    private static final MethodHandle alternateOffset$ELEM_HANDLE = alternateOffset$LAYOUT.sliceHandle(MemoryLayout.PathElement.sequenceElement());

    public static MemorySegment alternateOffset(MemorySegment struct, long index0) {
        try {
            return (MemorySegment)alternateOffset$ELEM_HANDLE.invokeExact(struct, alternateOffset$OFFSET, index0);
        } catch (Error | RuntimeException ex) {
         throw ex;
        } catch (Throwable ex$) {
         throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Writes one signed-fraction element of alternateOffset at the given index, leaving the rest
     * of the array unchanged.
     */
    public static void alternateOffset(MemorySegment struct, long index0, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, alternateOffset(struct, index0), 0L, avifSignedFraction.layout().byteSize());
    }

    /**
     * A single unsigned fraction stored inline, so it has no index and its accessors work on the
     * whole nested struct.
     */
    private static final GroupLayout baseHdrHeadroom$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("baseHdrHeadroom"));

    public static final GroupLayout baseHdrHeadroom$layout() {
        return baseHdrHeadroom$LAYOUT;
    }

    private static final long baseHdrHeadroom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("baseHdrHeadroom"));

    public static final long baseHdrHeadroom$offset() {
        return baseHdrHeadroom$OFFSET;
    }

    /**
     * The slice aliases the struct's own bytes; read its parts with the avifUnsignedFraction
     * accessors.
     */
    public static MemorySegment baseHdrHeadroom(MemorySegment struct) {
        return struct.asSlice(baseHdrHeadroom$OFFSET, baseHdrHeadroom$LAYOUT.byteSize());
    }

    /**
     * Copies the nested struct's full byte size from fieldValue, which must be at least that long.
     */
    public static void baseHdrHeadroom(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, baseHdrHeadroom$OFFSET, baseHdrHeadroom$LAYOUT.byteSize());
    }

    /**
     * Same form as baseHdrHeadroom, stored directly after it.
     */
    private static final GroupLayout alternateHdrHeadroom$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alternateHdrHeadroom"));

    public static final GroupLayout alternateHdrHeadroom$layout() {
        return alternateHdrHeadroom$LAYOUT;
    }

    private static final long alternateHdrHeadroom$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alternateHdrHeadroom"));

    public static final long alternateHdrHeadroom$offset() {
        return alternateHdrHeadroom$OFFSET;
    }

    public static MemorySegment alternateHdrHeadroom(MemorySegment struct) {
        return struct.asSlice(alternateHdrHeadroom$OFFSET, alternateHdrHeadroom$LAYOUT.byteSize());
    }

    /**
     * Overwrites the whole alternate headroom fraction with the first bytes of fieldValue.
     */
    public static void alternateHdrHeadroom(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, alternateHdrHeadroom$OFFSET, alternateHdrHeadroom$LAYOUT.byteSize());
    }

    /**
     * A C int read and written as a Java int; the 4 padding bytes that follow it in $LAYOUT are
     * never touched by any accessor here.
     */
    private static final ValueLayout.OfInt useBaseColorSpace$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("useBaseColorSpace"));

    public static final ValueLayout.OfInt useBaseColorSpace$layout() {
        return useBaseColorSpace$LAYOUT;
    }

    private static final long useBaseColorSpace$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("useBaseColorSpace"));

    public static final long useBaseColorSpace$offset() {
        return useBaseColorSpace$OFFSET;
    }

    /**
     * Returns the stored int unchanged; this class gives no meaning to particular values.
     */
    public static int useBaseColorSpace(MemorySegment struct) {
        return struct.get(useBaseColorSpace$LAYOUT, useBaseColorSpace$OFFSET);
    }

    public static void useBaseColorSpace(MemorySegment struct, int fieldValue) {
        struct.set(useBaseColorSpace$LAYOUT, useBaseColorSpace$OFFSET, fieldValue);
    }

    /**
     * A nested struct stored by value, so the getter returns a slice of this struct's memory and
     * the setter copies its bytes, never a pointer to it.
     */
    private static final GroupLayout altICC$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altICC"));

    public static final GroupLayout altICC$layout() {
        return altICC$LAYOUT;
    }

    private static final long altICC$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altICC"));

    public static final long altICC$offset() {
        return altICC$OFFSET;
    }

    public static MemorySegment altICC(MemorySegment struct) {
        return struct.asSlice(altICC$OFFSET, altICC$LAYOUT.byteSize());
    }

    /**
     * Byte-for-byte copy of the whole nested struct from the start of fieldValue into the struct.
     */
    public static void altICC(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, altICC$OFFSET, altICC$LAYOUT.byteSize());
    }

    /**
     * Read and written as a Java short, which is signed, so a stored pattern with the top bit set
     * reads back negative; Short.toUnsignedInt gives 0..65535 when the value is meant as unsigned.
     */
    private static final ValueLayout.OfShort altColorPrimaries$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altColorPrimaries"));

    public static final ValueLayout.OfShort altColorPrimaries$layout() {
        return altColorPrimaries$LAYOUT;
    }

    private static final long altColorPrimaries$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altColorPrimaries"));

    public static final long altColorPrimaries$offset() {
        return altColorPrimaries$OFFSET;
    }

    /**
     * Returns the raw 16-bit value with no range check or conversion.
     */
    public static short altColorPrimaries(MemorySegment struct) {
        return struct.get(altColorPrimaries$LAYOUT, altColorPrimaries$OFFSET);
    }

    public static void altColorPrimaries(MemorySegment struct, short fieldValue) {
        struct.set(altColorPrimaries$LAYOUT, altColorPrimaries$OFFSET, fieldValue);
    }

    /**
     * Same 16-bit signed access as altColorPrimaries, at the next offset.
     */
    private static final ValueLayout.OfShort altTransferCharacteristics$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altTransferCharacteristics"));

    public static final ValueLayout.OfShort altTransferCharacteristics$layout() {
        return altTransferCharacteristics$LAYOUT;
    }

    private static final long altTransferCharacteristics$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altTransferCharacteristics"));

    public static final long altTransferCharacteristics$offset() {
        return altTransferCharacteristics$OFFSET;
    }

    public static short altTransferCharacteristics(MemorySegment struct) {
        return struct.get(altTransferCharacteristics$LAYOUT, altTransferCharacteristics$OFFSET);
    }

    public static void altTransferCharacteristics(MemorySegment struct, short fieldValue) {
        struct.set(altTransferCharacteristics$LAYOUT, altTransferCharacteristics$OFFSET, fieldValue);
    }

    /**
     * The third short in a row; the 2 padding bytes after it in $LAYOUT come before altYUVRange.
     */
    private static final ValueLayout.OfShort altMatrixCoefficients$LAYOUT = (ValueLayout.OfShort)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altMatrixCoefficients"));

    public static final ValueLayout.OfShort altMatrixCoefficients$layout() {
        return altMatrixCoefficients$LAYOUT;
    }

    private static final long altMatrixCoefficients$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altMatrixCoefficients"));

    public static final long altMatrixCoefficients$offset() {
        return altMatrixCoefficients$OFFSET;
    }

    public static short altMatrixCoefficients(MemorySegment struct) {
        return struct.get(altMatrixCoefficients$LAYOUT, altMatrixCoefficients$OFFSET);
    }

    public static void altMatrixCoefficients(MemorySegment struct, short fieldValue) {
        struct.set(altMatrixCoefficients$LAYOUT, altMatrixCoefficients$OFFSET, fieldValue);
    }

    /**
     * The first of three consecutive C ints, each accessed as a Java int at its own offset.
     */
    private static final ValueLayout.OfInt altYUVRange$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altYUVRange"));

    public static final ValueLayout.OfInt altYUVRange$layout() {
        return altYUVRange$LAYOUT;
    }

    private static final long altYUVRange$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altYUVRange"));

    public static final long altYUVRange$offset() {
        return altYUVRange$OFFSET;
    }

    public static int altYUVRange(MemorySegment struct) {
        return struct.get(altYUVRange$LAYOUT, altYUVRange$OFFSET);
    }

    /**
     * Stores the value as given; no check ties it to the other alternate-image fields.
     */
    public static void altYUVRange(MemorySegment struct, int fieldValue) {
        struct.set(altYUVRange$LAYOUT, altYUVRange$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt altDepth$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altDepth"));

    public static final ValueLayout.OfInt altDepth$layout() {
        return altDepth$LAYOUT;
    }

    private static final long altDepth$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altDepth"));

    public static final long altDepth$offset() {
        return altDepth$OFFSET;
    }

    /**
     * Returns the int stored at altDepth's offset exactly as found, with no check on its value.
     */
    public static int altDepth(MemorySegment struct) {
        return struct.get(altDepth$LAYOUT, altDepth$OFFSET);
    }

    public static void altDepth(MemorySegment struct, int fieldValue) {
        struct.set(altDepth$LAYOUT, altDepth$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt altPlaneCount$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altPlaneCount"));

    public static final ValueLayout.OfInt altPlaneCount$layout() {
        return altPlaneCount$LAYOUT;
    }

    private static final long altPlaneCount$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altPlaneCount"));

    public static final long altPlaneCount$offset() {
        return altPlaneCount$OFFSET;
    }

    /**
     * Returns the stored count as an int, exactly as found in the struct.
     */
    public static int altPlaneCount(MemorySegment struct) {
        return struct.get(altPlaneCount$LAYOUT, altPlaneCount$OFFSET);
    }

    public static void altPlaneCount(MemorySegment struct, int fieldValue) {
        struct.set(altPlaneCount$LAYOUT, altPlaneCount$OFFSET, fieldValue);
    }

    /**
     * The final member, a nested struct stored inline and handled by slice and copy like altICC.
     */
    private static final GroupLayout altCLLI$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("altCLLI"));

    public static final GroupLayout altCLLI$layout() {
        return altCLLI$LAYOUT;
    }

    private static final long altCLLI$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("altCLLI"));

    public static final long altCLLI$offset() {
        return altCLLI$OFFSET;
    }

    public static MemorySegment altCLLI(MemorySegment struct) {
        return struct.asSlice(altCLLI$OFFSET, altCLLI$LAYOUT.byteSize());
    }

    public static void altCLLI(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, altCLLI$OFFSET, altCLLI$LAYOUT.byteSize());
    }

    /**
     * Treats array as contiguous structs and starts the slice at sizeof() × index; for example,
     * index 3 starts three whole structs in. The slice runs from there to the end of array, so
     * later elements stay reachable through it.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Total byte size of one struct, including both padding entries; this is the stride used by
     * asSlice, allocateArray and reinterpret.
     */
    public static long sizeof() {
        return $LAYOUT.byteSize();
    }

    /**
     * The allocator sizes and aligns the memory from $LAYOUT; whether the bytes start zeroed
     * depends on the allocator passed in.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate($LAYOUT);
    }

    /**
     * Allocates len structs back to back with no gap between them, which is the arrangement
     * asSlice expects when it steps by sizeof().
     */
    public static MemorySegment allocateArray(long len, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(len, $LAYOUT));
    }

    /**
     * Shorthand for reinterpreting a single struct, with count 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives the address a size of count × sizeof() bytes, tied to the arena's lifetime, so
     * accessors past that size fail their bounds checks. cleanup runs when the arena closes.
     * reinterpret is a restricted method, so native access must be enabled for the calling module.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long count, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * count, arena, cleanup);
    }

}
