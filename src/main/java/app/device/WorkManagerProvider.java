/*
 * Returns the WorkManager, first initializing it with a default Configuration when no instance
 * exists yet.
 */
package app.device;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.WorkManager;

public abstract class WorkManagerProvider {

    /**
     * The method is synchronized so two threads cannot both see no instance and both call
     * WorkManager.initialize, which throws when called a second time.
     */
    public final synchronized static WorkManager getWorkManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (WorkManagerImpl.getInstance() == null) {
            Configuration configuration = new Configuration.Builder().build();
            WorkManager.initialize(context, configuration);
        }

        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        return workManager;
    }
}
