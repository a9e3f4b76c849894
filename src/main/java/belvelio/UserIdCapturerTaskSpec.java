/*
 * Describes one-time work that runs UserIdCapturerTask under a fixed id. Failures are retried with
 * exponential backoff starting at 30 seconds, for up to ten attempts.
 */
package belvelio;

import kotlin.jvm.internal.Reflection;

import ir.metrix.tasks.UserIdCapturerTask;

import kotlin.reflect.KClass;

import task.OneTimeTaskSpec;

import device.info.JsonLong;
import utils.TimeSpans;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

public final class UserIdCapturerTaskSpec extends OneTimeTaskSpec {

    public static final UserIdCapturerTaskSpec INSTANCE = new UserIdCapturerTaskSpec();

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
        // This is twice the attempt limit of the other task specs.
        return 10;
    }

    @Override // TaskSpec
    public final KClass taskClass() {
        return Reflection.getOrCreateKotlinClass(UserIdCapturerTask.class);
    }

    @Override // TaskSpec
    public final String taskId() {
        return "metrix_user_id_capturer_task";
    }

    @Override // OneTimeTaskSpec
    public final ExistingWorkPolicy existingWorkPolicy() {
        // A new request replaces any pending work with the same id.
        return ExistingWorkPolicy.REPLACE;
    }
}
