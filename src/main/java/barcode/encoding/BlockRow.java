package barcode.encoding;

/** One row of modules of a barcode, as bytes. */
public final class BlockRow {
    public final byte[] data;

    public BlockRow(int width) {
        this.data = new byte[width];
    }
}
