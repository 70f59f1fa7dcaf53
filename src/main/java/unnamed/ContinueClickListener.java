package unnamed;

import android.content.Intent;
import android.view.View;

import com.telbemex.telbemex_player.LaunchActivity;
import com.telbemex.telbemex_player.MainActivity;

/** Continue on the crash screen: marks the report seen, opens MainActivity and closes the screen. */
public final class ContinueClickListener implements View.OnClickListener {
    public final LaunchActivity activity;
    public final CrashRecord record;

    public ContinueClickListener(LaunchActivity activity, CrashRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        // seen_until is saved before leaving, so the report counts as seen even though finish
        // follows at once. apply writes in the background.
        activity.getSharedPreferences("telbemex_boot", 0).edit()
                .putLong("seen_until", record.seenUntil).apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the crash screen, so Back from MainActivity does not return to it.
        activity.finish();
    }
}
