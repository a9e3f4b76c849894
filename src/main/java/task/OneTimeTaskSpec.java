package task;

import androidx.work.ExistingWorkPolicy;

import device.info.JsonLong;

public abstract class OneTimeTaskSpec extends TaskSpec {

    public abstract JsonLong backoffDelay();

    public abstract ExistingWorkPolicy existingWorkPolicy();
}
