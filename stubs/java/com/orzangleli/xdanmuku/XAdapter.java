// Stand-in for XDanmuku XAdapter (not served here): compile-only base, the app only subclasses it.
package com.orzangleli.xdanmuku;

import android.view.View;

public abstract class XAdapter<M> {

    public abstract View getView(M entity, View convertView);

    public abstract int[] getViewTypeArray();

    public abstract int getSingleLineHeight();
}
