package ir.metrix.tasks;

public class UserIdCapturerTask {
}
