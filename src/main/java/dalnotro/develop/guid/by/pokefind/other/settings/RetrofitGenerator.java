/*
 * Builds a Retrofit client whose base address comes from the server.url system property, read anew
 * on each call so a value set later takes effect. Gson turns the JSON bodies into objects such as
 * PokemonBo.
 */
package dalnotro.develop.guid.by.pokefind.other.settings;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RetrofitGenerator {

    /**
     * The web service's address, from the system property server.url.
     */
    private static final String DEFAULT_URL = "http://localhost:8080";

    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("server.url", DEFAULT_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
