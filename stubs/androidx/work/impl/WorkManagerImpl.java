/* Stand-in for androidx.work, which no registry here serves: only the members this library calls. */
package androidx.work.impl;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

public final class WorkManagerImpl extends WorkManager {

    private static WorkManagerImpl instance;

    /** Null until WorkManager.initialize has run. */
    public static synchronized WorkManagerImpl getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context, Configuration configuration) {
        if (instance != null) {
            throw new IllegalStateException("WorkManager is already initialized");
        }
        instance = new WorkManagerImpl();
    }
}
