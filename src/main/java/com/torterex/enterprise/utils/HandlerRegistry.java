package com.torterex.enterprise.utils;

import android.os.Handler;

import java.util.HashMap;

public class HandlerRegistry {
	
	private HandlerRegistry(){}
	
	private static HandlerRegistry instance = null;
	
	private HashMap handlers = new HashMap();
	
	/**
	 * Created on first call.
	 */
	public static HandlerRegistry getInstance() {
		if ( instance == null ) {
			instance = new HandlerRegistry();
		}
		return instance;
	}
	
	/**
	 * Returns null for a handlerId that was never registered.
	 */
	public Handler getHandler( String handlerId ) {
		return (Handler) handlers.get( handlerId );
	}
	/**
	 * Registering the same handlerId again replaces the earlier handler.
	 */
	public void putHandler( String handlerId, Handler handler ) {
		handlers.put( handlerId, handler );
	}
}
