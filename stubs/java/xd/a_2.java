// Stand-in for the app-events SDK's device-info source under its short name (xd.a_2).
package xd;

public interface a_2 {
    String packageName();
}
