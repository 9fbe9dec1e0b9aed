package k2;

/**
 * A menu-grid item's image spec, filled field by field after construction: a = image name (falls
 * back to imageName), b = image url, c = the image's source (outlet.ImageSource).
 */
public final class c_2 {
    public Object a;
    public Object b;
    public Object c;
}
