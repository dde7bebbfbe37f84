/*
 * Fetches nearby users for one position in the background and redraws them as map markers.
 * onPreExecute shows the progress view. doInBackground calls PokemonResource.getNear and turns an
 * IOException into a null result. onPostExecute hides the progress, replaces the markers in the
 * caller's shared list and shows a toast. The marker list belongs to the caller and is changed
 * here on the UI thread, so the next run can remove what this one drew.
 */
package dalnotro.develop.guid.by.pokefind.other.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.Toast;

import dalnotro.develop.guid.by.pokefind.R;
import dalnotro.develop.guid.by.pokefind.model.resource.PokemonResource;
import dalnotro.develop.guid.by.pokefind.other.Progress;
import dalnotro.develop.guid.by.pokefind.service.bo.UserBo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetNearTask extends AsyncTask<String, Integer, List<UserBo>> {

    private Context ctx;
    private GoogleMap mMap;
    private CheckBox cbHumans;
    private ProgressBar mProgressView;
    /**
     * Shared with the caller; holds the markers from the last successful run so the next run can
     * remove them.
     */
    private ArrayList<Marker> mMarkersHumans;

    private double lat;
    private double lon;
    private String userGUID;

    public GetNearTask(double lat, double lon, String userGUID, GoogleMap mMap, ArrayList<Marker> mMarkersHumans,
                       CheckBox cbHumans, ProgressBar mProgressView, Context context) {
        this.lat = lat;
        this.lon = lon;
        this.userGUID = userGUID;
        this.mMap = mMap;
        this.mMarkersHumans = mMarkersHumans;
        this.cbHumans = cbHumans;
        this.mProgressView = mProgressView;
        this.ctx = context;
    }

    @Override
    protected void onPreExecute() {
        Progress.showProgress(true, mProgressView, ctx);
    }

    @Override
    protected List<UserBo> doInBackground(String... params) {
        List<UserBo> responseBody = null;
        try {
            responseBody = new PokemonResource().getNear(lat, lon, userGUID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the request failed or returned no body; onPostExecute answers it with the
        // alternate toast.
        return responseBody;
    }

    @Override
    protected void onPostExecute(List<UserBo> responseBody) {
        Progress.showProgress(false, mProgressView, ctx);

        // With the checkbox unchecked the result is dropped and the existing markers stay as they
        // are.
        if (cbHumans.isChecked()) {
            if (responseBody != null) {
                // Old markers are removed only after a new list has arrived, so a failed request
                // keeps the previous ones on the map.
                for (Marker marker : mMarkersHumans) {
                    marker.remove();
                }
                mMarkersHumans.clear();
                // the current user gets its own icon
                for (UserBo userBo: responseBody) {
                    double lat = userBo.getLat();
                    double lng = userBo.getLng();
                    String title = getTitle(userBo);
                    String guid = userBo.getGuid();
                    MarkerOptions m;
                    if (!userGUID.equals(guid)) {
                        m = new MarkerOptions().position(new LatLng(lat, lng))
                                .snippet(title).icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.human));
                    } else {
                        m = new MarkerOptions().position(new LatLng(lat, lng))
                                .snippet(title).icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.user_img));
                    }
                    Marker mark = mMap.addMarker(m);
                    mMarkersHumans.add(mark);
                }
                // The count is the size of the whole response, so it includes the current user
                // when the server returned that entry.
                Toast.makeText(ctx, "Всего пользователей: "+responseBody.size(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ctx, "Не обнаружено других пользователей.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Builds the marker snippet from the last-update time and the distance. An update string that
     * is null or fails to parse is shown as "-".
     */
    private String getTitle(UserBo userBo) {
        String updated = userBo.getUpdated();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date updatedDate = null;
        try {
            updatedDate = updated == null ? null : formatter.parse(updated);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        formatter = new SimpleDateFormat("HH:mm:ss");
        // Formatted in the device's default time zone, not the zone the input string carried.
        updated = updatedDate == null ? "-" : formatter.format(updatedDate);

        String dist;
        float distance = userBo.getDistance();
        // Distance is treated as kilometres. Below 1 it is shown as truncated metres, so 0.4567
        // gives "456 m"; otherwise it is truncated to whole kilometres, so 2.9 gives "2 km".
        if (distance < 1) {
            int m = (int) (distance * 1000);
            dist = m + " m";
        } else {
            int k = (int) distance;
            dist = k + " km";
        }
        String title = "Updated: ".concat(updated).concat("\n")
                .concat("Distance: ").concat(dist);
        return title;
    }
}
