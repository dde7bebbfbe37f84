/*
 * Renders a marker's info window by inflating info_window with the supplied inflater and putting
 * the marker's snippet into tv_info. Because getInfoWindow returns a view, the map uses that view
 * as the whole window and does not call getInfoContents.
 */
package dalnotro.develop.guid.by.pokefind;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

class PopupAdapter implements GoogleMap.InfoWindowAdapter {
    private LayoutInflater inflater = null;

    PopupAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View popup = inflater.inflate(R.layout.info_window, null);
        TextView info = (TextView) popup.findViewById(R.id.tv_info);
        String snippet = marker.getSnippet();
        info.setText(snippet);
        return (popup);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getInfoContents(Marker marker) {
        return (null);
    }
}
