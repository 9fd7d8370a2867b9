/*
 * Runnable whose only job is to call placeProgressLabel on the given IntegralActivity.
 */
package com.torterex.enterprise.activity.mine;

class IntegralRefreshTask implements Runnable {
  final IntegralActivity activity;

  IntegralRefreshTask(IntegralActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.placeProgressLabel();
  }
}
