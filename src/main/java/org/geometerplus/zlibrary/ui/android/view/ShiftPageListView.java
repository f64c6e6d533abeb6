/*
 * A ListView whose reported first and last visible positions can be frozen and then moved forward
 * by hand. setInBackgroundState(true) snapshots the real positions. After that, turnPage shifts
 * the snapshot one page forward, and the getters return it instead of the layout's values. A
 * reader setting can also make getFirstVisiblePosition return the separately saved position.
 */
package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

import unnamed.ReaderSettings;

public class ShiftPageListView extends ListView {
	public static final String TAG = ShiftPageListView.class.getSimpleName();
	
	public int firstPosition;
	public int lastPosition;
	public int scrollState;
	public int savedFirstPosition;
	public boolean inBackground = false;

	public ShiftPageListView(Context context) {
		super(context);
	}
	
	/**
	 * savedFirstPosition moves on every call; the background pair moves only while inBackground is
	 * set.
	 */
	public void turnPage() {
		savedFirstPosition++;
		if (inBackground) {
			firstPosition++;
			lastPosition++;
			Log.d(TAG,"turn page current first visible page index = " + firstPosition);
			Log.d(TAG,"turn page current last visible page index = " + lastPosition);
		}
	}
	
	public void saveFirstVisiblePosition(){
	    savedFirstPosition = super.getFirstVisiblePosition();
	}

	@Override
	public int getFirstVisiblePosition() {
		boolean colorSchemeParams = ReaderSettings.shouldUseSavedPosition();
		if (colorSchemeParams) {
		    return savedFirstPosition;
		}
		if (inBackground) {
			return firstPosition;
		}
		return super.getFirstVisiblePosition();
	}

	@Override
	public int getLastVisiblePosition() {
		if (inBackground) {
			return lastPosition;
		}
		return super.getLastVisiblePosition();
	}
	
	public int getScrollState() {
		return scrollState;
	}

	public void setInBackgroundState(boolean flag) {
		// The snapshot is taken only on the false-to-true transition, so repeated true calls keep
		// the page turns already counted.
		if (!inBackground && flag) {
			firstPosition = super.getFirstVisiblePosition();
			lastPosition = super.getLastVisiblePosition();
		}
		inBackground = flag;
	}

	public void setScrollState(int scrollState) {
		this.scrollState = scrollState;
	}
}
