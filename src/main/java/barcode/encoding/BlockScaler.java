/*
 * Holds a fixed array of BlockRow objects and expands them into a scaled bitmap. scaleBits repeats
 * each row yFactor times vertically and each entry xFactor times horizontally, writing rows upside
 * down. currentIndex selects the row that currentBlock() returns.
 */
package barcode.encoding;

public final class BlockScaler {
    public final BlockRow[] blocks;
    public int currentIndex;
    public final int moduleWidth;
    public final int blockCount;

    public BlockScaler(int blockCount, int width) {
        blocks = new BlockRow[blockCount];
        for (int i = 0; i < blocks.length; i++) {
            // Each row is built with 17 * width + 69 as its size; for example, width 2 gives 103.
            blocks[i] = new BlockRow((17 * width) + 4 * 17 + 1);
        }
        this.moduleWidth = width * 17;
        this.blockCount = blockCount;
        this.currentIndex = -1;
    }

    public byte[][] scaleBits(int xFactor, int yFactor) {
        final int totalRows = blockCount * yFactor;
        byte[][] result = new byte[totalRows][moduleWidth * xFactor];

        // rows are written bottom-up, each module repeated xFactor times
        for (int row = 0; row < totalRows; row++) {
            // With blockCount 2 and yFactor 3 there are 6 rows: block 0 fills result[5], [4] and
            // [3], and block 1 fills [2], [1] and [0].
            int invertedIndex = totalRows - row - 1;
            byte[] sourceRow = blocks[row / yFactor].data;
            byte[] expandedRow = new byte[sourceRow.length * xFactor];
            for (int i = 0; i < expandedRow.length; i++) {
                expandedRow[i] = sourceRow[i / xFactor];
            }
            result[invertedIndex] = expandedRow;
        }

        return result;
    }

    /**
     * currentIndex starts at -1, so calling this before an index is assigned throws
     * ArrayIndexOutOfBoundsException.
     */
    public BlockRow currentBlock() {
        return blocks[currentIndex];
    }
}
