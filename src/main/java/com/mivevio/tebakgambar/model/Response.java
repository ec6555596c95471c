/*
 * Mutable bean for one response row: a user's answer tied to a post id in facebook. It has only
 * the default constructor, so callers fill it through setters.
 */
package com.mivevio.tebakgambar.model;

public class Response
{

	private String facebook;
	private String user;
	private String answer;

	public String getFacebook()
	{
		return facebook;
	}

	public void setFacebook(String facebook)
	{
		this.facebook = facebook;
	}

	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public String getAnswer()
	{
		return answer;
	}

	public void setAnswer(String answer)
	{
		this.answer = answer;
	}

}
