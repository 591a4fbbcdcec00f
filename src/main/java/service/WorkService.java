package service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A started service whose work runs off the main thread: each enqueued intent is handed to
 * handleWork in turn, and the service stops itself when the last one is done.
 */
public abstract class WorkService extends Service {

    public static final Object LOCK = new Object();

    static final HashMap<ComponentName, Enqueuer> enqueuers = new HashMap<>();

    final ExecutorService worker = Executors.newSingleThreadExecutor();

    public abstract void handleWork(Intent intent);

    /** One enqueuer per component; callers hold LOCK. */
    public static Enqueuer getEnqueuer(Context context, ComponentName component, boolean hasJobId, int jobId) {
        Enqueuer enqueuer = enqueuers.get(component);
        if (enqueuer == null) {
            enqueuer = new Enqueuer(context, component);
            enqueuers.put(component, enqueuer);
        }
        if (hasJobId) {
            enqueuer.ensureJobId(jobId);
        }
        return enqueuer;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(() -> {
            handleWork(intent);
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Enqueuer {
        final Context context;
        final ComponentName component;
        boolean hasJobId;
        int jobId;

        Enqueuer(Context context, ComponentName component) {
            this.context = context.getApplicationContext();
            this.component = component;
        }

        /** A component keeps the first job id it is given; another one is a caller's error. */
        public void ensureJobId(int id) {
            if (!hasJobId) {
                hasJobId = true;
                jobId = id;
            } else if (jobId != id) {
                throw new IllegalArgumentException("Given job ID " + id + " is different than previous " + jobId);
            }
        }

        public void enqueue(Intent work) {
            context.startService(new Intent(work).setComponent(component));
        }
    }
}
