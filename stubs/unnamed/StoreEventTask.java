// Stands in for Firebase datatransport's persist step: finds or adds the context's row, then adds the event; gives its id.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.function.Supplier;

public final class StoreEventTask implements Supplier<Object> {
    public final EventStore store;
    public final UploadContext context;
    public final EventRecord event;
    public final int kind;

    public StoreEventTask(EventStore store, UploadContext context, EventRecord event, int kind) {
        this.store = store;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object get() {
        SQLiteDatabase db = store.getDatabase();
        String priority = String.valueOf(PriorityMapping.toValue(context.priority));
        String extras = context.extras == null ? null : Base64.encodeToString(context.extras, Base64.NO_WRAP);
        Cursor cursor = extras == null
                ? db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras IS NULL",
                        new String[]{context.backendName, priority})
                : db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras = ?",
                        new String[]{context.backendName, priority, extras});
        long contextId;
        try {
            if (cursor.moveToNext()) {
                contextId = cursor.getLong(0);
            } else {
                ContentValues row = new ContentValues();
                row.put("backend_name", context.backendName);
                row.put("priority", priority);
                row.put("extras", extras);
                contextId = db.insert("transport_contexts", null, row);
            }
        } finally {
            cursor.close();
        }
        // Only the context, transport name and payload are stored; datatransport also writes
        // timestamps, code, encoding and metadata rows.
        ContentValues row = new ContentValues();
        row.put("context_id", contextId);
        row.put("transport_name", event.transportName);
        row.put("payload", event.payload);
        return db.insert("events", null, row);
    }
}
