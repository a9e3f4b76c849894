package ir.metrix.session.tasks;

public class SessionEndDetectorTask {
}
