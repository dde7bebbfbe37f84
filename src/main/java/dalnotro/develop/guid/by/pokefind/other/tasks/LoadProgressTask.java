/*
 * Fetches the user's processing progress in the background and reports it in a toast.
 * doInBackground calls PokemonResource.loadProgress and turns an IOException into null.
 * onPostExecute shows a failure toast for null, the total and current step when getIsLoading is
 * true, and a different message when it is false.
 */
package dalnotro.develop.guid.by.pokefind.other.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import dalnotro.develop.guid.by.pokefind.model.resource.PokemonResource;
import dalnotro.develop.guid.by.pokefind.service.bo.StepsBo;

import java.io.IOException;

public class LoadProgressTask extends AsyncTask<String, Void, StepsBo> {

    private Context ctx;
    private String userGUID;

    public LoadProgressTask(String userGUID, Context context) {
        this.userGUID = userGUID;
        ctx = context;
    }

    @Override
    protected StepsBo doInBackground(String... params) {
        StepsBo responseBody = null;
        try {
            responseBody = new PokemonResource().loadProgress(userGUID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(StepsBo responseBody) {
        if (responseBody != null) {
            boolean success = responseBody.getIsLoading();
            if (success) {
                // Both step values are shown exactly as the strings the server sent, with no
                // parsing or range check.
                String totalStep = responseBody.getSteps();
                String curStep = responseBody.getCurStep();
                Toast.makeText(ctx, "Total Step: " + totalStep + "\n" + "Current Step: " + curStep, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ctx, "Вы не попали на обработку бота. Или бот лег на старте:)", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Null here comes from either a thrown IOException or a response with no body.
            Toast.makeText(ctx, "Что-то пошло не так. Попробуйте ещё раз.\nSomething wrong. Lets try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
