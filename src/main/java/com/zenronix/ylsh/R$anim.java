/*
 * Holds twelve integer constants in the layout of an Android R class, one per animation resource,
 * with values running from 2130968576 to 2130968587 in the order the fields are listed.
 */
package com.zenronix.ylsh;

public final class R$anim
{
	public static final int delete_btn_hide=2130968576;
	public static final int delete_btn_show=2130968577;
	public static final int pophidden_anim=2130968578;
	public static final int popshow_anim=2130968579;
	public static final int push_bottom_in=2130968580;
	public static final int push_bottom_in2=2130968581;
	public static final int push_bottom_out=2130968582;
	public static final int push_left_in=2130968583;
	public static final int slide_in_from_bottom=2130968584;
	public static final int slide_in_from_top=2130968585;
	public static final int slide_out_to_bottom=2130968586;
	public static final int slide_out_to_top=2130968587;

	public  R$anim()
	{
	}
}
