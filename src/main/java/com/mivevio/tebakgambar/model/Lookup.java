/*
 * Immutable name/value pair for one lookup row, such as the Music setting.
 */
package com.mivevio.tebakgambar.model;

public class Lookup
{

	private String name;
	private String value;

	public Lookup(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

}
