/*
 * Dependency-injection component that fills in a SessionEndDetectorTask and provides the
 * SessionManager.
 */
package session;

import di.Component;

import ir.metrix.session.SessionManager;
import ir.metrix.session.tasks.SessionEndDetectorTask;

public interface SessionComponent extends Component {

    void injectSessionEndDetector(SessionEndDetectorTask sessionEndDetectorTask);

    SessionManager getSessionComponent();
}
