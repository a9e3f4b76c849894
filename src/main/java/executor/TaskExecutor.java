/*
 * Lazily created process-wide singleton that passes disk-IO work, main-thread posting and
 * main-thread checks to a DefaultTaskExecutor delegate. Two static Executors route runnables
 * through the singleton, one to the main thread and one to disk IO.
 */
package executor;

import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.Executor;

public class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    private static volatile TaskExecutor instance;

    private androidx.arch.core.executor.TaskExecutor delegate;
    private androidx.arch.core.executor.TaskExecutor defaultDelegate;

    private static final Executor defaultExecutor;
    private static final Executor serialExecutor;
    
    static {
        serialExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Each runnable is posted to the main thread through the singleton.
                TaskExecutor.getInstance().postToMainThread(runnable);
            }
        };

        defaultExecutor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                // Each runnable goes to disk IO through the singleton; getDefaultExecutor hands
                // out this executor.
                TaskExecutor.getInstance().executeOnDiskIO(runnable);
            }
        };
    }

    /**
     * The volatile field lets the fast path skip the lock once the instance is set. The second
     * null check inside the lock stops two threads from both creating an instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }

        return instance;
    }

    public static Executor getDefaultExecutor() {
        return defaultExecutor;
    }

    private TaskExecutor() {
        defaultDelegate = new DefaultTaskExecutor();
        delegate = defaultDelegate;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }
}
