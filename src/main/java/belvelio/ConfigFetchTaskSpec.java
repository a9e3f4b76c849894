/*
 * Describes the periodic config-fetch work: ConfigFetchTask runs once every interval within a
 * five-minute flex window. Failures are retried with exponential backoff starting at 30 seconds,
 * for up to five attempts. Scheduling again under the same id keeps the existing periodic work.
 */
package belvelio;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ir.metrix.tasks.ConfigFetchTask;

import kotlin.reflect.KClass;

import task.PeriodicTaskSpec;

import device.info.JsonLong;
import utils.TimeSpans;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;

public final class ConfigFetchTaskSpec extends PeriodicTaskSpec {

    public final JsonLong interval;

    public ConfigFetchTaskSpec(JsonLong interval) {
        Intrinsics.checkNotNullParameter(interval, "interval");
        this.interval = interval;
    }
    @Override // PeriodicTaskSpec
    public final JsonLong backoffDelay() {
        // With EXPONENTIAL backoff this base delay doubles on each retry, giving 30 s, then 60 s,
        // then 120 s.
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
        return Reflection.getOrCreateKotlinClass(ConfigFetchTask.class);
    }

    @Override // TaskSpec
    public final String taskId() {
        return "metrix_config_fetch_task";
    }

    @Override // PeriodicTaskSpec
    public final ExistingPeriodicWorkPolicy existingWorkPolicy() {
        // KEEP leaves already scheduled work with this id untouched, so a new interval does not
        // apply to it.
        return ExistingPeriodicWorkPolicy.KEEP;
    }

    @Override // PeriodicTaskSpec
    public final JsonLong flexibilityTime() {
        return TimeSpans.minutes(5L);
    }

    @Override // PeriodicTaskSpec
    public final JsonLong repeatInterval() {
        // The interval given to the constructor is returned unchanged.
        return interval;
    }
}
