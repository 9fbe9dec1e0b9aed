/*
 * Static arrays of attribute resource ids, some written as raw numbers and some through the app's
 * R.attr constants. Each array lists one group of attributes in a fixed order.
 */
package app.actions;

public final class StyleableAttributes {
    public static final int[] attrGroupA = {2130903466, 2130903467, 2130903468, 2130903469, 2130903551, 2130904087, 2130904088, 2130904203, 2130904407};
    public static final int[] attrGroupB = {2130904340};
    public static final int[] attrGroupC = {2130904211, 2130904232, 2130904238};
    public static final int[] attrGroupD = {2130903197, 2130903202};
    /**
     * attrGroupE and mcvWrapHtEditText hold the same three ids in the same order: hint, text,
     * title.
     */
    public static final int[] attrGroupE = {com.pelridor.morecravings.R.attr.mcvHint, com.pelridor.morecravings.R.attr.mcvText, com.pelridor.morecravings.R.attr.mcvTitle};
    public static final int[] attrGroupF = {com.pelridor.morecravings.R.attr.menuIcon, com.pelridor.morecravings.R.attr.menuTitle};
    public static final int[] attrGroupG = {2130903670};
    public static final int[] attrGroupH = {2130903664, 2130903990, 2130904040, 2130904337};
    public static final int[] attrGroupI = {com.pelridor.morecravings.R.attr.tabTitle};
    public static final int[] attrGroupJ = {2130904241, 2130904242};
    public static final int[] attrGroupK = {com.pelridor.morecravings.R.attr.aboutIcon, com.pelridor.morecravings.R.attr.aboutTitle};
    /**
     * TAG_VIEW lists the icon first and the title second, the same pattern as attrGroupF and
     * attrGroupK.
     */
    public static final int[] TAG_VIEW = {com.pelridor.morecravings.R.attr.tagIcon, com.pelridor.morecravings.R.attr.tagTitle};
    /**
     * PIN_MASK_VIEW holds four pin attributes in this order: radius, stroke width, unselected
     * color, selected color.
     */
    public static final int[] PIN_MASK_VIEW = {com.pelridor.morecravings.R.attr.pinRadius, com.pelridor.morecravings.R.attr.pinStrokeWidth, com.pelridor.morecravings.R.attr.pinUnselectedColor, com.pelridor.morecravings.R.attr.pinSelectedColor};
    /**
     * OUTLET_VIEW has a single entry, isVertical.
     */
    public static final int[] OUTLET_VIEW = {com.pelridor.morecravings.R.attr.isVertical};
    public static final int[] mcvWrapHtEditText = {com.pelridor.morecravings.R.attr.mcvHint, com.pelridor.morecravings.R.attr.mcvText, com.pelridor.morecravings.R.attr.mcvTitle};
}
