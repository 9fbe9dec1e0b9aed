// Stand-in for the app-events SDK's event types under its short name (sd.a_2).
package sd;

public enum a_2 {
    APP_INSTALL,
    APP_OPEN
}
