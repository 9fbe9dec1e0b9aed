package grid;

/**
 * Grid of bytes stored as {@code height} rows of {@code width} cells.
 */
public final class ByteGrid {

    /**
     * Row-major: the first index is y, the second x, so each row cells[y] holds width cells.
     */
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) {
        return cells[y][x];
    }

    /**
     * Only the low 8 bits are kept. For example, 300 is stored as 44, and 255 is stored as -1,
     * which toString prints as blank.
     */
    public final void set(int x, int y, int value) {
        cells[y][x] = (byte) value;
    }

    public final void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    /**
     * One line per row; each cell prints as " 0", " 1", or two spaces for any other value.
     */
    @Override
    public final String toString() {
        // This is only a starting capacity; the builder grows if the output turns out longer.
        StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        for (int y = 0; y < height; y++) {
            byte[] row = cells[y];
            for (int x = 0; x < width; x++) {
                byte c = row[x];
                if (c == 0) {
                    sb.append(" 0");
                } else if (c == 1) {
                    sb.append(" 1");
                } else {
                    sb.append("  "); // values other than 0 and 1 print as blanks
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
