/* Stand-in for androidx.work, which no registry here serves: only the members this library calls. */
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    KEEP
}
