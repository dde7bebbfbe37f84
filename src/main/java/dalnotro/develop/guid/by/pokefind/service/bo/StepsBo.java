/*
 * Holds the response of the loadProgress call, filled by Gson from the JSON keys named in each
 * @SerializedName; the accessors only read and write the fields.
 */
package dalnotro.develop.guid.by.pokefind.service.bo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StepsBo {

    @SerializedName("userGUID")
    @Expose
    private String userGUID;

    /**
     * A Boolean rather than a boolean, so a response without this key leaves it null, and unboxing
     * it then throws.
     */
    @SerializedName("isLoading")
    @Expose
    private Boolean isLoading;
    /**
     * steps, curStep, done and fail are kept as strings, so any numeric use requires the caller to
     * parse them.
     */
    @SerializedName("steps")
    @Expose
    private String steps;
    @SerializedName("curStep")
    @Expose
    private String curStep;
    @SerializedName("done")
    @Expose
    private String done;
    @SerializedName("fail")
    @Expose
    private String fail;

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public Boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
    }

    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public String getCurStep() {
        return curStep;
    }

    public void setCurStep(String curStep) {
        this.curStep = curStep;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getFail() {
        return fail;
    }

    public void setFail(String fail) {
        this.fail = fail;
    }

}
