/*
 * Relays each dialog event by closing the owning GmDialogManager, then passing the same id and
 * parameters to its callback when one is set.
 */
package com.veldaren.android.gmgo.room.gmdlg;

import com.veldaren.android.baseapp.frame.FmGmPnlMethod;

class GmPanelForwarder implements FmGmPnlMethod{
	
	final GmDialogManager  manager ;
	GmPanelForwarder(GmDialogManager _manager){
		manager = _manager;
	}
	@Override
	public void doFmMethod(int opIder,String[] pms){
		manager.close();
		if(manager.callback!=null){
			manager.callback.doFmMethod(opIder, pms);
		}		
	}
}
