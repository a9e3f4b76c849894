/* Stand-in for androidx.work, which no registry here serves: only the members this library calls. */
package androidx.work;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

public abstract class WorkManager {

    /** Creates the one instance; a second call throws, as no two may exist. */
    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance();
    }
}
