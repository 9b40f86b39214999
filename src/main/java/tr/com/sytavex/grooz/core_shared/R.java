package tr.com.sytavex.grooz.core_shared;

public final class R {
    private R() {
    }
}
