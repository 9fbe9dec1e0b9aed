// Stand-in for AndroidX ActivityResultRegistryOwner (androidx.activity, not served here).
package androidx.activity.result;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
