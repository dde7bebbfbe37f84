/*
 * Gson target for one spawn in the service's pokemon/list answer; its private fields are filled by
 * Gson and read only through getters.
 */
package dalnotro.develop.guid.by.pokefind.service.bo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A key missing from the JSON leaves a number at 0 and a string at null. The tests send one entry
 * with no lat, lng or expired and expect it to get no marker.
 */
public class PokemonBo {

    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    /**
     * The kind number. The tests expect 25 to show the poke_25 icon, and 152, past the 151 kinds,
     * to show nothing.
     */
    @SerializedName("pokeuid")
    @Expose
    private int pokeuid;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Kilometres from the point asked for.
     */
    @SerializedName("distance")
    @Expose
    private float distance;
    /**
     * yyyy-MM-dd'T'HH:mm:ssZ, as ListPokemonTask parses it.
     */
    @SerializedName("expired")
    @Expose
    private String expired;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getPokeuid() {
        return pokeuid;
    }

    public String getName() {
        return name;
    }

    public float getDistance() {
        return distance;
    }

    public String getExpired() {
        return expired;
    }

}
