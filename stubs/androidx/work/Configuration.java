/* Stand-in for androidx.work, which no registry here serves: only the members this library calls. */
package androidx.work;

public final class Configuration {

    public static final class Builder {

        public Configuration build() {
            return new Configuration();
        }
    }
}
