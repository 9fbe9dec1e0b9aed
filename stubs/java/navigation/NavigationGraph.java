// Stand-in for AndroidX Navigation NavGraph under the name navigation.NavigationGraph (not served here); NavGraph implements it.
package navigation;

public interface NavigationGraph {
    void setStartDestination(int startDestId);
}
