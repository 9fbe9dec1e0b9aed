// Stand-in for Google Maps' Marker (not served here); z6.c_2 holds the values.
package com.google.android.gms.maps.model;

public final class Marker extends z6.c_2 {
    public Marker(String id, z6.d_2 options, com.google.android.gms.maps.GoogleMap map) {
        super(id, options, map);
    }

    public String getId() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return super.getPosition();
    }

    public void setPosition(LatLng position) {
        a.K(position);
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.removeMarker(this);
    }
}
