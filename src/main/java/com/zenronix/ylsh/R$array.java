/*
 * Two array resource IDs, 2131296256 and 2131296257, numbered in listing order.
 */
package com.zenronix.ylsh;

public final class R$array
{
	public static final int bill_key_name=2131296256;
	public static final int city_list=2131296257;

	public  R$array()
	{
	}
}
