/*
 * Stores and reads the game's SQLite data: name/value lookup settings, response rows keyed by
 * facebook, user and answer, and essay puzzle rows with their level, solved and hint flags. Every
 * public data method calls reopen() first, so callers can use it right after construction or after
 * close() without calling open(). The writable database comes from DBHelper, and the cursorTo*
 * mappers read columns by position. When an essay is inserted, getUnrandom pads the answer with
 * random letters and scrambles it with the word-shuffling helpers. The result is stored in the
 * random column.
 */
package com.mivevio.tebakgambar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mivevio.tebakgambar.A;
import com.mivevio.tebakgambar.model.Essay;
import com.mivevio.tebakgambar.model.Lookup;
import com.mivevio.tebakgambar.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.util.debug.Debug;

public class DBSource{

	/**
	 * Null until open() runs; reopen() treats null or a closed handle as the signal to open again.
	 */
	private SQLiteDatabase db;
	private DBHelper dbHelper;
	/**
	 * Source of the filler letters that getUnrandom appends to short answers.
	 */
	private char alphabet[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray(); // 26
	/**
	 * Seeded from the clock and used only by looprandom, so shuffles differ between runs.
	 */
	private Random random = new Random(System.currentTimeMillis());
	
	public DBSource(Context context)
	{
		dbHelper = new DBHelper(context);
	}

	public void open() throws SQLException
	{
		Debug.i("DbDataSource.open");
		db = dbHelper.getWritableDatabase();
	}
	
	/**
	 * Closes through the helper but keeps the db reference; the next reopen() sees !isOpen() and
	 * calls open() again.
	 */
	public void close()
	{
		Debug.i("DbDataSource.close");
		dbHelper.close();
	}

	public void reopen()
	{
		if (db == null || !db.isOpen())
		{
			open();
		}
	}
	
	/**
	 * Accepts a null or already-closed cursor, so methods that close the cursor on success can
	 * still call this in finally.
	 */
	public void close(Cursor cursor)
	{
		if (cursor != null && !cursor.isClosed())
		{
			cursor.close();
		}
	}
	
	/**
	 * Draws random indexes in [0, length) until one differs from exception. length must be at
	 * least 2: with length 1 the only index is 0, which equals exception, and the loop would not
	 * end.
	 */
	private int looprandom(int length, int exception)
	{
		int i = 0;
		do
		{
		i = random.nextInt(length);
		} while (i == exception);
		return i;
	}

	/**
	 * Walks each position i and swaps it with a different random position z. For "KUDA" with z =
	 * 2, 3, 0, 1 the steps give DUKA, DAKU, KADU and then KUDA again, so the result can equal the
	 * input.
	 */
	private String genRandomWord(String word)
	{
		char[] charr = word.toCharArray();
		for(int i=0; i<charr.length; i++)
		{
			char x = charr[i];
			int z = looprandom(charr.length, i);
			charr[i] = charr[z];
			charr[z] = x;
		}
		return new String(charr);
	}

	/**
	 * Returns every adjacent two-letter pair, e.g. "KUDA" gives KU, UD, DA. A one-letter word
	 * gives an empty array, so any shuffle is accepted at once.
	 */
	public String[] cutWord(String word)
	{
		String[] ret = new String[word.length()-1];
		for(int i=0; i<ret.length; i++)
			ret[i] = word.substring(i, i+2);
		return ret;
	}
	
	// Shuffles up to 10 times, stopping at the first result that keeps no adjacent pair of the original word
	public String getRandomWordLoop(String word)
	{
		String[] cuts = cutWord(word);
		String returnWord = null;
		// If all ten shuffles still contain a pair, the tenth shuffle is returned anyway.
		for(int i=0; i<10; i++)
		{
			returnWord = genRandomWord(word);
			boolean match = false;
			// A shuffle is rejected if any original pair appears anywhere in it. For example
			// "DAKU" contains DA and KU from "KUDA".
			for(String kata: cuts)
				if(returnWord.indexOf(kata) >=0)
				{
					match = true;
					break;
				}
			if(match == false)
			{
				break;
			}
		}
		return returnWord;
	}
	
	/**
	 * Splits on single spaces, scrambles each word on its own, and rejoins the results with single
	 * spaces, so word boundaries keep their places.
	 */
	private String genRandomLine(String randomLine)
	{
		String[] words = randomLine.split(" ");
		String result = "";
		for(String w: words)
		{
			w = getRandomWordLoop(w);
			result += ("".equals(result)?"":" ") + w; 
		}
		return result;
	}
	
	//LOOKUP
	public void createLookup(Lookup lookup)
	{
		Debug.i("DbDataSource.createLookup lookup=" + lookup);
		// Inserts without checking for an existing row with the same name.
		reopen();

		ContentValues values = new ContentValues();
		values.put("name", lookup.getName());
		values.put("value", lookup.getValue());

		db.insert("lookup", null, values);
	}

	public Lookup getLookup(String name)
	{
		Debug.i("DbDataSource.getLookup name=" + name);
		reopen();

		// cursorToLookup reads position 0 as name and 1 as value, which relies on that order in
		// dbHelper.lookupColums.
		Cursor cursor = db.query("lookup", dbHelper.lookupColums, "name = ?", new String[] { name}, null, null, null);

		Lookup lookup = null;
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			lookup = cursorToLookup(cursor);
			// Closing here is harmless, because close(cursor) skips an already-closed cursor.
			cursor.close();
		}
		close(cursor);

		return lookup;
	}

	public int updateLookup(Lookup lookup)
	{
		Debug.i("DbDataSource.updateLookup lookup=" + lookup);
		reopen();

		ContentValues values = new ContentValues();
		values.put("value", lookup.getValue());

		// Returns the number of rows changed; with no row of that name nothing is inserted and 0
		// comes back.
		return db.update("lookup", values, "name = ?", new String[] { lookup.getName()});
	}

	private Lookup cursorToLookup(Cursor cursor)
	{
		return new Lookup(cursor.getString(0), cursor.getString(1));
	}

	//RESPONSE
	public void createResponse(Response r)
	{
		Debug.i("DbDataSource.createResponse response=" + r);
		reopen();

		ContentValues values = new ContentValues();
		values.put("facebook", r.getFacebook());
		values.put("user", r.getUser());
		values.put("answer", r.getAnswer());

		// Inserts even when an identical row exists; getResponse(Response) can check for a
		// matching row first.
		db.insert("response", null, values);
	}

	public List<Response> getResponse(String facebook)
	{
		Debug.i("DbDataSource.getResponse facebook=" + facebook);
		reopen();

		List<Response> listResponse = new ArrayList<Response>();
		Cursor cursor = null;
		try
		{
			cursor = db.query("response", dbHelper.responseColums, "facebook = ?", new String[] { facebook}, null, null, null);

			// On an empty result moveToFirst fails and isAfterLast is true, so the list stays
			// empty.
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				listResponse.add(cursorToResponse(cursor));
				cursor.moveToNext();
			}
			cursor.close();
		}
		finally
		{
			close(cursor);
		}

		return listResponse;
	}

	public Response getResponse(Response r)
	{
		Debug.i("DbDataSource.getResponse response=" + r);
		reopen();

		Response r2 = null;
		Cursor cursor = null;
		try
		{
			// All three columns must match, and only the first matching row is returned; null
			// means no match.
			cursor = db.query("response", dbHelper.responseColums, "facebook = ? and user = ? and answer = ?", new String[] { r.getFacebook(), r.getUser(), r.getAnswer()}, null, null, null);
			if (cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				r2 = cursorToResponse(cursor);
				cursor.close();
			}
		}
		finally
		{
			close(cursor);
		}

		return r2;
	}

	/**
	 * Positions 0 to 2 map to facebook, user and answer, in the order of dbHelper.responseColums.
	 */
	private Response cursorToResponse(Cursor cursor)
	{
		Response response = new Response();

		response.setFacebook(cursor.getString(0));
		response.setUser(cursor.getString(1));
		response.setAnswer(cursor.getString(2));

		return response;
	}

	//ESSAY
	public String getUnrandom(String essay)
	{
		// Uppercases and pads to 12 letters before scrambling. "kuda" becomes "KUDA" plus 8 random
		// letters, then shuffled. Answers of 12 or more letters get no padding because sisa is
		// zero or negative.
		String s = essay.toUpperCase();
		int sisa = 12 - s.length();
		for(int i=0; i<sisa; i++)
			s += alphabet[A.genT.random(alphabet.length)];
		return genRandomLine(s);
	}
	
	public void createEssay(Essay r)
	{
		Debug.i("DbDataSource.createEssay essay=" + r);
		reopen();

		ContentValues values = new ContentValues();
		values.put("essay", r.getEssay());
		values.put("level", r.getLevel());
		// The scrambled form is computed once here, so the puzzle letters stay fixed for this row.
		values.put("random", getUnrandom(r.getEssay()));
		// Booleans are stored as 1/0 and read back in cursorToEssay as getInt(...)==1.
		values.put("solved", r.isSolved()?1:0);
		values.put("facebook", r.getFacebook());
		values.put("picUsed", r.isPicUsed()?1:0);
		values.put("rotateUsed", r.isRotateUsed()?1:0);
		values.put("filename", r.getFilename());
		values.put("no", r.getNo());

		db.insert("essay", null, values);
	}

	public Essay getEssay(String essay)
	{
		Debug.i("DbDataSource.getEssay essayId=" + essay);
		reopen();

		Cursor cursor = null;
		Essay r = null;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "essay = ?", new String[] { essay}, null, null, null);
			if (cursor.getCount() > 0)
			{
				cursor.moveToFirst();
				r = cursorToEssay(cursor);
				cursor.close();
			}
		}
		finally
		{
			close(cursor);
		}

		return r;
	}
	
	public int solvedEssay(String essay)
	{
		Debug.i("DbDataSource.solvedEssay essay=" + essay);
		reopen();

		ContentValues values = new ContentValues();
		values.put("solved", 1);
		// Rows are matched by essay text, so every row with that text is marked; the return value
		// is the count.
		return db.update("essay", values, "essay = ?", new String[] { essay});
	}
	
	public int picUsedEssay(String essay)
	{
		Debug.i("DbDataSource.picUsedEssay essay=" + essay);
		reopen();

		ContentValues values = new ContentValues();
		values.put("picUsed", 1);
		return db.update("essay", values, "essay = ?", new String[] { essay});
	}
	
	public int rotateUsedEssay(String essay)
	{
		Debug.i("DbDataSource.rotateUsedEssay essay=" + essay);
		reopen();

		ContentValues values = new ContentValues();
		values.put("rotateUsed", 1);
		return db.update("essay", values, "essay = ?", new String[] { essay});
	}
	
	public int facebookEssay(String essay, String messageId)
	{
		Debug.i("DbDataSource.facebookEssay essay=" + essay + ", messageId=" + messageId);
		reopen();

		ContentValues values = new ContentValues();
		// Overwrites the facebook column with messageId.
		values.put("facebook", messageId);
		return db.update("essay", values, "essay = ?", new String[] { essay});
	}
	
	public int getAllEssayCount()
	{
		Debug.i("DbDataSource.getAllEssayCount");
		reopen();

		Cursor cursor = null;
		int jumlah = 0;
		try
		{
			// Counts by loading every row of the essay table and reading the cursor's size.
			cursor = db.query("essay", dbHelper.essayColums, null, null, null, null, null);
			jumlah = cursor.getCount();
		}
		finally
		{
			close(cursor);
		}
		
		return jumlah;
	}
	
	public List<Essay> getAllEssay()
	{
		Debug.i("DbDataSource.getAllEssay");
		reopen();

		Cursor cursor = null;
		List<Essay> listEssay = new ArrayList<Essay>();
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, null, null, null, null, null);
			// An early return still runs the finally block, whose close(cursor) skips the
			// already-closed cursor.
			if (cursor.getCount() == 0)
			{
				cursor.close();
				return listEssay;
			}
			cursor.moveToFirst();
			while (!cursor.isAfterLast())
			{
				listEssay.add(cursorToEssay(cursor));
				cursor.moveToNext();
			}
			cursor.close();
		}
		finally
		{
			close(cursor);
		}

		return listEssay;
	}
	
	public Essay getUnsolvedEssay(String level)
	{
		Debug.i("DbDataSource.getUnsolvedEssay level=" + level);
		reopen();

		Cursor cursor = null;
		Essay r = null;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "level = ? and solved = 0", new String[] { level}, null, null, null);
			if (cursor.getCount() == 0)
			{
				cursor.close();
				return null;
			}
			// Picks one matching row using a value from A.genT.random as the row index. A new
			// cursor sits before the first row, so move(i+1) lands on row i; for example, i = 0
			// reaches the first row.
			int i = A.genT.random(cursor.getCount());
			cursor.move(i+1);
			r = cursorToEssay(cursor);
			cursor.close();
		}
		finally
		{
			close(cursor);
		}
		
		return r;
	}
	
	public Essay getSolvedEssay(String level)
	{
		Debug.i("DbDataSource.getUnsolvedEssay level=" + level);
		reopen();

		Cursor cursor = null;
		Essay r = null;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "level = ? and solved = 1", new String[] { level}, null, null, null);
			if (cursor.getCount() == 0)
			{
				cursor.close();
				return null;
			}
			int i = A.genT.random(cursor.getCount());
			// Same random-row selection as getUnsolvedEssay, limited to rows with solved = 1.
			cursor.move(i+1);
			r = cursorToEssay(cursor);
			cursor.close();
		}
		finally
		{
			close(cursor);
		}
		
		return r;
	}
	
	public int getTotalEssayCount(String level)
	{
		Debug.i("DbDataSource.getTotalEssayCount level=" + level);
		reopen();

		Cursor cursor = null;
		int jumlah = 0;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "level = ?", new String[] { level}, null, null, null);
			jumlah = cursor.getCount();
		}
		finally
		{
			close(cursor);
		}
		
		return jumlah;
	}
	
	public int getUnsolvedEssayCount(String level)
	{
		Debug.i("DbDataSource.getUnsolvedEssayCount level=" + level);
		reopen();

		Cursor cursor = null;
		int jumlah = 0;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "level = ? and solved = 0", new String[] { level}, null, null, null);
			jumlah = cursor.getCount();
		}
		finally
		{
			close(cursor);
		}
		
		return jumlah;
	}
	
	public int getSolvedEssayCount(String level)
	{
		Debug.i("DbDataSource.getSolvedEssayCount level=" + level);
		reopen();

		Cursor cursor = null;
		int jumlah = 0;
		try
		{
			cursor = db.query("essay", dbHelper.essayColums, "level = ? and solved = 1", new String[] { level}, null, null, null);
			jumlah = cursor.getCount();
		}
		finally
		{
			close(cursor);
		}
		
		return jumlah;
	}
	
	/**
	 * Reads nine columns by position: essay, level, random, solved, facebook, picUsed, rotateUsed,
	 * filename, no. This relies on dbHelper.essayColums listing them in that order.
	 */
	private Essay cursorToEssay(Cursor cursor)
	{
		Essay essay = new Essay();

		essay.setEssay(cursor.getString(0));
		essay.setLevel(cursor.getString(1));
		essay.setRandom(cursor.getString(2));
		essay.setSolved(cursor.getInt(3)==1);
		essay.setFacebook(cursor.getString(4));
		essay.setPicUsed(cursor.getInt(5)==1);
		essay.setRotateUsed(cursor.getInt(6)==1);
		essay.setFilename(cursor.getString(7));
		essay.setNo(cursor.getInt(8));
		
		return essay;
	}


}
