package task;

import androidx.work.BackoffPolicy;

import kotlin.reflect.KClass;

/**
 * What a background task is and how it is retried.
 */
public abstract class TaskSpec {

    public abstract String taskId();

    public abstract KClass taskClass();

    public abstract BackoffPolicy backoffPolicy();

    public abstract int maxAttemptsCount();
}
