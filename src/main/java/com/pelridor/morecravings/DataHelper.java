/*
 * Exposes string values returned by static native methods, which are backed by a native library
 * loaded once when the class initializes.
 */
package com.pelridor.morecravings;

public final class DataHelper {

    static {
        // If loading fails, class initialization throws, so none of the accessors below can be
        // called.
        System.loadLibrary("native-lib"); // Load the native library
    }
    public final static native  String apiSubscriptionKey();
    public final static native  String appTokenParamName();
    public final static native  String initVector();
    public final static native  String passPhrase();
    public final static native String baseUrlFromJNI();
    public final static native String mixPanelTokenLive();
    public final static native String snapkitAppId();
    public final static native String guestMail();
    public final static native String guestPassword();
}
