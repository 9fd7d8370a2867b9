/*
 * Callback that reports a gesture status, the selected points and whether drawing continues.
 */
package com.torterex.enterprise.view;

import java.util.List;

public interface GestureListener {
    void onGesturesChanged(int status, List<GestureBean> list, boolean isDrawing);
}
