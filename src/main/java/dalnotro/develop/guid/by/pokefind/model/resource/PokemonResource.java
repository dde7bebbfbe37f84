/*
 * Wraps the Retrofit-generated PokemonService and runs each of its calls synchronously, returning
 * the deserialized body. The constructor builds the client once for each instance. Every method
 * then executes its Call on the calling thread, so callers must stay off the UI thread, as the
 * AsyncTasks in this package do from doInBackground. Each method returns the body, or null when
 * there is no response or no body, and lets a network IOException propagate.
 */
package dalnotro.develop.guid.by.pokefind.model.resource;

import dalnotro.develop.guid.by.pokefind.other.settings.RetrofitGenerator;
import dalnotro.develop.guid.by.pokefind.service.PokemonService;
import dalnotro.develop.guid.by.pokefind.service.bo.PokemonBo;
import dalnotro.develop.guid.by.pokefind.service.bo.QueueBo;
import dalnotro.develop.guid.by.pokefind.service.bo.StepsBo;
import dalnotro.develop.guid.by.pokefind.service.bo.UserBo;

import java.io.IOException;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class PokemonResource {

    /**
     * Proxy created by Retrofit in the constructor; every public method depends on it being set.
     */
    private PokemonService service;

    public PokemonResource() {
        Retrofit retrofit = new RetrofitGenerator().getRetrofit();
        service = retrofit.create(PokemonService.class);
    }

    public List<PokemonBo> listPokemon(double lat, double lon, String userGUID, String userAgent) throws IOException {
        Call<List<PokemonBo>> call = service.listPokemon(lat, lon, userGUID, userAgent);
        // execute blocks until the HTTP exchange finishes and throws IOException when the
        // transport fails.
        Response<List<PokemonBo>> response = call.execute();
        if (response != null) {
            List<PokemonBo> responseBody = response.body();
            if (responseBody != null)
                return responseBody;
        }
        // Null here means no usable body, and every task in this package treats it as a failure.
        return null;
    }

    public StepsBo loadProgress(String userGUID) throws IOException {
        Call<StepsBo> call = service.loadProgress(userGUID);
        Response<StepsBo> response = call.execute();
        if (response != null) {
            StepsBo responseBody = response.body();
            if (responseBody != null)
                return responseBody;
        }
        return null;
    }

    public List<UserBo> getNear(double lat, double lon, String userGUID) throws IOException {
        Call<List<UserBo>> call = service.getNear(lat, lon, userGUID);
        Response<List<UserBo>> response = call.execute();
        if (response != null) {
            List<UserBo> responseBody = response.body();
            if (responseBody != null)
                return responseBody;
        }
        return null;
    }

    public QueueBo positionQueue(String userGUID) throws IOException {
        Call<QueueBo> call = service.positionQueue(userGUID);
        Response<QueueBo> response = call.execute();
        if (response != null) {
            QueueBo responseBody = response.body();
            if (responseBody != null)
                return responseBody;
        }
        return null;
    }

}
