/*
 * Presents bytes that live in a buffer's segment arrays as one immutable ByteString, without
 * copying them when it is built. The constructor walks the buffer's linked segments twice: first
 * to count how many are needed to cover byteCount, then to record each data array with its start
 * position and cumulative end offset in directory. Reads such as getByte, rangeEquals and hashCode
 * use segmentIndex to turn a logical position into a segment, then index straight into that array.
 * Operations that need contiguous bytes, such as utf8, hex, substring and serialization, first
 * copy everything into a plain ByteString through asByteString.
 */
package app.bytes;

import java.util.Arrays;

/**
 * An immutable byte string composed of segmented byte arrays.
 */
public final class SegmentedByteString extends ByteString {
    /**
     * Data arrays taken from the buffer's segments, in order. They are referenced, not copied,
     * which is why the constructor marks each source segment as shared.
     */
    public final transient byte[][] segments;

    /**
     * Two entries per segment. The first half holds, for each segment, the cumulative offset at
     * which that segment ends; {@code directory[segments.length - 1]} is therefore the total size.
     * The second half holds, for each segment, the position where its bytes start in its array.
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null); // The bytes live in the segments, not in the superclass array.

        SegmentUtil.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // Stops once the running total reaches byteCount. An empty segment would produce two equal
        // end offsets in directory, and segmentIndex's binary search needs strictly increasing
        // ends.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segments are not allowed.
            }
            offset += (s.limit - s.pos);
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentCount] = s.data;
            offset += (s.limit - s.pos);
            // Example: byteCount 10 over segments of 4, 4 and 5 bytes gives ends 4, 8, 13, so the
            // last end is clamped to 10.
            if (offset > byteCount) {
                offset = byteCount; // The last segment may overshoot.
            }
            directory[segmentCount] = offset;
            directory[segments.length + segmentCount] = s.pos;
            // This string now points at the same data array as the buffer's segment, so that
            // segment is flagged as shared.
            s.shared = true;
            segmentCount++;
        }
    }

    /**
     * This method and the delegating ones below build a full contiguous copy on every call and
     * forward to the plain ByteString.
     */
    @Override
    public String utf8() {
        return asByteString().utf8();
    }

    @Override
    public String base64() {
        return asByteString().base64();
    }

    @Override
    public String hex() {
        return asByteString().hex();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    @Override
    public ByteString toAsciiUppercase() {
        return asByteString().toAsciiUppercase();
    }

    @Override
    public ByteString toCodePoints() {
        return asByteString().toCodePoints();
    }

    @Override
    public int size() {
        // The last cumulative end offset is the total length.
        return directory[segments.length - 1];
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentOffset = 0;
        // Each segment contributes its end offset minus the previous end. With ends 3, 8, 10 and
        // starts 5, 0, 2, it copies 3 bytes from index 5, then 5 from index 0, then 2 from index
        // 2.
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
            segmentOffset = limit;
        }
        return result;
    }

    @Override
    public byte getByte(int pos) {
        // Example with ends 3, 8, 10 and starts 5, 0, 2: pos 9 maps to segment 2, segmentOffset 8,
        // so the array index is 9 - 8 + 2 = 3.
        SegmentUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Works against any ByteString, because rangeEquals compares this string's segments
            // chunk by chunk with the other string's bytes.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not computed yet", so a string whose hash really is 0 is recomputed on
        // every call.
        int result = hash;
        if (result != 0) return result;

        // Same 31 * result + byte formula, starting at 1, that Arrays.hashCode uses for a byte
        // array, here run across the segments in order.
        result = 1;
        for (int s = 0, segmentCount = segments.length, pos = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentCount + s];
            // limit is the segment's length (its end minus the previous end) added to its start
            // position in the array.
            int limit = directory[s] - pos + segmentPos;
            for (int i = segmentPos; i < limit; i++) {
                result = 31 * result + segment[i];
            }
            pos = directory[s];
        }
        hash = result;
        return result;
    }

    @Override
    public String toString() {
        return asByteString().toString();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString reverse() {
        return asByteString().reverse();
    }

    @Override
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        if (offset < 0
                || offset > size() - byteCount) {
            return false;
        }

        // Each pass compares the bytes left in the current segment, directory[s] - offset, capped
        // by byteCount. Example with ends 3, 8, 10: offset 2 and byteCount 5 compares 1 byte from
        // segment 0, then 4 from segment 1. A byteCount of 0 returns true at once.
        for (int s = segmentIndex(offset); byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);
            int segmentPos = directory[segments.length + s] + offset - segmentOffset;
            if (!other.rangeEquals(otherOffset, segments[s], segmentPos, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges must lie inside their arrays before any segment is touched; otherwise the
        // result is false rather than an exception.
        if (offset < 0
                || offset > size() - byteCount
                || otherOffset < 0
                || otherOffset > other.length - byteCount) {
            return false;
        }

        for (int s = segmentIndex(offset); byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentSize = Math.min(byteCount, directory[s] - segmentOffset + segmentOffset - offset);
            int segmentPos = directory[segments.length + s] + offset - segmentOffset;
            if (!SegmentUtil.arrayRangeEquals(
                    segments[s], segmentPos, other, otherOffset, segmentSize)) {
                return false;
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override
    public void write(Buffer buffer) {
        // Append each segment to the buffer as a shared view that the buffer does not own.
        int pos = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int limit = directory[s];
            int segmentSize = limit - pos;
            // The new Segment wraps the same array and range, so the buffer reads these bytes
            // without copying them.
            Segment segment = new Segment(segments[s], segmentPos, segmentPos + segmentSize, true, false);
            // An empty buffer gets a one-element circular list pointing at itself. Otherwise the
            // segment goes after head.prev, the current last segment.
            if (buffer.head == null) {
                buffer.head = segment.next = segment.prev = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = limit;
        }
        // pos ends at the last end offset, which is this string's full size.
        buffer.size += pos;
    }

    /**
     * Returns the index of the segment that contains the byte at {@code pos}.
     */
    public final int segmentIndex(int pos) {
        // End offsets are exclusive, so the search uses pos + 1. With ends 3, 8, 10, pos 2 finds 3
        // at index 0, and pos 3 misses 4 with insertion point 1, giving segment 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    /**
     * Replaces a {@link SegmentedByteString} with a {@link ByteString} when serialized.
     */
    private Object writeReplace() {
        // Java serialization calls writeReplace, so the stream carries a contiguous ByteString;
        // segments and directory are transient and would not be written.
        ByteString byteString = asByteString();
        return byteString;
    }

    public final ByteString asByteString() {
        // Allocates and fills a new array on every call.
        return new ByteString(toByteArray());
    }
}
