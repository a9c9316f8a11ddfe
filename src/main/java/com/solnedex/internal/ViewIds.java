/*
 * Maps view and option names to fixed int identifiers, one public static final field each, and no
 * two fields share a value. Values run from 2131361792 to 2131361891 but do not follow name order.
 * Fields with a declared value are compile-time constants inlined into callers, while the rest are
 * assigned in the static block and read from this class at run time.
 */
package com.solnedex.internal;

public final class ViewIds {

    /**
     * Left blank here and set in the static block to 2131361878, between action_bar_container at
     * 2131361877 and action_context_bar at 2131361879.
     */
    public static final int action_bar;
    public static final int action_bar_activity_content;
    public static final int action_bar_container;
    public static final int action_bar_root = 2131361873;
    public static final int action_bar_spinner = 2131361793;
    public static final int action_bar_subtitle;
    public static final int action_bar_title;
    public static final int action_context_bar;
    public static final int action_menu_divider = 2131361794;
    public static final int action_menu_presenter;
    public static final int action_mode_bar = 2131361875;
    public static final int action_mode_bar_stub;
    public static final int action_mode_close_button;
    public static final int activity_chooser_view_content = 2131361862;
    /**
     * The fields always, collapseActionView, ifRoom, never and withText take the consecutive
     * values 2131361824 through 2131361828.
     */
    public static final int always = 2131361824;
    public static final int beginning = 2131361818;
    public static final int bottom = 2131361834;
    public static final int checkbox = 2131361870;
    public static final int collapseActionView = 2131361825;
    public static final int decor_content_parent;
    public static final int default_activity_button = 2131361865;
    public static final int dialog = 2131361831;
    public static final int disableHome = 2131361811;
    public static final int dropdown = 2131361832;
    public static final int edit_query;
    public static final int end = 2131361819;
    public static final int expand_activities_button = 2131361863;
    public static final int expanded_menu = 2131361869;
    public static final int home = 2131361796;
    public static final int homeAsUp = 2131361812;
    public static final int icon = 2131361867;
    public static final int ifRoom = 2131361826;
    public static final int image = 2131361864;
    public static final int listMode = 2131361808;
    public static final int list_item = 2131361866;
    public static final int middle = 2131361820;
    public static final int never = 2131361827;
    public static final int none = 2131361813;
    public static final int normal = 2131361809;
    public static final int progress_circular = 2131361797;
    public static final int progress_horizontal = 2131361798;
    public static final int radio = 2131361872;
    /**
     * The search_ fields and submit_area fill the contiguous range 2131361881 to 2131361891,
     * starting with search_bar, so within this group value order differs from name order.
     */
    public static final int search_badge = 2131361882;
    public static final int search_bar = 2131361881;
    public static final int search_button = 2131361883;
    public static final int search_close_btn = 2131361888;
    public static final int search_edit_frame = 2131361884;
    public static final int search_go_btn = 2131361890;
    public static final int search_mag_icon = 2131361885;
    public static final int search_plate = 2131361886;
    public static final int search_src_text = 2131361887;
    public static final int search_voice_btn = 2131361891;
    public static final int shortcut;
    public static final int showCustom = 2131361814;
    public static final int showHome = 2131361815;
    public static final int showTitle = 2131361816;
    public static final int split_action_bar;
    public static final int submit_area = 2131361889;
    public static final int tabMode = 2131361810;
    public static final int title;
    public static final int top = 2131361835;
    public static final int up = 2131361807;
    public static final int useLogo = 2131361817;
    public static final int withText = 2131361828;
    public static final int wrap_content = 2131361833;

    static {
        // Values assigned here can be changed without recompiling callers, since they are read
        // from this class at run time; fields initialized in their declarations lack that
        // property.
        action_bar = 2131361878;
        action_bar_activity_content = 2131361792;
        action_bar_container = 2131361877;
        action_bar_subtitle = 2131361860;
        action_bar_title = 2131361859;
        action_context_bar = 2131361879;
        action_menu_presenter = 2131361795;
        action_mode_bar_stub = 2131361874;
        action_mode_close_button = 2131361861;
        decor_content_parent = 2131361876;
        edit_query = 2131361880;
        shortcut = 2131361871;
        split_action_bar = 2131361805;
        // At 2131361868, title sits between icon at 2131361867 and expanded_menu at 2131361869,
        // both of which are declared with their values.
        title = 2131361868;

    }

}
