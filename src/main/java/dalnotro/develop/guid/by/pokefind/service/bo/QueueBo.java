/*
 * Gson target for the users/positionQueue answer: whether a queue is loading, its length and this
 * user's place in it.
 */
package dalnotro.develop.guid.by.pokefind.service.bo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueBo {

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("isLoading")
    @Expose
    private Boolean isLoading;
    /**
     * An absent key leaves total and position at 0; the tests send {} and expect 0 and 0 on
     * screen.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("position")
    @Expose
    private int position;

    public Boolean getIsLoading() {
        return isLoading;
    }

    public int getTotal() {
        return total;
    }

    public int getPosition() {
        return position;
    }

}
