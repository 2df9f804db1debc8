/*
 * Five dimension resource IDs from 2131034112 to 2131034116; indicator_right_padding takes the
 * lowest value even though it is listed last.
 */
package com.zenronix.ylsh;

public final class R$dimen
{
	public static final int header_footer_left_right_padding=2131034115;
	public static final int header_footer_top_bottom_padding=2131034116;
	public static final int indicator_corner_radius=2131034113;
	public static final int indicator_internal_padding=2131034114;
	public static final int indicator_right_padding=2131034112;

	public  R$dimen()
	{
	}
}
