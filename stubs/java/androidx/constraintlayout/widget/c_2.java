// Stand-in for AndroidX ConstraintSet under its short name (not served here).
package androidx.constraintlayout.widget;

public class c_2 extends ConstraintSet {
}
