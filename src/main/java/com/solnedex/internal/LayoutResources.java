/*
 * Maps each layout name to a fixed int identifier held in a public static final field. Some fields
 * take their value in the declaration and the others in the static block, and each is final and
 * assigned exactly once. No methods act on the values, so callers only read them.
 */
package com.solnedex.internal;

public final class LayoutResources {

    public static final int abc_action_bar_title_item;
    /**
     * Initialized by a constant expression, so it is a compile-time constant that the compiler
     * copies into referencing code; changing it means recompiling those callers too.
     */
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_include = 2130903048;
    public static final int abc_activity_chooser_view_list_item = 2130903049;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2130903056;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view = 2130903061;
    public static final int abc_simple_dropdown_hint = 2130903062;
    /**
     * The abc_ values run consecutively from 2130903040 to 2130903062 in name order, while this
     * one stands apart at 2130903102.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903102;

    static {
        // Fields assigned here are not compile-time constants, so readers fetch them from this
        // class at run time, which first triggers its static initialization.
        abc_action_bar_title_item = 2130903040;
        abc_action_menu_item_layout = 2130903043;
        abc_action_menu_layout = 2130903044;
        abc_action_mode_close_item_material = 2130903046;
        abc_expanded_menu_layout = 2130903050;
        abc_list_menu_item_checkbox = 2130903051;
        abc_list_menu_item_icon = 2130903052;
        abc_list_menu_item_layout = 2130903053;
        abc_list_menu_item_radio = 2130903054;
        abc_popup_menu_item_layout = 2130903055;
        abc_screen_simple = 2130903057;
        abc_screen_simple_overlay_action_mode = 2130903058;
        abc_screen_toolbar = 2130903059;
        abc_search_dropdown_item_icons_2line = 2130903060;
    }

}
