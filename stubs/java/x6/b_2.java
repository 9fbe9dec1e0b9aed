// Stand-in for Google Maps' GoogleMap under its short member names (x6.b_2): holds the camera, the markers and the
// map's settings, and shows a summary of them on its view, with each titled marker as a tappable label (no tiles).
// com.google.android.gms.maps.GoogleMap reaches it.
package x6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public abstract class b_2 {
    /** Delegate: c0 = getCameraPosition. */
    public final Delegate a = new Delegate();
    protected final View view;
    protected final List<Marker> markers = new ArrayList<>();
    protected final UiSettings uiSettings = new UiSettings();
    protected CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    protected z6.b_2 style;
    protected int bottomPadding;
    protected a_2 idleListener;
    protected f_2 moveStartedListener;
    protected d_2 markerClickListener;
    private int nextMarkerId;

    protected b_2(View view) {
        this.view = view;
        changed();
    }

    /** Web Mercator y (0 at the north edge, 1 at the south) of a latitude. */
    public static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double latitudeOf(double mercatorY) {
        return 90 - 360 * Math.atan(Math.exp((mercatorY - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
    }

    /** Shows the camera and markers on the map's view, each titled marker as a label at its place; a tap on a label goes to the marker click listener. */
    public void changed() {
        if (view != null) {
            view.setContentDescription("map " + camera.target.latitude + "," + camera.target.longitude
                    + " zoom " + camera.zoom + ", " + markers.size() + " markers");
        }
        if (!(view instanceof android.view.ViewGroup)) return;
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        group.removeAllViews();
        for (Marker marker : markers) {
            if (marker.getTitle() == null) continue;
            android.widget.TextView label = new android.widget.TextView(view.getContext());
            label.setText(marker.getTitle());
            label.setOnClickListener(v -> { if (markerClickListener != null) markerClickListener.i(marker); });
            // Where the marker stands under the camera (kept inside the view).
            double scale = scale();
            double x = view.getWidth() / 2.0 + (marker.getPosition().longitude - camera.target.longitude) * scale / 360.0;
            double y = (view.getHeight() - bottomPadding) / 2.0 + (mercatorY(marker.getPosition().latitude) - mercatorY(camera.target.latitude)) * scale;
            label.setTranslationX((float) Math.max(0, Math.min(view.getWidth() - 120, x)));
            label.setTranslationY((float) Math.max(0, Math.min(view.getHeight() - bottomPadding - 40, y)));
            label.setPadding(8, 8, 8, 8);
            group.addView(label, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** addMarker */
    public z6.c_2 a(z6.d_2 options) {
        Marker marker = new Marker("m" + (nextMarkerId++), options, (GoogleMap) this);
        markers.add(marker);
        changed();
        return marker;
    }

    /** animateCamera (the move is immediate) */
    public void b(x6.a_2 update) {
        f(update);
    }

    /** animateCamera (the move is immediate) */
    public void c(x6.a_2 update) {
        f(update);
    }

    /** World pixels at the camera's zoom (256 at zoom 0). */
    private double scale() {
        return 256.0 * Math.pow(2, camera.zoom);
    }

    /** getProjection */
    public Projection d() {
        int w = width();
        int h = height() - bottomPadding;
        double scale = scale();
        double halfLng = w / 2.0 * 360.0 / scale;
        double centerY = mercatorY(camera.target.latitude);
        double north = latitudeOf(centerY - h / 2.0 / scale);
        double south = latitudeOf(centerY + h / 2.0 / scale);
        double west = camera.target.longitude - halfLng;
        double east = camera.target.longitude + halfLng;
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new Projection(new z6.e_2(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight)));
    }

    /** getUiSettings */
    public UiSettings e() {
        return uiSettings;
    }

    /** moveCamera */
    public void f(x6.a_2 update) {
        if (moveStartedListener != null) moveStartedListener.h(f_2.REASON_DEVELOPER_ANIMATION);
        camera = update.apply(camera, width(), height() - bottomPadding);
        changed();
        if (idleListener != null) new Handler(Looper.getMainLooper()).post(() -> { if (idleListener != null) idleListener.g(); });
    }

    /** setMapStyle */
    public boolean g(z6.b_2 options) {
        style = options;
        return true;
    }

    /** setOnCameraIdleListener: told after each camera move. */
    public void h(a_2 listener) {
        idleListener = listener;
    }

    /** setOnCameraMoveStartedListener: told before each camera move. */
    public void i(f_2 listener) {
        moveStartedListener = listener;
    }

    /** setOnMapLoadedCallback: the map is loaded once it is shown. */
    public void j(c_2 callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::a);
        }
    }

    /** setOnMarkerClickListener */
    public void k(d_2 listener) {
        markerClickListener = listener;
    }

    /** setPadding(0, 0, 0, bottom) */
    public void l(int bottom) {
        bottomPadding = bottom;
    }

    /** snapshot: draws the map's view into a bitmap. */
    public void m(e_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
            if (view != null && view.getWidth() > 0) {
                view.draw(new Canvas(bitmap));
            }
            callback.c(bitmap);
        });
    }

    public void clear() {
        markers.clear();
        changed();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        changed();
    }

    public final class Delegate {
        /** getCameraPosition */
        public CameraPosition c0() {
            return camera;
        }
    }

    /** OnCameraIdleListener: g = onCameraIdle. */
    public interface a_2 {
        void g();
    }

    /** OnCameraMoveStartedListener: h = onCameraMoveStarted(reason). */
    public interface f_2 {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void h(int reason);
    }

    /** OnMarkerClickListener: i = onMarkerClick; true when the click is consumed. */
    public interface d_2 {
        boolean i(z6.c_2 marker);
    }

    /** OnMapLoadedCallback: a = onMapLoaded. */
    public interface c_2 {
        void a();
    }

    /** SnapshotReadyCallback: c = onSnapshotReady. */
    public interface e_2 {
        void c(Bitmap snapshot);
    }
}
