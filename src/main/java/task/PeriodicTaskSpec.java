package task;

import androidx.work.ExistingPeriodicWorkPolicy;

import device.info.JsonLong;

public abstract class PeriodicTaskSpec extends TaskSpec {

    public abstract JsonLong backoffDelay();

    public abstract ExistingPeriodicWorkPolicy existingWorkPolicy();

    public abstract JsonLong flexibilityTime();

    public abstract JsonLong repeatInterval();
}
