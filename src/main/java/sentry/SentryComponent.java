/*
 * Dependency-injection component that provides the Sentry reporter, the Sentry handler and the
 * client info provider.
 */
package sentry;

import di.Component;

import ir.metrix.internal.ClientInfoProvider;
import ir.metrix.sentry.SentryHandler;
import ir.metrix.sentry.SentryReporter;

public interface SentryComponent extends Component {

    SentryReporter reporter();

    SentryHandler handler();

    ClientInfoProvider clientInfo();

}
