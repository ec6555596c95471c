/*
 * Stand-in for AndEngine's org.andengine.util.debug.Debug, which no registry reached here serves.
 * It holds only the member that the project calls: i(String) logs the message through android.util.Log.
 */
package org.andengine.util.debug;

import android.util.Log;

public class Debug
{

	public static void i(String message)
	{
		Log.i("AndEngine", message);
	}

}
