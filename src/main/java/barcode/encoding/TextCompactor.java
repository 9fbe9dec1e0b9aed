/*
 * Converts data into base-900 and base-30 values appended as chars to a StringBuilder. encodeBytes
 * packs bytes six at a time into five base-900 values. encodeNumeric turns runs of up to 44 digits
 * into base-900 values. encodeText maps characters to values in four sub-modes and packs the
 * values in pairs. The lookup tables are filled once in the static initializer and only read
 * afterwards. encodeText returns its final sub-mode, so a caller can pass it back as initMode for
 * the next run.
 */
package barcode.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class TextCompactor {
    public static final byte[] textTableA = {};
    public static final byte[] textTableB = {};

    public static final byte[] textIndexA = new byte[128];
    public static final byte[] textIndexB = new byte[128];
    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    static {
        // Builds reverse indexes: for each positive byte in a table, the entry at that byte value
        // holds its table position. Every other entry stays -1, which the encoder reads as absent
        // from that table.
        Arrays.fill(textIndexA, (byte) -1);
        for (int i = 0; i < textTableA.length; i++) {
            byte value = textTableA[i];
            if (value > 0) {
                textIndexA[value] = (byte) i;
            }
        }

        Arrays.fill(textIndexB, (byte) -1);
        for (int i = 0; i < textTableB.length; i++) {
            byte value = textTableB[i];
            if (value > 0) {
                textIndexB[value] = (byte) i;
            }
        }
    }
    /**
     * Space counts as both upper and lower alpha, so a space never forces a switch between these
     * two sub-modes.
     */
    public static boolean isUpperAlpha(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }

    public static boolean isLowerAlpha(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    /**
     * Writes one leading marker, then encodes data[0] through data[blockSize-1]. Six bytes form a
     * 48-bit big-endian value that always fits in five base-900 digits, since 256^6 is below
     * 900^5; the digits are emitted most significant first. Bytes left after the last full group
     * of six are appended one per char as values 0 to 255.
     */
    public static void encodeBytes(byte[] data, int blockSize, int startMode, StringBuilder resultBuilder) {
        // One byte with startMode 0 selects the first marker, a length divisible by six the
        // second, and any other length the third: blockSize 12 gives the second, and blockSize 7
        // gives the third.
        resultBuilder.append(blockSize == 1 && startMode == 0 ? '\u0391' : (blockSize % 6 == 0 ? '\u039c' : '\u0385'));

        int pos = 0;
        if (blockSize >= 6) {
            char[] tempBuffer = new char[5];
            while (blockSize - pos >= 6) {
                // A long is needed because six bytes take 48 bits, and & 0xFF turns each signed
                // byte into 0 to 255 before it is added.
                long value = 0;
                for (int i = 0; i < 6; i++) {
                    value = (value << 8) + (data[pos + i] & 0xFF);
                }
                for (int k = 0; k < 5; k++) {
                    tempBuffer[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int m = tempBuffer.length - 1; m >= 0; m--) {
                    resultBuilder.append(tempBuffer[m]);
                }
                pos += 6;
            }
        }

        for (; pos < blockSize; pos++) {
            resultBuilder.append((char) (data[pos] & 0xFF));
        }
    }

    /**
     * Encodes count digits of msg from startPos in chunks of up to 44. A 1 is prefixed to each
     * chunk so that leading zeros survive the BigInteger conversion: "000" becomes 1000, which is
     * 1*900+100, giving values 1 and 100. Remainders are collected least significant first and
     * then reversed. A non-digit in the range makes the BigInteger constructor throw
     * NumberFormatException.
     */
    public static void encodeNumeric(int startPos, int count, String msg, StringBuilder stringBuilder) {
        StringBuilder stringBuilder2 = new StringBuilder(count / 3 + 1);
        BigInteger bigInteger900 = BigInteger.valueOf(900); // 900
        BigInteger bigIntegerOthers = BigInteger.valueOf(0);
        int i = 0;
        while (i < count) {// 等于count时数据已经全部编码
            stringBuilder2.setLength(0);
            int i2 = startPos + i;
            int min = Math.min(44, count - i);
            BigInteger bigInteger = new BigInteger("1" + msg.substring(i2, i2 + min));
            do {
                stringBuilder2.append((char) bigInteger.mod(bigInteger900).intValue());
                bigInteger = bigInteger.divide(bigInteger900);
            } while (!bigInteger.equals(bigIntegerOthers));
            for (int i3 = stringBuilder2.length() - 1; i3 >= 0; i3--) {
                stringBuilder.append(stringBuilder2.charAt(i3));
            }
            i += 44;
        }
    }

    /**
     * Sub-modes are 0 alpha, 1 lower, 2 mixed and 3 punctuation. A latch appends its value,
     * changes initMode and continues without advancing idx, so the same character is examined
     * again in the new mode. A shift appends its value plus the character's value and keeps the
     * mode. The first character is read before idx is checked, so at least one character is always
     * processed. Lookups index 128-entry tables, so a character of 128 or more that reaches one
     * throws.
     */
    public static int encodeText(CharSequence msg, int startpos, int count,  StringBuilder sb,int initMode) {
        StringBuilder tmpSb = new StringBuilder(count);
        int idx = 0;
        while(true) {
            int ch = msg.charAt(startpos+idx);
            int subMode;
            switch (initMode) {
                case 0: //ALPHA
                    if (isUpperAlpha((char)ch)) {
                        subMode = ' ' == ch ? 26 : ch - 65;//0-25, 26 for space
                    }else if (isLowerAlpha((char)ch)) {
                        tmpSb.append('\u001b');//latch to lower
                        initMode = 1;
                        continue;
                    }else if (textIndexA[ch] != -1) {
                        tmpSb.append('\u001c');//latch to mixed
                        initMode = 2;
                        continue;
                    }else {
                        tmpSb.append('\u001d');//punctuation shift
                        subMode = textIndexB[ch];
                    }
                    break;
                case 1://LOWER
                    if (isLowerAlpha((char)ch)) {
                        subMode = ' ' == ch ? 26 : ch - 97;
                    }else if (isUpperAlpha((char)ch)) {
                        tmpSb.append('\u001b');//alpha shift
                        subMode = ch - 65;
                    }else if (textIndexA[ch] != -1) {
                        tmpSb.append('\u001c');//latch to mixed
                        initMode = 2;
                        continue;
                    }else {
                        tmpSb.append('\u001d');//punctuation shift
                        subMode = textIndexB[ch];
                    }
                    break;
                case 2://MIXED
                    if ( textIndexA[ch] != -1) {
                        subMode = textIndexA[ch];
                    }else if (isUpperAlpha((char)ch)) {
                        tmpSb.append('\u001c');//latch to alpha
                        initMode = 0;
                        continue;
                    }else if (isLowerAlpha((char)ch)) {
                        tmpSb.append('\u001b');//latch to lower
                        initMode = 1;
                        continue;
                    }else if ((startpos + idx + 1) < count && textIndexB[msg.charAt(startpos+idx+1)] != -1) {
                        tmpSb.append('\u0019');//punctuation latch
                        initMode = 3;
                        continue;
                    } else {
                        tmpSb.append('\u001d');//punctuation shift
                        subMode = textIndexB[ch];
                    }
                    break;
                default://PUNCTUATION
                    if (textIndexB[ch] == -1) {
                        tmpSb.append('\u001d');//latch to alpha
                        initMode = 0;
                        continue;
                    }
                    subMode = textIndexB[ch];
            }
            tmpSb.append((char) subMode);
            idx++;
            // For example, "Ab" from mode 0 gives 0, then latch 27 and 1. These pack into 0*30+27
            // = 27, and the odd tail gives 1*30+29 = 59; the method then returns mode 1.
            if (idx >= count) {
                // pairs of sub-mode values form one codeword, an odd tail is padded with 29
                int strLen = tmpSb.length();
                char c = '\0';
                for (int i = 0; i < strLen; i++) {
                    if (i % 2 != 0) {
                        sb.append((char) (c*30+tmpSb.charAt(i)));
                    } else {
                        c = tmpSb.charAt(i);
                    }
                }
                if (strLen%2 != 0) {
                    sb.append((char)(c*30+29));
                }
                return  initMode;
            }
        }
    }
}
