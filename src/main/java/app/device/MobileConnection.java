package app.device;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cellular details. dataNetwork and generation are required and null-checked; each of the four
 * signal readings may be null.
 */
public final class MobileConnection extends NetworkType {

    public final String dataNetwork;
    public final String generation;
    public final Integer signalOne;
    public final Integer signalTwo;
    public final Integer signalThree;
    public final Integer signalFour;

    public MobileConnection(
            String dataNetwork,
            String generation,
            Integer signalOne,
            Integer signalTwo,
            Integer signalThree,
            Integer signalFour) {
        super("mobile");
        Intrinsics.checkNotNullParameter(dataNetwork, "dataNetwork");
        Intrinsics.checkNotNullParameter(generation, "generation");
        this.dataNetwork = dataNetwork;
        this.generation = generation;
        this.signalOne = signalOne;
        this.signalTwo = signalTwo;
        this.signalThree = signalThree;
        this.signalFour = signalFour;
    }
}
