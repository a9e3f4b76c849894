package ir.metrix.internal;

public class ClientInfoProvider {
}
