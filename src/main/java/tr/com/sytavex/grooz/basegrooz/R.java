package tr.com.sytavex.grooz.basegrooz;

public final class R {
    private R() {
    }
}
