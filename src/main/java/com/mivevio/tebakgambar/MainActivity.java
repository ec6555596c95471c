/*
 * On creation, opens a DBSource and, when the essay count is zero, inserts every DbMaster essay
 * and then every DbMaster lookup. onDestroy closes the source.
 */
package com.mivevio.tebakgambar;

import android.app.Activity;
import android.os.Bundle;

import com.mivevio.tebakgambar.db.DBSource;
import com.mivevio.tebakgambar.db.DbMaster;
import com.mivevio.tebakgambar.model.Essay;
import com.mivevio.tebakgambar.model.Lookup;

/**
 * The launcher. On the first launch it writes DbMaster's essays and settings into the database.
 */
public class MainActivity extends Activity
{

	private DBSource dbSource;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		dbSource = new DBSource(this);
		// Seeding depends only on the essay count, so the lookups are not written again while
		// essays exist, even if the lookup table is empty.
		if (dbSource.getAllEssayCount() == 0)
		{
			for (Essay essay: DbMaster.listEssay())
				dbSource.createEssay(essay);
			for (Lookup lookup: DbMaster.listLookup())
				dbSource.createLookup(lookup);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Closes the source opened in onCreate before the activity is torn down.
		dbSource.close();
		super.onDestroy();
	}

}
