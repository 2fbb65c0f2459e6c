package app.collections;

import java.util.Map;

import markers.MappedMarker;

interface MutableMapView extends Map, MappedMarker {

    Object getOrNull(Object key);

    Map toMap();

}
