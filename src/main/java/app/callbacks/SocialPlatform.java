/*
 * Lists two social platforms, each carrying the lowercase label it prints as.
 */
package app.callbacks;

public enum SocialPlatform {
    
    FACEBOOK("facebook"),
    
    INSTAGRAM("instagram");
    
    public final java.lang.String label;
    
    SocialPlatform(final java.lang.String label) {
        this.label = label;
    }
    
    /**
     * Returns label, so FACEBOOK prints as facebook rather than its constant name.
     */
    @java.lang.Override
    public final java.lang.String toString() {
        return label;
    }
}
