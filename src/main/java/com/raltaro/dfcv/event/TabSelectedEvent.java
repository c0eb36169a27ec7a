/*
 * Event object that carries the position of a selected tab.
 */
package com.raltaro.dfcv.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
