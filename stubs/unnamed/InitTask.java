// Stands in for Firebase datatransport's start-up work: schedules an upload for every context that has stored events.
package unnamed;

import android.database.Cursor;
import android.util.Base64;

public final class InitTask implements Runnable {
    public final int kind;
    public final ExecutorHolder holder;

    public InitTask(int kind, ExecutorHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        Cursor cursor = holder.store.getDatabase().rawQuery("SELECT DISTINCT c.backend_name, c.priority, c.extras"
                + " FROM transport_contexts c JOIN events e ON e.context_id = c._id", null);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(2);
                UploadContext context = new UploadContext(cursor.getString(0),
                        extras == null ? null : Base64.decode(extras, Base64.NO_WRAP), PriorityMapping.toPriority(cursor.getInt(1)));
                holder.scheduler.scheduleUpload(context, 1, false);
            }
        } finally {
            cursor.close();
        }
    }
}
