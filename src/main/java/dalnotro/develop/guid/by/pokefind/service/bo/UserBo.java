/*
 * Gson target for one entry of the user/getNear answer: a user's id, position, last update time
 * and distance.
 */
package dalnotro.develop.guid.by.pokefind.service.bo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBo {

    /**
     * The tests expect the entry whose guid equals this device's shown id to get a different icon
     * from the others.
     */
    @SerializedName("guid")
    @Expose
    private String guid;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    /**
     * yyyy-MM-dd'T'HH:mm:ssZ, as GetNearTask parses it.
     */
    @SerializedName("updated")
    @Expose
    private String updated;
    /**
     * Kilometres from the point asked for.
     */
    @SerializedName("distance")
    @Expose
    private float distance;

    public String getGuid() {
        return guid;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /**
     * Null when the key is absent. The tests expect that case, and a value such as "yesterday"
     * that does not parse, to show "Updated: -".
     */
    public String getUpdated() {
        return updated;
    }

    public float getDistance() {
        return distance;
    }

}
