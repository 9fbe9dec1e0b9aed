// Stand-in for Google Maps' SupportMapFragment (not served here; no map tiles): a fragment whose view is the map's
// view and whose map (camera and markers) is handed to each getMapAsync callback on the main thread.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<x6.d_2> pending = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        List<x6.d_2> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (x6.d_2 callback : callbacks) {
            deliver(callback);
        }
        return view;
    }

    private void deliver(x6.d_2 callback) {
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(ready));
    }

    public void getMapAsync(x6.d_2 callback) {
        if (map == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }
}
