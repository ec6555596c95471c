/*
 * Defines version 1 of tebakgambar.db. SQLiteOpenHelper calls onCreate once, when the file is
 * first made, and it runs three create statements; onUpgrade is empty. Each public column array
 * lists its table's columns in the same order as its create statement.
 */
package com.mivevio.tebakgambar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the lookup, response and essay tables. Each column array is in the order that DBSource
 * reads by position.
 */
public class DBHelper extends SQLiteOpenHelper
{

	public final String[] lookupColums = { "name", "value" };
	public final String[] responseColums = { "facebook", "user", "answer" };
	public final String[] essayColums = { "essay", "level", "random", "solved", "facebook", "picUsed", "rotateUsed", "filename", "no" };

	public DBHelper(Context context)
	{
		// Raising this version would call the empty onUpgrade, which leaves the old tables
		// unchanged.
		super(context, "tebakgambar.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table lookup (name text, value text)");
		db.execSQL("create table response (facebook text, user text, answer text)");
		// solved, picUsed and rotateUsed are integer columns that hold the Essay booleans.
		db.execSQL("create table essay (essay text, level text, random text, solved integer, facebook text, picUsed integer, rotateUsed integer, filename text, no integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

}
