package com.pelridor.morecravings;

/** Build constants of the app. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.pelridor.morecravings";
}
