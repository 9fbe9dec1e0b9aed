// Stand-in for AndroidX Navigation PopUpToBuilder under the name navigation.PopUpToBuilder (not served here).
package navigation;

public final class PopUpToBuilder extends androidx.navigation.PopUpToBuilder {
}
