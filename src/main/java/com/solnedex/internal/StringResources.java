/*
 * Maps string names to fixed int identifiers in public static final fields; all but one are
 * compile-time constants set in their declarations.
 */
package com.solnedex.internal;

public final class StringResources {

    public static final int abc_action_bar_home_description = 2131492864;
    public static final int abc_action_bar_home_description_format = 2131492865;
    public static final int abc_action_bar_home_subtitle_description_format = 2131492866;
    /**
     * The only field left blank in its declaration; the static block assigns 2131492867, filling
     * the gap between 2131492866 and 2131492868 so the values stay consecutive in name order.
     */
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = 2131492868;
    public static final int abc_action_mode_done = 2131492869;
    public static final int abc_activity_chooser_view_see_all = 2131492870;
    public static final int abc_activitychooserview_choose_application = 2131492871;
    public static final int abc_searchview_description_clear = 2131492872;
    public static final int abc_searchview_description_query = 2131492873;
    public static final int abc_searchview_description_search = 2131492874;
    public static final int abc_searchview_description_submit = 2131492875;
    public static final int abc_searchview_description_voice = 2131492876;
    public static final int abc_shareactionprovider_share_with = 2131492877;
    public static final int abc_shareactionprovider_share_with_application = 2131492878;

    static {
        // Because it is not initialized by a constant expression in its declaration, this value is
        // read from the class at run time rather than inlined into callers.
        abc_action_bar_up_description = 2131492867;
    }

}
