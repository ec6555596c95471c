/*
 * Bean for one essay row with a field for each of the table's nine columns; DBSource stores it
 * with createEssay and returns it from getEssay. The three-argument constructor sets only level,
 * essay and no. It leaves random, facebook and filename null and the three flags false until their
 * setters run.
 */
package com.mivevio.tebakgambar.model;

public class Essay
{

	private String essay;
	private String level;
	/**
	 * The puzzle's letter pool. The tests expect DBSource to fill it on insert with 12 upper-case
	 * letters that hold every letter of the word.
	 */
	private String random;
	private boolean solved;
	private String facebook;
	private boolean picUsed;
	private boolean rotateUsed;
	private String filename;
	/**
	 * Order within a level; the test helper sets it to each word's index, starting at 0.
	 */
	private int no;

	public Essay()
	{
	}

	public Essay(String level, String essay, int no)
	{
		this.level = level;
		this.essay = essay;
		this.no = no;
	}

	public String getEssay()
	{
		return essay;
	}

	public void setEssay(String essay)
	{
		this.essay = essay;
	}

	public String getLevel()
	{
		return level;
	}

	public void setLevel(String level)
	{
		this.level = level;
	}

	public String getRandom()
	{
		return random;
	}

	public void setRandom(String random)
	{
		this.random = random;
	}

	public boolean isSolved()
	{
		return solved;
	}

	public void setSolved(boolean solved)
	{
		this.solved = solved;
	}

	public String getFacebook()
	{
		return facebook;
	}

	public void setFacebook(String facebook)
	{
		this.facebook = facebook;
	}

	public boolean isPicUsed()
	{
		return picUsed;
	}

	public void setPicUsed(boolean picUsed)
	{
		this.picUsed = picUsed;
	}

	public boolean isRotateUsed()
	{
		return rotateUsed;
	}

	public void setRotateUsed(boolean rotateUsed)
	{
		this.rotateUsed = rotateUsed;
	}

	public String getFilename()
	{
		return filename;
	}

	public void setFilename(String filename)
	{
		this.filename = filename;
	}

	public int getNo()
	{
		return no;
	}

	public void setNo(int no)
	{
		this.no = no;
	}

}
