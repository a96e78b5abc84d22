/*
 * Maps layout resource names for the com.kymjs.rxvolley package to integer identifiers, so code
 * can hand a name such as custom_dialog to Android layout calls instead of a raw number. The class
 * is a plain lookup table: static int fields and a private constructor, with no methods and no
 * logic of its own.
 */
package com.kymjs.rxvolley;

public final class R$layout {
    /**
     * These fields are static but not final, so they are not compile-time constants. Readers fetch
     * the current value at run time instead of having it inlined. Any code may reassign a field,
     * which would redirect every later lookup made through that name.
     */
    public static int abc_action_bar_title_item = 0x7f0b0011;

    public static int abc_action_bar_up_container = 0x7f0b0012;

    public static int abc_action_menu_item_layout = 0x7f0b0013;

    public static int abc_action_menu_layout = 0x7f0b0014;

    public static int abc_action_mode_bar = 0x7f0b0015;

    public static int abc_action_mode_close_item_material = 0x7f0b0016;

    public static int abc_activity_chooser_view = 0x7f0b0017;

    public static int abc_activity_chooser_view_list_item = 0x7f0b0018;

    public static int abc_alert_dialog_button_bar_material = 0x7f0b0019;

    public static int abc_alert_dialog_material = 0x7f0b001a;

    public static int abc_alert_dialog_title_material = 0x7f0b001b;

    public static int abc_cascading_menu_item_layout = 0x7f0b001c;

    public static int abc_dialog_title_material = 0x7f0b001d;

    public static int abc_expanded_menu_layout = 0x7f0b001e;

    public static int abc_list_menu_item_checkbox = 0x7f0b001f;

    public static int abc_list_menu_item_icon = 0x7f0b0020;

    public static int abc_list_menu_item_layout = 0x7f0b0021;

    public static int abc_list_menu_item_radio = 0x7f0b0022;

    public static int abc_popup_menu_header_item_layout = 0x7f0b0023;

    public static int abc_popup_menu_item_layout = 0x7f0b0024;

    public static int abc_screen_content_include = 0x7f0b0025;

    public static int abc_screen_simple = 0x7f0b0026;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0b0027;

    public static int abc_screen_toolbar = 0x7f0b0028;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0b0029;

    public static int abc_search_view = 0x7f0b002a;

    public static int abc_select_dialog_material = 0x7f0b002b;

    public static int abc_tooltip = 0x7f0b002c;

    /**
     * The values rise with the names but leave gaps, as here, where the jump is from 0x7f0b002c to
     * 0x7f0b0045. Treat each id as an opaque whole that must stay unique in the table, and never
     * derive one from a neighbouring field.
     */
    public static int custom_dialog = 0x7f0b0045;

    public static int notification_action = 0x7f0b0099;

    public static int notification_action_tombstone = 0x7f0b009a;

    public static int notification_template_custom_big = 0x7f0b009b;

    public static int notification_template_icon_group = 0x7f0b009c;

    public static int notification_template_part_chronometer = 0x7f0b009d;

    public static int notification_template_part_time = 0x7f0b009e;

    public static int select_dialog_item_material = 0x7f0b00bd;

    public static int select_dialog_multichoice_material = 0x7f0b00be;

    public static int select_dialog_singlechoice_material = 0x7f0b00bf;

    public static int support_simple_spinner_dropdown_item = 0x7f0b00c2;

    /**
     * Together with the final class, the private constructor stops the table from being
     * instantiated or subclassed, so all access goes through the static fields.
     */
    private R$layout() {
    }
}
