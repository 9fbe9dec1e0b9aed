package app.actions;

/**
 * Fixed integer id groups. Any code reading values by position depends on this order, so existing
 * entries must keep their place.
 */
public final class StyleableAttributes {
    public static final int[] attrGroupA = {2130903466, 2130903467, 2130903468, 2130903469, 2130903551, 2130904087, 2130904088, 2130904203, 2130904407};
    public static final int[] attrGroupB = {2130904340};
    public static final int[] attrGroupC = {2130904211, 2130904232, 2130904238};
    public static final int[] attrGroupD = {2130903197, 2130903202};
    public static final int[] attrGroupE = {2130903899, 2130903900, 2130903901, 2130903902};
    public static final int[] attrGroupF = {2130903907, 2130903908};
    public static final int[] attrGroupG = {2130903670};
    public static final int[] attrGroupH = {2130903664, 2130903990, 2130904040, 2130904337};
    public static final int[] attrGroupI = {2130904240};
    public static final int[] attrGroupJ = {2130904241, 2130904242};
    public static final int[] attrGroupK = {2130903042, 2130903043};
}
