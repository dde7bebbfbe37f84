/*
 * Shows a Google map centred on the device's location and hands the map, marker collections,
 * widgets and current coordinates to background tasks started from the refresh button and the
 * humans checkbox. Location fixes from the network or GPS provider write currentLat and
 * currentLon, and each task launched later gets those values together with a random per-install ID
 * kept in this activity's preferences. The Pokemon marker map, the checkboxes and the filter
 * adapter are shared by the click handlers, the tasks and the filter dialog. When the filter is
 * confirmed, Pokemon markers are shown or hidden by matching their numbers against the adapter's
 * box list. Location tracking starts only after the fine-location permission is granted at
 * runtime.
 */
package dalnotro.develop.guid.by.pokefind;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import dalnotro.develop.guid.by.pokefind.other.Const;
import dalnotro.develop.guid.by.pokefind.other.Pokemon;
import dalnotro.develop.guid.by.pokefind.other.tasks.GetNearTask;
import dalnotro.develop.guid.by.pokefind.other.tasks.ListPokemonTask;
import dalnotro.develop.guid.by.pokefind.other.tasks.LoadProgressTask;
import dalnotro.develop.guid.by.pokefind.other.tasks.PositionQueueTask;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as both the map-ready callback and the location listener, so map and location events both
 * land in this instance's fields.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Matched in onRequestPermissionsResult so that the answer to the location request starts
     * initializeGPS.
     */
    private static final int GPS_PERMISSION_REQ_CODE = 1235;
    /**
     * These three dialog ids go to showDialog, and onCreateDialog inflates a different layout for
     * each.
     */
    private final int DIALOG_START = 1;
    private final int DIALOG_PASHALKA = 2;
    private final int DIALOG_POKE = 3;
    /**
     * Zero time and zero distance ask the providers for every fix they produce, with no
     * throttling.
     */
    int MIN_TIME_BW_UPDATES = 0;
    int MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;
    private String TAG = "MY_TAG";
    /**
     * Counts clicks on btnPashalka since the last refresh; the eleventh click opens
     * DIALOG_PASHALKA.
     */
    private int pashalka = 0;
    /**
     * Preference key under which the generated user ID is stored.
     */
    private String ID_GUID = "id_guid";
    /**
     * Both start at 0.0 and stay there until the first fix; a task gets copies of these values
     * when it starts, so later fixes don't reach a running task.
     */
    private double currentLat, currentLon = 0;
    private String userGUID = "";
    private GoogleMap mMap;
    private LocationManager locationManager;
    /**
     * Maps each Pokemon marker to the number that resetFilterMap compares with Pokemon.number;
     * this class never adds entries and passes the map to ListPokemonTask.
     */
    private Map<Marker, Integer> mMarkersPokemons = new HashMap<>();
    /**
     * Markers for nearby users; passed to GetNearTask and emptied when cbHumans is unchecked.
     */
    private ArrayList<Marker> mMarkersHumans = new ArrayList<>();
    private LinearLayout view;
    /**
     * Null until the DIALOG_POKE dialog is first created.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder adb;
    private String userAgent = "";
    private ProgressBar progressBar;
    /**
     * Stays true until a fix has moved the camera, so the camera jumps to the user's position
     * once.
     */
    private boolean isCurrentLoc = true;
    private ImageButton iBtnRefresh;
    private Button btnPashalka;
    private ProgressBar pbHumants;
    private CheckBox cbHumans, cbPokemons;
    /**
     * Backing list for the filter adapter; fillData fills it when the filter dialog is built.
     */
    private ArrayList<Pokemon> pokemons = new ArrayList<>();
    private BoxAdapter boxAdapter;
    private SharedPreferences sPref;
    private ListView lvMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then mMap is null, which onLocationChanged
        // checks for.
        mapFragment.getMapAsync(this);


        // Must run after setContentView because it looks up tv_id in the inflated layout.
        initFields();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.verticalprogressbar_1));
        iBtnRefresh = (ImageButton) findViewById(R.id.i_btn_refresh);
        btnPashalka = (Button) findViewById(R.id.btn_pashalka);
        pbHumants = (ProgressBar) findViewById(R.id.pb_humants);
        cbHumans = (CheckBox) findViewById(R.id.cb_humans);
        cbHumans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbHumans.isChecked()) {
                    // The task gets a snapshot of the coordinates along with the checkbox, its
                    // progress bar and the marker list.
                    new GetNearTask(currentLat, currentLon, userGUID, mMap, mMarkersHumans, cbHumans, pbHumants, MapsActivity.this).execute();
                } else {
                    // Unchecking removes each user marker from the map and clears the list, so the
                    // next fetch starts with no stale markers.
                    for (Marker m : mMarkersHumans) {
                        m.remove();
                    }
                    mMarkersHumans.clear();
                }
            }
        });
        cbPokemons = (CheckBox) findViewById(R.id.cb_pokemons);
        cbPokemons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbPokemons.isChecked()) {
                    // Checking only opens the filter dialog; markers change when the user confirms
                    // through createFilter.
                    showDialog(DIALOG_POKE);
                } else {
                    // Unchecking drops the filter: every Pokemon marker becomes visible again and
                    // the selection list is replaced with an empty one.
                    if (mMarkersPokemons.size() > 0) {
                        for (Marker m : mMarkersPokemons.keySet()) {
                            m.setVisible(true);
                        }
                    }
                    pokemons = new ArrayList<>();
                }

            }
        });

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)) {
            // The answer comes back in onRequestPermissionsResult under GPS_PERMISSION_REQ_CODE,
            // and only a grant there starts location tracking.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, GPS_PERMISSION_REQ_CODE);
        }

        iBtnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refresh resets the click count for the hidden button and makes the button
                // visible again.
                pashalka = 0;
                Animation animRotate = AnimationUtils.loadAnimation(MapsActivity.this, R.anim.roatate);
                iBtnRefresh.startAnimation(animRotate);

                // Shows the 'off' background while loading; setBackground exists only from API 16,
                // so older devices keep their current background.
                Drawable dr = getBackground(R.drawable.img_btn_refresh_off, getApplicationContext());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    iBtnRefresh.setBackground(dr);
                // While the button is disabled, clicks start no new tasks; ListPokemonTask gets a
                // reference to the button.
                iBtnRefresh.setEnabled(false);
                btnPashalka.setVisibility(View.VISIBLE);

                // Nearby users are refetched only while their layer is switched on.
                if (cbHumans.isChecked()) {
                    new GetNearTask(currentLat, currentLon, userGUID, mMap, mMarkersHumans, cbHumans, pbHumants, MapsActivity.this).execute();
                }

                // Gets the current coordinates, the user ID, the device description built in
                // initFields, and the widgets, marker map and adapter it works with.
                new ListPokemonTask(currentLat, currentLon, userGUID, userAgent, progressBar, mMap, mMarkersPokemons, iBtnRefresh, btnPashalka, boxAdapter, cbPokemons, MapsActivity.this).execute();
                TextView tvTotalQueue = (TextView) findViewById(R.id.tv_total_queue);
                TextView tvQueuePosition = (TextView) findViewById(R.id.tv_queue_position);
                new PositionQueueTask(userGUID, tvTotalQueue, tvQueuePosition, MapsActivity.this).execute();
                new LoadProgressTask(userGUID, MapsActivity.this).execute();
            }
        });
        btnPashalka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check comes before the increment: clicks 1 to 10 raise the count from 0 to
                // 10, and click 11 sees 10, shows the dialog and hides the button.
                if (pashalka == 10) {
                    showDialog(DIALOG_PASHALKA);
                    btnPashalka.setVisibility(View.GONE);
                }
                pashalka++;
            }
        });
        showDialog(DIALOG_START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationManager is null unless permission was granted, because only initializeGPS sets
        // it; removing updates stops callbacks into the destroyed activity.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * showDialog calls this only the first time each id is shown and reuses the returned dialog
     * after that, so fillData and the list setup run at most once per activity instance.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Each call gets a fresh builder, and the shared view field ends up holding the last
        // layout inflated.
        adb = new AlertDialog.Builder(this);
        // Создаем AlertDialog
        switch (id) {
            case DIALOG_START:
                view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog, null);
                adb.setView(view);
                break;
            case DIALOG_PASHALKA:
                view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_pashalka, null);
                adb.setView(view);
                break;
            case DIALOG_POKE:
                view = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_poke, null);
                // fillData appends to pokemons, so it must run before the adapter wraps that list.
                fillData();
                boxAdapter = new BoxAdapter(this, pokemons);
                // настраиваем список
                lvMain = (ListView) view.findViewById(R.id.lv_main);
                // Multiple-choice mode lets several entries be ticked at once.
                lvMain.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                lvMain.setAdapter(boxAdapter);
                adb.setView(view);
                break;
        }

        // Keeps the filter dialog so createFilter can hide it.
        return id == DIALOG_POKE ? alertDialog = adb.create() : adb.create();
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then unchecks the filter box if no entry is
        // ticked, so an empty selection leaves the box unchecked.
        super.onBackPressed();
        boolean isChecked = false;
        // boxAdapter stays null until the filter dialog has been built once.
        if (boxAdapter != null) {
            for (Pokemon p : boxAdapter.getBox()) {
                if (p.box) {
                    isChecked = true;
                    break;
                }
            }
        }
        if (!isChecked) {
            cbPokemons.setChecked(false);
        }
    }

    /**
     * For each marker it scans the adapter's box list: a matching number shows the marker and ends
     * the scan, and each non-match hides it. Example: with list [4, 25] and a marker numbered 25,
     * entry 4 hides the marker and entry 25 shows it again. An empty list leaves every marker as
     * it was.
     */
    private void resetFilterMap() {
        if (mMarkersPokemons.size() > 0 && cbPokemons.isChecked()) {
            for (Marker m : mMarkersPokemons.keySet()) {
                for (Pokemon p : boxAdapter.getBox()) {
                    if (p.number == mMarkersPokemons.get(m)) {
                        m.setVisible(true);
                        break;
                    } else {
                        m.setVisible(false);
                    }
                }
            }
        }
    }

    private void fillData() {

        Integer[] pokesImg = Const.imagePoke;
        String[] namePoke = Const.namePoke;
        // Builds entries numbered 1 to 151 from indices 0 to 150 of Const.namePoke and
        // Const.imagePoke, all unticked; both arrays need at least 151 elements or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i <= 150; i++) {
            pokemons.add(new Pokemon(namePoke[i], i + 1, pokesImg[i], false));
        }
    }

    public void clearSelection(View clearSelection) {
        // Unticks every entry in the box list, then redraws the list. This needs the filter dialog
        // to exist first, or boxAdapter is null.
        for (Pokemon p : boxAdapter.getBox()) {
            p.box = false;
        }
        boxAdapter.notifyDataSetChanged();
    }

    public void catchAllPoke(View catchAllPoke) {
        // Ticks items through the list view for all getCount() positions rather than through the
        // box list, which relies on lvMain from the filter dialog.
        for (int i = 0; i < boxAdapter.getCount(); i++) {
            Pokemon p = (Pokemon) lvMain.getItemAtPosition(i);
            p.box = true;
        }
        boxAdapter.notifyDataSetChanged();
    }

    public void createFilter(View createFilter) {
        // Runs the same empty-selection check as onBackPressed, then applies the filter to the
        // markers.
        boolean isChecked = false;
        for (Pokemon p : boxAdapter.getBox()) {
            if (p.box) {
                isChecked = true;
                break;
            }
        }
        if (!isChecked) {
            cbPokemons.setChecked(false);
        }
        resetFilterMap();
        // Hiding rather than dismissing keeps the dialog and its ticks for the next showDialog.
        alertDialog.hide();
    }

    private void initFields() {
        // Loads the stored ID, or creates one, and shows it in tv_id.
        userGUID = getUserGUID();
        TextView tvId = (TextView) findViewById(R.id.tv_id);
        tvId.setText(userGUID);
        String myVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        String deviceName = getDeviceName();
        // Example: maker 'maker', model 'x1', release 7.0 and SDK 24 give "Device: Maker x1,
        // Android: v.7.0, sdk: 24".
        userAgent = "Device: " + deviceName + ", Android: v." + myVersion + ", sdk: " + sdkVersion;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request code is handled; other codes are ignored.
        switch (requestCode) {
            case GPS_PERMISSION_REQ_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted: start location tracking
                    initializeGPS();
                } else {
                    // permission denied: only notify the user
                    Toast.makeText(this, "No GPS Permission granted", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    private void initializeGPS() {
        // Kept in the field so onDestroy can unregister this listener.
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        // getting network and GPS status
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Try to get location if both network and GPS are enabled
        if (isGPSEnabled && isNetworkEnabled) {
            // Both providers must be on. The network provider is tried first, and GPS is also
            // registered only when the network has no cached fix.
            Location lastLocation = null;

            try {
                // Without location permission this throws the SecurityException caught below.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                Log.d("Network", "Network Enabled");

                if (locationManager != null) {
                    // getting LAST location for network location
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (lastLocation != null) {
                        currentLat = lastLocation.getLatitude();
                        currentLon = lastLocation.getLongitude();
                        // Passing the cached fix through onLocationChanged centres the camera at
                        // once instead of waiting for a fresh update.
                        onLocationChanged(lastLocation);
                    }
                }

                // Fall back to GPS when the network gave no location
                if (lastLocation == null) {
                    // GPS updates are added alongside the network ones, so both providers then
                    // call onLocationChanged.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    Log.d("GPS", "GPS Enabled");
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            currentLat = lastLocation.getLatitude();
                            currentLon = lastLocation.getLongitude();
                            onLocationChanged(lastLocation);
                        }
                    }
                }

                // Reached when neither provider had a cached fix; updates stay registered, so a
                // later fix can still arrive.
                if (lastLocation == null) {
                    Toast.makeText(getApplicationContext(), "Problem with Network/GPS! Please try restart app again.;)", Toast.LENGTH_LONG).show();
                }
            } catch (SecurityException e) {
                Log.e(TAG, "SECURITY EXCEPTION: " + e.getMessage());
            }

        } else {
            // With either provider off, no updates are registered. A toast covers the network case
            // and a dialog the GPS case, and both can appear together.
            if (!isNetworkEnabled) {
                Toast.makeText(this, "Check you internet connection!", Toast.LENGTH_LONG).show();
            }
            if (!isGPSEnabled) {
                AlertDialog.Builder notifyLocationServices = new AlertDialog.Builder(this);
                notifyLocationServices.setTitle("Switch on Location Services");
                notifyLocationServices.setMessage("Location Services must be turned on to complete this action.\n"
                        + "Also please take note that if on a very weak network connection, "
                        + " such as 'E' Mobile Data or 'Very weak Wifi-Connections' it may take even 15 mins to load. "
                        + "If on a very weak network connection as stated above, location returned to "
                        + "application may be null or nothing and cause the application to crash.");

                // Both buttons finish the activity, so location tracking starts only on a later
                // launch.
                notifyLocationServices.setPositiveButton("Ok, Open Settings",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent openLocationSettings = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(openLocationSettings);
                                finish();

                            }
                        });

                notifyLocationServices.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });

                notifyLocationServices.show();
            }
        }

    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored for onLocationChanged and the tasks; any fix that arrived before this point did
        // not move the camera, because mMap was still null.
        mMap = googleMap;
        UiSettings uiSettings = mMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        // The my-location layer and the custom popup are set only when fine or coarse location is
        // granted; either one is enough.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "No FINE_LOCATION & COARSE_LOCATION Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            mMap.setMyLocationEnabled(true);

            // The inflater comes from a context themed with TransparentBackground, so popup views
            // inflate with that style.
            LayoutInflater inflater = (LayoutInflater) new ContextThemeWrapper(getApplicationContext(),
                    R.style.TransparentBackground).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            mMap.setInfoWindowAdapter(new PopupAdapter(inflater));
        }

    }

    private Drawable getBackground(int id, Context context) {

        // The themed getDrawable overload exists from API 21; older versions use the overload
        // without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getResources().getDrawable(id, context.getTheme());
        } else {
            return getResources().getDrawable(id);
        }

    }

    private String getUserGUID() {
        String userGUID = loadGUID();
        // An empty string, loadGUID's default, means no ID yet, so a random UUID is generated and
        // saved for later launches to reuse.
        if (userGUID == null || userGUID.length() <= 0) {
            userGUID = UUID.randomUUID().toString();
            saveGUID(userGUID);
        }
        return userGUID;
    }

    private void saveGUID(String userGUID) {
        // getPreferences gives this activity's own private preferences file, and apply writes to
        // disk asynchronously.
        sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(ID_GUID, userGUID);
        ed.apply();
    }

    private String loadGUID() {
        sPref = getPreferences(MODE_PRIVATE);
        return sPref.getString(ID_GUID, "");
    }

    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This test keeps the maker from being repeated: 'maker' with model 'maker x1' gives
        // "Maker X1", and 'maker' with 'phone 2' gives "Maker phone 2". The prefix test is
        // case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        // Uppercases the first letter at the start and after each whitespace; non-letters don't
        // clear the flag, so "x1 pro" becomes "X1 Pro" and "1st go" becomes "1St Go".
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates update on every fix, whether or not the camera moves.
        currentLat = location.getLatitude();
        currentLon = location.getLongitude();
        // Move the camera to the first known location
        if (isCurrentLoc && mMap != null) {
            Toast.makeText(getApplicationContext(), "Your current coordinates\nLatitude: " + currentLat + "Longitude: " + currentLon, Toast.LENGTH_SHORT).show();
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
            // The flag is cleared only after a move, so a fix that arrives before the map is ready
            // leaves it set, and the next fix after mMap exists centres the camera at zoom 15.
            isCurrentLoc = false;
        }
    }

    /**
     * Required by LocationListener; provider status changes and enable/disable events are ignored
     * here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
