package ir.metrix.sentry;

public class SentryHandler {
}
