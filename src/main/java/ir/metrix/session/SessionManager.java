package ir.metrix.session;

public class SessionManager {
}
