/*
 * Lets a RecyclerView's scrolling be switched off: both directions report scrollable only when the
 * scrollable flag is set and the linear layout itself allows that direction.
 */
package com.obvarix.vehicleauction.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VALinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts false, so scrolling stays off until this is set to true.
     */
    public boolean scrollable;

    @Override
    public boolean canScrollHorizontally() {
        return scrollable && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollable && super.canScrollVertically();
    }

    protected VALinearLayoutManager() {
        super(null);
    }
}
