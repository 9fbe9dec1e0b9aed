/*
 * Stores a growable sequence of bits packed into int words, where bit i lives in word i/32 at
 * position i&31. addBit and addBits append at the end after ensureCapacity has grown the word
 * array, and getBit reads a bit back by index. The size field counts the valid bits, and equals
 * and hashCode use both size and the whole word array.
 */
package bitset;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int[] bits;
    public int size;

    public BitVector() {
        size = 0;
        bits = new int[1];
    }

    public void addBit(final boolean val) {
        ensureCapacity(size + 1);
        if (val)
            bits[size / 32] |= 1 << (size & 31);
        size++;
    }

    public void addBits(final int val, final int n) {
        if (n < 0 || n > 32)
            throw new IllegalArgumentException("Num bits must be between 0 and 32");

        ensureCapacity(size + n);
        // Appends the n low bits of val, most significant first: val 5 with n 3 appends 1, 0, 1.
        // With n 0 nothing is added.
        for (int i = n; i > 0; i--) {
            addBit(((val >> (i - 1)) & 1) == 1);
        }
    }

    public int byteLength() {
        // Rounds up to whole bytes, so 9 bits need 2 bytes.
        return (size + 7) / 8;
    }

    @Override
    public Object clone() {
        int[] copiedBits = bits.clone();
        BitVector copy = new BitVector(0);
        copy.bits = copiedBits;
        copy.size = size;
        return copy;
    }

    public void ensureCapacity(final int cap) {
        // bits.length << 5 is the capacity in bits. Growth is exactly to the words needed, with no
        // spare room, so cap 33 on a one-word array gives (33+31)/32 = 2 words.
        if (cap > bits.length << 5) {
            int[] newbits = new int[(cap + 31) / 32];
            System.arraycopy(bits, 0, newbits, 0, bits.length);
            bits = newbits;
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof BitVector))
            return false;
        final BitVector other = (BitVector) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    public boolean getBit(final int index) {
        return (bits[index / 32] & (1 << (index & 31))) != 0;
    }

    @Override
    public int hashCode() {
        return size * 31 + Arrays.hashCode(bits);
    }

    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            // Puts a space before every group of 8 bits, including the first, so 10 bits print as
            // " XX.X.X.X. X.".
            if ((i & 7) == 0)
                result.append(' ');
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    // Leaves the fields unset; clone() fills them in.
    public BitVector(final int unused) {
    }
}
