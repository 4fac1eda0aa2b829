// Stand-in for Muti-Barrage DataSource (not served here): what a barrage item provides.
package com.orient.tea.barragephoto.model;

public interface DataSource {

    /** View type handed to BarrageAdapter.onCreateViewHolder. */
    int getType();

    long getShowTime();
}
