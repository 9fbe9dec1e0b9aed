/*
 * Holds the content URI, description and link URI of input-method content behind one interface. On
 * API 25 and later these live in a platform InputContentInfo, which getInfo exposes and
 * requestPermission forwards to. Below that they sit in plain fields, getInfo returns null and
 * requestPermission does nothing. The URI constructor picks the implementation by API level, while
 * the other constructor wraps an existing platform-backed holder, as ContentInputConnection does.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentHelper {
    /**
     * Chosen once at construction and never reassigned.
     */
    public final InputContentInfoImpl impl;

    public InputContentHelper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoLegacy(uri, clipDescription, uri2);
        }
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo info;

        /**
         * Arguments reach the platform constructor in the order content URI, description, link
         * URI.
         */
        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Object getInfo() {
            return this.info;
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        /**
         * Wraps an InputContentInfo received as Object; any other type fails the cast.
         */
        public InputContentInfoApi25(Object obj) {
            this.info = (InputContentInfo) obj;
        }
    }

    public interface InputContentInfoImpl {
        ClipDescription getDescription();

        Object getInfo();

        Uri getContentUri();

        Uri getLinkUri();

        void requestPermission();
    }

    /**
     * Takes the platform-backed holder as given, with no API level check.
     */
    public InputContentHelper(InputContentInfoApi25 inputContentInfoApi25) {
        this.impl = inputContentInfoApi25;
    }

    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Object getInfo() {
            return null;
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * Below API 25 there is no platform permission to request.
         */
        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final void requestPermission() {
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override // app.input.InputContentHelper.InputContentInfoImpl
        public final ClipDescription getDescription() {
            return this.description;
        }
    }
}
