package com.mivevio.tebakgambar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Holds the game's shared tools. genT formats dates and picks random numbers.
 */
public class A
{

	public static final GenTool genT = new GenTool();

	public static class GenTool
	{
		private Random random = new Random(System.currentTimeMillis());
		private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

		public String format(Date date)
		{
			return dateFormat.format(date);
		}

		// Returns an int in [0, n).
		public int random(int n)
		{
			return random.nextInt(n);
		}
	}

}
