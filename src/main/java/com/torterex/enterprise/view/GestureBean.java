/*
 * A grid point in ChaosGestureView, held as integer x and y. Two points count as equal when both
 * coordinates match, regardless of which view they belong to. toString prints only the
 * coordinates.
 */
package com.torterex.enterprise.view;

public class GestureBean {
    final ChaosGestureView view;

    private int x;
    private int y;

    public GestureBean(ChaosGestureView gestureView, int x, int y) {
        view = gestureView;
        this.x = x;
        this.y = y;
    }
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object object) {
        return ((GestureBean) object).getX() == x && ((GestureBean) object).getY() == y;
    }

    @Override
    public String toString() {
        return "GestureBean{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
