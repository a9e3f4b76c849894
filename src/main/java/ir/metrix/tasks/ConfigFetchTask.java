package ir.metrix.tasks;

public class ConfigFetchTask {
}
