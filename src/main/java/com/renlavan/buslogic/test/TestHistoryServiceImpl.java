/*
 * Sends a paged test-history request for one user as API 40001 under "/test". TestHistoryCallback
 * turns the reply into TestHistory items for the caller.
 */
package com.renlavan.buslogic.test;

import com.renlavan.buslogic.callback.ResultCallback;
import com.renlavan.data.net.BaseApi;
import com.renlavan.data.net.MapParams;
import com.renlavan.data.net.Params;

public class TestHistoryServiceImpl extends BaseApi implements TestHistoryService{
	private static TestHistoryServiceImpl instance = null ;

	protected TestHistoryServiceImpl(){
		super( "/test" );
	}
	
	/**
	 * Returns the lazily created shared instance; later calls reuse it.
	 */
	public static TestHistoryService getInstance(){
		if( instance == null)
			instance = new TestHistoryServiceImpl() ;
		return instance ;
	}
	
	@Override
	public void loadTestHistory(long userId, int page, int pageSize,
			ResultCallback cb) {
		Params map = new MapParams() ;
		map.putLong( "userId", userId ) ;
		map.putInt( "page", page);
		map.putInt( "pageSize", pageSize );
		postJson( 40001, map, new TestHistoryCallback(this,cb) );
	}

}
