/*
 * Fetches the advertising identifier and the limit-ad-tracking flag once, off the main thread, and
 * caches them in advertisingId. It checks that the Play Store package exists, binds to the ads
 * identifier service, and waits for AdServiceConnection to deliver the Binder. It then queries the
 * Binder through AdInfoBinder and unbinds. Every failure path stores an AdvertisingInfo with both
 * values null, so the field is non-null after fetch returns normally.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import device.info.AdvertisingInfo;
import device.info.PackageManagerUtils;

/**
 * Retrieves the advertising identifier info of the user's device (Google Play Advertising ID).
 */
public final class AdvertisingIdFetcher {

    public final Context context;
    /**
     * Stays null until fetch completes, and is then reused by every later call.
     */
    public AdvertisingInfo advertisingId;

    public AdvertisingIdFetcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void fetch() {
        AdvertisingInfo retrievedAdvertisingInfo;
        // Once a result is cached, even an empty one, later calls do nothing.
        if (advertisingId == null) {
            // The take call below blocks until the service connects, so a call from the main
            // thread is refused with an IllegalStateException.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                throw new IllegalStateException(
                        "fetchAdvertisingId Cannot be called from the main thread");
            }

            /** Checking if the Play Store is installed */
            try {
                PackageManagerUtils.getPackageInfo(context.getPackageManager(), "com.android.vending", 0);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.INSTANCE.warn("Utils", "google play is not installed, package 'com.android.vending' not found", e);
                // A missing Play Store caches empty info, so later calls do not check again.
                advertisingId = new AdvertisingInfo(null, null);
                return;
            }
            Intent adServiceIntent =
                    new Intent("com.google.android.gms.ads.identifier.service.START")
                            .setPackage("com.google.android.gms");
            Intrinsics.checkNotNullExpressionValue(adServiceIntent, "setPackage(...)");
            AdServiceConnection adServiceConnection = new AdServiceConnection();
            String advertisingIdentifier = null;
            Boolean isLimitAdTrackingEnabled = null;
            retrievedAdvertisingInfo = null;
            try {
                /** Connecting to GMS services to get AdvertisingInfo */
                if (context.bindService(adServiceIntent, adServiceConnection, Context.BIND_AUTO_CREATE)) {
                    // Blocks with no timeout until onServiceConnected queues the binder.
                    IBinder binder = adServiceConnection.binderQueue.take();
                    Intrinsics.checkNotNullExpressionValue(binder, "take(...)");
                    AdInfoBinder adInfoBinder = new AdInfoBinder(binder);
                    // If either Binder call throws, the exception is caught below and
                    // retrievedAdvertisingInfo stays null.
                    advertisingIdentifier = adInfoBinder.getAdvertisingIdentifier();
                    isLimitAdTrackingEnabled = adInfoBinder.isLimitAdTrackingEnabled();
                    retrievedAdvertisingInfo =
                            new AdvertisingInfo(advertisingIdentifier, isLimitAdTrackingEnabled);
                }
            } catch (Exception e) {
                Logger.INSTANCE.error("Utils", e);
            } finally {
                // Runs whether binding succeeded, returned false or threw.
                context.unbindService(adServiceConnection);
            }
            // Binding failed or the service call threw: fall back to empty info
            if (retrievedAdvertisingInfo == null) {
                retrievedAdvertisingInfo = new AdvertisingInfo(null, null);
            }
            advertisingId = retrievedAdvertisingInfo;
        }
    }
}
