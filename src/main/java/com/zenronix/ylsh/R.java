package com.zenronix.ylsh;

public final  class R
{
	public  R()
	{
	}
}
