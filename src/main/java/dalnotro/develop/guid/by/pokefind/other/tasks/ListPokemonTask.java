/*
 * Requests nearby pokemon twice in the background, filling a progress bar after each request, then
 * redraws the pokemon markers. doInBackground calls PokemonResource.listPokemon and publishes 0 to
 * 100, and onProgressUpdate sets the bar and its colour band. onPostExecute swaps the markers in
 * the caller's shared marker-to-number map, applies the checkbox filter and restores the refresh
 * button. setFilter uses that map to match markers against the adapter's box list.
 */
package dalnotro.develop.guid.by.pokefind.other.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import dalnotro.develop.guid.by.pokefind.BoxAdapter;
import dalnotro.develop.guid.by.pokefind.R;
import dalnotro.develop.guid.by.pokefind.model.resource.PokemonResource;
import dalnotro.develop.guid.by.pokefind.other.Const;
import dalnotro.develop.guid.by.pokefind.other.Pokemon;
import dalnotro.develop.guid.by.pokefind.service.bo.PokemonBo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ListPokemonTask extends AsyncTask<String, Integer, List<PokemonBo>> {

    private Context ctx;
    private ProgressBar mProgressBar;
    private GoogleMap mMap;
    private BoxAdapter boxAdapter;
    private Button btnPashalka;
    private ImageButton iBtnRefresh;
    private CheckBox cbPokemons;
    /**
     * Maps each marker to the pokeuid it was drawn for; cleared and refilled on every successful
     * run.
     */
    private Map<Marker, Integer> mMarkersPokemons;

    private double lat;
    private double lon;
    private String userGUID;
    private String userAgent;

    public ListPokemonTask(double lat, double lon, String userGUID, String userAgent,
                           ProgressBar progressBar, GoogleMap mMap, Map<Marker, Integer> mMarkersPokemons,
                           ImageButton iBtnRefresh, Button btnPashalka, BoxAdapter boxAdapter,
                           CheckBox cbPokemons, Context context) {
        this.ctx = context;
        this.lat = lat;
        this.lon = lon;
        this.userGUID = userGUID;
        this.userAgent = userAgent;
        this.mProgressBar = progressBar;
        this.mMap = mMap;
        this.mMarkersPokemons = mMarkersPokemons;
        this.iBtnRefresh = iBtnRefresh;
        this.btnPashalka = btnPashalka;
        this.boxAdapter = boxAdapter;
        this.cbPokemons = cbPokemons;
    }

    @Override
    protected void onPreExecute() {
        Toast.makeText(ctx, "Поиск покемонов / Pokemon search ...", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected List<PokemonBo> doInBackground(String... params) {
        List<PokemonBo> responseBody = null;
        int sleep = 100;
        // If the second call throws, the loop stops and the body from the first call is still
        // returned; if the first call throws, the result is null.
        for (int i = 0; i < 2; i++) {
            try {
                responseBody = new PokemonResource().listPokemon(lat, lon, userGUID, userAgent);
                if (i == 1)
                    sleep = 3;
                // fill the progress bar after each request; the second pass runs faster
                for (int j = 0; j < 101; j++) {
                    publishProgress(j);
                    SystemClock.sleep(sleep);
                }
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(List<PokemonBo> responseBody) {

        // Only a non-null result clears the old markers, so a failed run leaves the previous ones
        // visible.
        if (responseBody != null) {
            for (Marker key: mMarkersPokemons.keySet()) {
                key.remove();
            }
            mMarkersPokemons.clear();

            for (PokemonBo pokemonBo: responseBody) {
                addMarker(pokemonBo);
            }

            // Counts the markers actually added. This can be lower than the response size, because
            // addMarker skips expired entries and unknown numbers.
            Toast.makeText(ctx, "Покемонов найдено / Pokemon found: "+mMarkersPokemons.size(), Toast.LENGTH_SHORT).show();

            setFilter();
        } else {
            Toast.makeText(ctx, "Что-то пошло не так. Попробуйте ещё раз.\nSomething wrong. Lets try again.", Toast.LENGTH_SHORT).show();
        }
        // The button is restored on both outcomes. setBackground needs API 16, so older releases
        // keep their current background but are still re-enabled and have their animation cleared.
        Drawable d = getBackground(R.drawable.img_btn_refresh_on, ctx);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            iBtnRefresh.setBackground(d);
        }
        btnPashalka.setVisibility(View.GONE);
        iBtnRefresh.setEnabled(true);
        iBtnRefresh.setAnimation(null);
    }

    /**
     * Runs only with the checkbox checked, a non-null adapter and at least one marker. A match
     * sets the marker visible and breaks, while each earlier mismatch had hidden it, so a marker
     * ends visible only if some box entry has its number. An empty box list leaves every marker
     * unchanged.
     */
    private void setFilter() {

        if (mMarkersPokemons.size() > 0) {
            if (cbPokemons.isChecked() && boxAdapter != null) {
                for (Marker key: mMarkersPokemons.keySet()) {
                    for (Pokemon p: boxAdapter.getBox()) {
                        if (p.number == mMarkersPokemons.get(key)) {
                            key.setVisible(true);
                            break;
                        } else {
                            key.setVisible(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a marker only when the expiry parses and lies after now, and pokeuid is between 1 and
     * the length of Const.imagePoke; other entries are skipped silently.
     */
    private void addMarker(PokemonBo pokemonBo) {
        double lat = pokemonBo.getLat();
        double lon = pokemonBo.getLng();
        int pokeuid = pokemonBo.getPokeuid();
        String name = pokemonBo.getName();
        String dist;
        float distance = pokemonBo.getDistance();
        if (distance < 1) {
            int m = (int) (distance * 1000);
            dist = m + " m";
        } else {
            int k = (int) distance;
            dist = k + " km";
        }
        String expired = pokemonBo.getExpired();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Date expiredDate = null;
        try {
            expiredDate = expired == null ? null : formatter.parse(expired);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String timeDie;
        Calendar c = Calendar.getInstance();
        // Formatting and reparsing now with the same pattern drops the milliseconds, so it
        // compares at the expiry's precision.
        String formattedDate = formatter.format(c.getTime());
        Date currentDate = null;
        try {
            currentDate = formatter.parse(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LatLng latLng = new LatLng(lat, lon);
        if (expiredDate != null) {
            // Date.compareTo returns 1 only when expiredDate is later than currentDate.
            if (expiredDate.compareTo(currentDate) == 1) {
                formatter = new SimpleDateFormat("HH:mm:ss");
                timeDie = formatter.format(expiredDate);
                String info = new StringBuilder().append(name)
                        .append('\n')
                        .append("Distance: ").append(dist).append('\n')
                        .append("Expired: ").append(timeDie)
                        .toString();
                MarkerOptions mo = null;
                Integer[] imagePoke = Const.imagePoke;

                // pokeuid i selects imagePoke[i - 1]: pokeuid 25 uses index 24 if the array has at
                // least 25 entries; otherwise mo stays null and no marker is added.
                for (int i = 1; i <=imagePoke.length; i++) {
                    if (pokeuid == i) {
                        mo = new MarkerOptions().position(latLng)
                                .snippet(info).icon(BitmapDescriptorFactory
                                .fromResource(imagePoke[i - 1])).anchor(0.5f, 1);
                        break;
                    }
                }

                if (mo != null) {
                    Marker mark = mMap.addMarker(mo);
                    mMarkersPokemons.put(mark, pokeuid);
                }
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mProgressBar.setProgress(values[0]);
        // Values of 75 and above pick band 3, 50 to 74 band 2 and anything below 50 band 1; for
        // example, 60 selects verticalprogressbar_2.
        if (values[0] >= 75)
            mProgressBar.setProgressDrawable(ctx.getResources()
                    .getDrawable(R.drawable.verticalprogressbar_3));
        else if (values[0] >= 50)
            mProgressBar.setProgressDrawable(ctx.getResources()
                    .getDrawable(R.drawable.verticalprogressbar_2));
        else if (values[0] < 50)
            mProgressBar.setProgressDrawable(ctx.getResources()
                    .getDrawable(R.drawable.verticalprogressbar_1));
    }

    /**
     * Uses the themed getDrawable overload from API 21 on and the older overload below it.
     */
    private Drawable getBackground(int id, Context context){
        Drawable drawable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = ctx.getResources().getDrawable(id, context.getTheme());
        } else {
            drawable = ctx.getResources().getDrawable(id);
        }
        return drawable;
    }
}
