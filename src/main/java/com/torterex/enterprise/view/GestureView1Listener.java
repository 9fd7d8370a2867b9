/*
 * Callback for ChaosGestureView1 reporting status, selected points, and drawing state.
 */
package com.torterex.enterprise.view;

import java.util.List;

public interface GestureView1Listener {
    void onGesturesChanged(int status, List<GestureView1Bean> list, boolean isDrawing);
}
