/*
 * Describes one-time work that runs ParcelPosterTask under a fixed id. Failures are retried with
 * exponential backoff starting at 30 seconds, for up to five attempts.
 */
package belvelio;

import kotlin.jvm.internal.Reflection;

import ir.metrix.tasks.ParcelPosterTask;

import kotlin.reflect.KClass;

import task.OneTimeTaskSpec;

import device.info.JsonLong;
import utils.TimeSpans;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

public final class ParcelPosterTaskSpec extends OneTimeTaskSpec {

    public static final ParcelPosterTaskSpec INSTANCE = new ParcelPosterTaskSpec();

    @Override // OneTimeTaskSpec
    public final JsonLong backoffDelay() {
        return TimeSpans.seconds(30L);
    }

    @Override // TaskSpec
    public final BackoffPolicy backoffPolicy() {
        return BackoffPolicy.EXPONENTIAL;
    }

    @Override // TaskSpec
    public final int maxAttemptsCount() {
        return 5;
    }

    @Override // TaskSpec
    public final KClass taskClass() {
        return Reflection.getOrCreateKotlinClass(ParcelPosterTask.class);
    }

    @Override // TaskSpec
    public final String taskId() {
        return "metrix_parcel_sender_task";
    }

    @Override // OneTimeTaskSpec
    public final ExistingWorkPolicy existingWorkPolicy() {
        // REPLACE cancels any pending work with this id and enqueues the new request, so only the
        // latest request remains.
        return ExistingWorkPolicy.REPLACE;
    }
}
