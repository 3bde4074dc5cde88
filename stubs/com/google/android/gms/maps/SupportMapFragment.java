// Stand-in for Google Play services maps, which needs the Play services app on a device.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** A plain map surface filling its container; the map is handed on once the view exists. */
public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> callbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View surface = new View(inflater.getContext());
        surface.setBackgroundColor(Color.rgb(200, 225, 190));
        map = new GoogleMap(surface);
        deliver();
        return surface;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callbacks.add(callback);
        deliver();
    }

    private void deliver() {
        if (map == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            while (!callbacks.isEmpty()) callbacks.remove(0).onMapReady(map);
        });
    }
}
