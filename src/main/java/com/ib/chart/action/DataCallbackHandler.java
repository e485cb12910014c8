/*
 * Makes one select action for each subchart number from 0 to count - 1 and gives every action this
 * listener and the currently selected number.
 */
package com.ib.chart.action;

import java.util.ArrayList;
import java.util.List;

import com.ib.chart.ChartFrame;

/**
 * The subchart-select actions of a window's toolbar.
 */
public class DataCallbackHandler extends ActiveListener {
	public DataCallbackHandler(ChartFrame window, SubchartController controller) {
		super(window, controller);
	}

	public List getActions(int count, int selected) {
		List result = new ArrayList();
		for (int i = 0; i < count; i++)
			result.add(new ChartSelectAction(this, selected, i));
		return result;
	}
}
