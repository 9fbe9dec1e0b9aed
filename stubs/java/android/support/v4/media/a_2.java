// Stand-in for Firebase Performance's ConfigurationFlag under the short name the code uses (not
// served here): a flag's metadata key u() and remote-config key x(), none unless a flag names one.
package android.support.v4.media;

public abstract class a_2 {
    public a_2(int unused) {
    }

    public String u() {
        return null;
    }

    public String x() {
        return null;
    }
}
