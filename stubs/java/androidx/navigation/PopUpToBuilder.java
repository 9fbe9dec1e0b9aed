// Stand-in for AndroidX Navigation PopUpToBuilder (not served here): the inclusive flag of popUpTo { }.
package androidx.navigation;

public class PopUpToBuilder {
    public boolean inclusive;
}
