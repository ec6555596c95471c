/*
 * Tests DBSource on a Robolectric database; setUp opens a fresh source for each test and tearDown
 * closes it. The update and marker methods are expected to return the number of changed rows: 1
 * for a match and 0 for a missing key. Single-row reads return null on a miss, while list reads
 * return an empty list.
 */
package com.mivevio.tebakgambar.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivevio.tebakgambar.model.Essay;
import com.mivevio.tebakgambar.model.Lookup;
import com.mivevio.tebakgambar.model.Response;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBSourceTest
{

	private DBSource db;

	@Before
	public void setUp()
	{
		db = new DBSource(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown()
	{
		db.close();
	}

	/**
	 * Gives each word its index as no, so essays("LEVEL1", "gajah", "semut") stores 0 and 1.
	 */
	private void essays(String level, String... words)
	{
		for (int i = 0; i < words.length; i++)
			db.createEssay(new Essay(level, words[i], i));
	}

	// solved, picUsed, rotateUsed and facebook of one essay
	private String marks(String word)
	{
		Essay e = db.getEssay(word);
		// Joins with spaces so that an unset facebook prints as null, for example "true false
		// false null".
		return e.isSolved() + " " + e.isPicUsed() + " " + e.isRotateUsed() + " " + e.getFacebook();
	}

	private static Response response(String facebook, String user, String answer)
	{
		Response r = new Response();
		r.setFacebook(facebook);
		r.setUser(user);
		r.setAnswer(answer);
		return r;
	}

	private static String sorted(String s)
	{
		// Sorting the characters lets strings be compared as letter multisets, so "AYAM" becomes
		// "AAMY".
		char[] c = s.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	@Test
	public void settingsReadUpdateAndMiss()
	{
		db.createLookup(new Lookup("Music", "1"));
		db.createLookup(new Lookup("Sound", "1"));
		// Only the matching name changes, so Sound keeps "1".
		assertEquals(1, db.updateLookup(new Lookup("Music", "0")));
		assertEquals("0", db.getLookup("Music").getValue());
		assertEquals("1", db.getLookup("Sound").getValue());
		assertNull(db.getLookup("Missing"));
		assertEquals(0, db.updateLookup(new Lookup("Missing", "1")));
	}

	@Test
	public void puzzleLettersHoldTheWord()
	{
		essays("LEVEL1", "kucing", "kacamata");
		for (String word: new String[] { "KUCING", "KACAMATA" })
		{
			// The stored word is lower-case, but the letters are checked against the upper-case
			// form.
			String random = db.getEssay(word.toLowerCase()).getRandom();
			assertTrue(random, random.matches("[A-Z]{12}"));
			StringBuilder rest = new StringBuilder(random);
			for (char c: word.toCharArray())
			{
				// Each found letter is deleted from the copy, so repeated letters must occur as
				// often as in the word; KACAMATA needs four A's among the 12.
				int at = rest.indexOf(String.valueOf(c));
				assertTrue(random + " lacks " + c, at >= 0);
				rest.deleteCharAt(at);
			}
		}
		// cutWord gives each adjacent pair, so a six-letter word yields five overlapping pairs.
		assertArrayEquals(new String[] { "KU", "UC", "CI", "IN", "NG" }, db.cutWord("KUCING"));
		// getRandomWordLoop must return a reordering of exactly the word's letters.
		assertEquals(sorted("KACAMATA"), sorted(db.getRandomWordLoop("KACAMATA")));
	}

	@Test
	public void pickGivesThatLevelAndState()
	{
		Essay full = new Essay("LEVEL3", "ayam", 7);
		full.setFacebook("post1");
		full.setFilename("ayam.png");
		full.setSolved(true);
		full.setPicUsed(true);
		full.setRotateUsed(true);
		db.createEssay(full);
		Essay back = db.getEssay("ayam");
		assertEquals("LEVEL3 ayam 7 ayam.png true true true post1", back.getLevel() + " " + back.getEssay() + " " + back.getNo() + " " + back.getFilename() + " " + marks("ayam"));
		// random is filled on insert even though the essay was built without it.
		assertEquals(12, back.getRandom().length());

		essays("LEVEL1", "gajah", "semut", "kucing");
		essays("LEVEL2", "anjing");
		db.solvedEssay("gajah");
		// Ten random picks check that the solved gajah and the LEVEL2 word are never returned.
		for (int i = 0; i < 10; i++)
		{
			Essay e = db.getUnsolvedEssay("LEVEL1");
			assertTrue(e.getEssay(), e.getEssay().equals("semut") || e.getEssay().equals("kucing"));
			assertEquals("gajah", db.getSolvedEssay("LEVEL1").getEssay());
		}
		// A level with no solved row gives null.
		assertNull(db.getSolvedEssay("LEVEL2"));
		db.solvedEssay("anjing");
		assertNull(db.getUnsolvedEssay("LEVEL2"));
		// getAllEssay covers every level: ayam, three LEVEL1 words and one LEVEL2 word make 5.
		assertEquals(5, db.getAllEssay().size());
	}

	@Test
	public void countsFollowSolving()
	{
		essays("LEVEL1", "gajah", "semut");
		essays("LEVEL2", "anjing");
		assertEquals(0, db.getSolvedEssayCount("LEVEL1"));
		db.solvedEssay("gajah");
		assertEquals(2, db.getTotalEssayCount("LEVEL1"));
		assertEquals(1, db.getSolvedEssayCount("LEVEL1"));
		assertEquals(1, db.getUnsolvedEssayCount("LEVEL1"));
		assertEquals(1, db.getUnsolvedEssayCount("LEVEL2"));
		assertEquals(3, db.getAllEssayCount());
	}

	@Test
	public void marksSetTheirOwnField()
	{
		essays("LEVEL1", "gajah", "semut", "kucing", "lintah");
		assertEquals(1, db.solvedEssay("gajah"));
		assertEquals(1, db.picUsedEssay("semut"));
		assertEquals(1, db.rotateUsedEssay("kucing"));
		assertEquals(1, db.facebookEssay("lintah", "post1"));
		assertEquals("true false false null", marks("gajah"));
		assertEquals("false true false null", marks("semut"));
		assertEquals("false false true null", marks("kucing"));
		assertEquals("false false false post1", marks("lintah"));
		// Summing the four results checks that each marker returns 0 for an absent word.
		assertEquals(0, db.solvedEssay("missing") + db.picUsedEssay("missing") + db.rotateUsedEssay("missing") + db.facebookEssay("missing", "post1"));
	}

	@Test
	public void responsesByPostAndExactMatch()
	{
		db.createResponse(response("post1", "ani", "gajah"));
		db.createResponse(response("post1", "budi", "semut"));
		db.createResponse(response("post2", "ani", "kucing"));
		List<Response> list = db.getResponse("post1");
		assertEquals(2, list.size());
		// Rows are expected in insertion order for the post.
		assertEquals("ani gajah", list.get(0).getUser() + " " + list.get(0).getAnswer());
		assertEquals("post1", list.get(1).getFacebook());
		assertTrue(db.getResponse("post3").isEmpty());
		Response found = db.getResponse(response("post1", "budi", "semut"));
		assertEquals("post1 budi semut", found.getFacebook() + " " + found.getUser() + " " + found.getAnswer());
		// Matching needs all three fields, so changing only the answer gives null.
		assertNull(db.getResponse(response("post1", "budi", "gajah")));
	}

	@Test
	public void worksAgainAfterClose()
	{
		db.createLookup(new Lookup("Music", "1"));
		// Reads and writes after close must still succeed, and a second close must not throw, so
		// the source has to reopen when it is next used.
		db.close();
		assertEquals("1", db.getLookup("Music").getValue());
		db.close();
		db.createLookup(new Lookup("Sound", "0"));
		assertEquals("0", db.getLookup("Sound").getValue());
	}

}
