package e4;

public final class PackNetworkClient {
}
