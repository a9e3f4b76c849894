package app.device;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cellular details. dataNetwork and generation are required and null-checked; the MCC, MNC,
 * cell id and location area code may each be null.
 */
public final class MobileConnection extends NetworkType {

    public final String dataNetwork;
    public final String generation;
    public final Integer mcc;
    public final Integer mnc;
    public final Integer cid;
    public final Integer lac;

    public MobileConnection(
            String dataNetwork,
            String generation,
            Integer mcc,
            Integer mnc,
            Integer cid,
            Integer lac) {
        super("mobile");
        Intrinsics.checkNotNullParameter(dataNetwork, "dataNetwork");
        Intrinsics.checkNotNullParameter(generation, "generation");
        this.dataNetwork = dataNetwork;
        this.generation = generation;
        this.mcc = mcc;
        this.mnc = mnc;
        this.cid = cid;
        this.lac = lac;
    }
}
