// Stand-in for the app's REST backend (test and local-run only): early end of a handler.
package backend;

/** Ends a handler early with the given answer. */
final class Halt extends RuntimeException {
    final Res res;

    Halt(Res res) {
        super(null, null, false, false);
        this.res = res;
    }

    /** A business-rule refusal: HTTP 200 with status false and the message. */
    static void check(boolean ok, String msg) {
        if (!ok) throw new Halt(Res.fail(msg));
    }
}
