/*
 * Runs MainActivity through setup and destroy under Robolectric, then opens a separate DBSource to
 * check the seeded data: 300 essays, 30 each in LEVEL1 and LEVEL10, and the Music, LEVEL1, LEVEL2
 * and LastDate settings. A second launch must leave the count at 300, which shows seeding happens
 * once.
 */
package com.mivevio.tebakgambar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mivevio.tebakgambar.db.DBSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	@Test
	public void firstLaunchWritesTheRowsOnce()
	{
		Robolectric.buildActivity(MainActivity.class).setup().destroy();
		DBSource db = new DBSource(RuntimeEnvironment.getApplication());
		try
		{
			assertEquals(300, db.getAllEssayCount());
			assertEquals(30, db.getTotalEssayCount("LEVEL1"));
			assertEquals(30, db.getTotalEssayCount("LEVEL10"));
			assertEquals("1", db.getLookup("Music").getValue());
			assertEquals("0", db.getLookup("LEVEL1").getValue());
			assertEquals("1", db.getLookup("LEVEL2").getValue());
			assertNotNull(db.getLookup("LastDate").getValue());

			Robolectric.buildActivity(MainActivity.class).setup().destroy();
			assertEquals(300, db.getAllEssayCount());
		}
		finally
		{
			db.close();
		}
	}

}
