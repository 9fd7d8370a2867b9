/*
 * Debounced listener from HomeFragment_ViewBinding; every click it accepts reaches
 * homeFragment.onViewClicked with the clicked view.
 */
package com.torterex.enterprise.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeToClickListener extends DebouncingOnClickListener {
  /**
   * Stored from the constructor; doClick never reads it.
   */
  final HomeFragment_ViewBinding binding;
  final HomeFragment homeFragment;
   HomeToClickListener(HomeFragment_ViewBinding binding,HomeFragment homeFragment){
  	this.binding=binding;
  	this.homeFragment=homeFragment;
   }
  @Override
  public void doClick(View view) {
    homeFragment.onViewClicked(view);
  }
}
