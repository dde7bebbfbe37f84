/*
 * Shows or hides a view. Where the API allows, it fades the view's alpha over the system's short
 * animation time; on older releases it just switches visibility.
 */
package dalnotro.develop.guid.by.pokefind.other;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;

public class Progress {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static void showProgress(final boolean show, final View view, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);

            // Visibility is set before the fade so the change takes effect at once, and set again
            // in onAnimationEnd so the view matches show when the fade finishes.
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            view.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
