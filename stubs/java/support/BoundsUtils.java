// Stand-in for the kotlin-stdlib collections facade part (CollectionsKt__CollectionsKt) that
// util.collections.IterablesKt extends, under the short name the code uses; it adds no members here.
package support;

public class BoundsUtils {
}
