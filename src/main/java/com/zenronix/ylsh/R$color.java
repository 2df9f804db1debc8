/*
 * Gives integer IDs to sixty-one color resources as public static final constants, which Java
 * treats as compile-time constants, so a class that reads one carries the number itself and picks
 * up a changed value only when it is recompiled. The values fill 2131361792 to 2131361852, but not
 * in the alphabetical order of the names.
 */
package com.zenronix.ylsh;

public final class R$color
{
	/**
	 * Shares its name with the drawable field background, yet the two are separate constants with
	 * different values (2131361794 here, 2130837515 there), so the enclosing class decides which
	 * resource a reference means; the same holds for line and feed_item_track.
	 */
	public static final int background=2131361794;
	/**
	 * Listed before backgroud_default but numbered one higher, 2131361812 against 2131361811, so
	 * neighbouring names do not imply ascending numbers; btn_gray_pressed, sbc_layout_view and
	 * status_text show the same swap.
	 */
	public static final int backgroud_checked=2131361812;
	public static final int backgroud_default=2131361811;
	public static final int bg_color=2131361824;
	public static final int bill_status_1=2131361815;
	public static final int bill_status_2=2131361816;
	public static final int bill_status_3=2131361817;
	public static final int bill_status_4=2131361818;
	public static final int bill_status_5=2131361819;
	public static final int bill_status_6=2131361820;
	public static final int btn_blue_normal=2131361804;
	public static final int btn_blue_pressed=2131361805;
	public static final int btn_gray_normal=2131361806;
	public static final int btn_gray_pressed=2131361808;
	public static final int btn_gray_pressed_status=2131361807;
	public static final int btn_logout_normal=2131361809;
	public static final int btn_logout_pressed=2131361810;
	public static final int bubble_item_divider=2131361803;
	public static final int category_bg=2131361821;
	public static final int clear=2131361802;
	public static final int contents_text=2131361825;
	public static final int encode_view=2131361826;
	public static final int feed_item_bg=2131361800;
	public static final int feed_item_track=2131361801;
	public static final int gray=2131361798;
	public static final int grgray=2131361850;
	public static final int header=2131361849;
	public static final int help_button_view=2131361827;
	public static final int help_view=2131361828;
	public static final int light_background=2131361795;
	public static final int line=2131361823;
	public static final int list_nor=2131361851;
	public static final int list_pressed=2131361852;
	public static final int possible_result_points=2131361829;
	/**
	 * Lowest color value, 2131361792, although it is listed far down the alphabet; list_pressed at
	 * 2131361852 is the highest.
	 */
	public static final int province_line_border=2131361792;
	public static final int red=2131361797;
	public static final int red_=2131361799;
	public static final int result_image_border=2131361830;
	public static final int result_minor_text=2131361831;
	public static final int result_points=2131361832;
	public static final int result_text=2131361833;
	public static final int result_view=2131361834;
	public static final int sbc_header_text=2131361835;
	public static final int sbc_header_view=2131361836;
	public static final int sbc_layout_view=2131361838;
	public static final int sbc_list_item=2131361837;
	public static final int sbc_page_number_text=2131361839;
	public static final int sbc_snippet_text=2131361840;
	public static final int share_text=2131361841;
	public static final int share_view=2131361842;
	public static final int status_text=2131361844;
	public static final int status_view=2131361843;
	public static final int text_checked=2131361814;
	public static final int text_default=2131361813;
	public static final int text_light_color=2131361793;
	public static final int topBack=2131361822;
	public static final int transparent=2131361845;
	public static final int transparent_gray=2131361796;
	public static final int viewfinder_frame=2131361846;
	public static final int viewfinder_laser=2131361847;
	public static final int viewfinder_mask=2131361848;

	/**
	 * The fields are static, so they are read without an instance, and the empty constructor sets
	 * no state.
	 */
	public  R$color()
	{
	}
}
