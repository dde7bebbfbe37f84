/*
 * Declares remote HTTP endpoints as a Retrofit interface, with Retrofit generating the
 * implementation at runtime. Each method returns a Call that sends nothing until it is executed or
 * enqueued. Every request carries the caller's userGUID as a header, and the two location queries
 * write latitude and longitude into the URL path.
 */
package dalnotro.develop.guid.by.pokefind.service;

import dalnotro.develop.guid.by.pokefind.service.bo.PokemonBo;
import dalnotro.develop.guid.by.pokefind.service.bo.QueueBo;
import dalnotro.develop.guid.by.pokefind.service.bo.StepsBo;
import dalnotro.develop.guid.by.pokefind.service.bo.UserBo;

import java.util.List;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;

public interface PokemonService {

    /**
     * The lat and lon doubles are turned into text and substituted into the matching path
     * segments.
     */
    @GET("/pgoweb/rest/pokemon/list/{lat}/{lon}")
    @Headers("User-Agent: Poke Find")
    Call<List<PokemonBo>> listPokemon(@Path("lat") double lat, @Path("lon") double lon, @Header("userGUID") String userGUID, @Header("User-Agent") String userAgent);

    @GET("/pgoweb/rest/user/loadProgress")
    Call<StepsBo> loadProgress(@Header("userGUID") String userGUID);

    @GET("/pgoweb/rest/users/positionQueue")
    Call<QueueBo> positionQueue(@Header("userGUID") String userGUID);

    @GET("/pgoweb/rest/user/getNear/{lat}/{lon}")
    Call<List<UserBo>> getNear(@Path("lat") double lat, @Path("lon") double lon, @Header("userGUID") String userGUID);
}
