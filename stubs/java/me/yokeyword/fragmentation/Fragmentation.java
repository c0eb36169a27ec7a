// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation), which is not served: only the members the app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentTransaction;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/** Global settings; install() keeps the exception handler that failed fragment transactions are reported to. */
public class Fragmentation {
    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    static ExceptionHandler handler;

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /** Commits a transaction; an IllegalStateException (e.g. after state was saved) goes to the handler, or is thrown without one. */
    static void commit(FragmentTransaction ft) {
        try {
            ft.commit();
        } catch (IllegalStateException e) {
            if (handler == null) throw e;
            handler.onException(e);
        }
    }

    public static class FragmentationBuilder {
        private ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public void install() {
            Fragmentation.handler = handler;
        }
    }
}
