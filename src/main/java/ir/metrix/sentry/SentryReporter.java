package ir.metrix.sentry;

public class SentryReporter {
}
