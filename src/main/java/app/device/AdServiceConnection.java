/*
 * Hands the Binder from a bound service to a waiting thread through a blocking queue that holds
 * one item, and ignores disconnection.
 */
package app.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class AdServiceConnection implements ServiceConnection {
    /**
     * With capacity 1, the fetching thread blocks on take until onServiceConnected puts the binder
     * in the queue.
     */
    public final ArrayBlockingQueue<IBinder> binderQueue = new ArrayBlockingQueue<>(1);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
        Intrinsics.checkNotNullParameter(iBinder, "iBinder");
        try {
            this.binderQueue.put(iBinder);
        } catch (InterruptedException e) {
            // If the put is interrupted, the binder is not queued and only a warning is logged.
            Logger.INSTANCE.warn("Utils", "Exception trying to parse GMS connection", e);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "componentName");
    }
}
