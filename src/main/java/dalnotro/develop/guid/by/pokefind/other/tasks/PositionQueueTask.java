/*
 * Fetches the user's place in a queue in the background and writes it into two text views.
 * doInBackground calls PokemonResource.positionQueue and turns an IOException into null.
 * onPostExecute branches on the three states of getIsLoading and colours both views.
 */
package dalnotro.develop.guid.by.pokefind.other.tasks;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import dalnotro.develop.guid.by.pokefind.model.resource.PokemonResource;
import dalnotro.develop.guid.by.pokefind.service.bo.QueueBo;

import java.io.IOException;

public class PositionQueueTask extends AsyncTask<String, Void, QueueBo> {

    private Context ctx;
    private String userGUID;
    private TextView tvTotalQueue;
    /**
     * Both views are written only in the true and null branches; the false branch shows a toast
     * and leaves them as they were.
     */
    private TextView tvQueuePosition;

    public PositionQueueTask(String userGUID, TextView tvTotalQueue, TextView tvQueuePosition, Context context) {
        this.userGUID = userGUID;
        this.tvTotalQueue = tvTotalQueue;
        this.tvQueuePosition = tvQueuePosition;
        this.ctx = context;
    }

    @Override
    protected QueueBo doInBackground(String... params) {
        QueueBo responseBody = null;
        try {
            responseBody = new PokemonResource().positionQueue(userGUID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    @Override
    protected void onPostExecute(QueueBo responseBody) {

        if (responseBody != null) {
            // Kept as a Boolean because null is its own case, which resets both views to "0" in
            // green.
            Boolean success = responseBody.getIsLoading();
            if (success != null) {
                if (success) {
                    int total = responseBody.getTotal();
                    int position = responseBody.getPosition();

                    // Red when total exceeds position, green otherwise: total 10 with position 3
                    // is red, and total 3 with position 3 is green.
                    if (total > position) {
                        tvTotalQueue.setTextColor(Color.RED);
                        tvQueuePosition.setTextColor(Color.RED);
                    } else {
                        tvTotalQueue.setTextColor(Color.GREEN);
                        tvQueuePosition.setTextColor(Color.GREEN);
                    }
                    tvTotalQueue.setText(String.valueOf(total));
                    tvQueuePosition.setText(String.valueOf(position));
                    Toast.makeText(ctx, "Total queue: " + total + "\n" + "Your position: " + position, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ctx, "Первонах", Toast.LENGTH_SHORT).show();
                }
            } else {
                tvTotalQueue.setText("0");
                tvQueuePosition.setText("0");
                tvTotalQueue.setTextColor(Color.GREEN);
                tvQueuePosition.setTextColor(Color.GREEN);
                Toast.makeText(ctx, "Ты первонах!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when the request threw or returned no body.
            Toast.makeText(ctx, "Что-то пошло не так. Попробуйте ещё раз.\nSomething wrong. Lets try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
