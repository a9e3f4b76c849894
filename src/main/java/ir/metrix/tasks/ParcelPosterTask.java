package ir.metrix.tasks;

public class ParcelPosterTask {
}
