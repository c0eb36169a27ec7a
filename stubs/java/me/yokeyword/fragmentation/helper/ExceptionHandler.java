// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation), which is not served: only the members the app calls.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
