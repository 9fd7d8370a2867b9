/*
 * Made by HomeFragment_ViewBinding; clicks that pass the debounce go straight to
 * homeFragment.onViewClicked along with their view.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeInputClickListener extends DebouncingOnClickListener {
  /**
   * Kept only as a reference; doClick ignores it.
   */
  final HomeFragment_ViewBinding binding;
  final HomeFragment homeFragment;
   HomeInputClickListener(HomeFragment_ViewBinding binding,HomeFragment homeFragment){
  	this.binding=binding;
  	this.homeFragment=homeFragment;
   }
  @Override
  public void doClick(View view) {
    homeFragment.onViewClicked(view);
  }
}
