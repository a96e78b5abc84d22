/*
 * Holds a fixed table of named int constants, one public static field per layout name, so other
 * code can refer to each entry by name instead of by a literal number. Nothing is computed here:
 * class initialization assigns the values, and the only other member is a private constructor. The
 * fields are not final, so any code that can reach the class could reassign them at runtime.
 */
package com.kymjs.okhttp3;

public final class R$layout {

        /**
         * Private and empty so the class cannot be instantiated from outside and is used only
         * through its static fields.
         */
        private R$layout() {
        }

        /**
         * Listed before the abc_ group even though its value is larger than theirs, so field order
         * does not follow numeric order; callers must look entries up by name, not by position.
         */
        public static int custom_dialog = 2131427397;
        /**
         * The abc_ values rise by exactly one per field from here through abc_tooltip, so the 28
         * fields in this group hold no duplicates.
         */
        public static int abc_action_bar_title_item = 2131427345;
        public static int abc_action_bar_up_container = 2131427346;
        public static int abc_action_menu_item_layout = 2131427347;
        public static int abc_action_menu_layout = 2131427348;
        public static int abc_action_mode_bar = 2131427349;
        public static int abc_action_mode_close_item_material = 2131427350;
        public static int abc_activity_chooser_view = 2131427351;
        public static int abc_activity_chooser_view_list_item = 2131427352;
        public static int abc_alert_dialog_button_bar_material = 2131427353;
        public static int abc_alert_dialog_material = 2131427354;
        public static int abc_alert_dialog_title_material = 2131427355;
        public static int abc_cascading_menu_item_layout = 2131427356;
        public static int abc_dialog_title_material = 2131427357;
        public static int abc_expanded_menu_layout = 2131427358;
        public static int abc_list_menu_item_checkbox = 2131427359;
        public static int abc_list_menu_item_icon = 2131427360;
        public static int abc_list_menu_item_layout = 2131427361;
        public static int abc_list_menu_item_radio = 2131427362;
        public static int abc_popup_menu_header_item_layout = 2131427363;
        public static int abc_popup_menu_item_layout = 2131427364;
        public static int abc_screen_content_include = 2131427365;
        public static int abc_screen_simple = 2131427366;
        public static int abc_screen_simple_overlay_action_mode = 2131427367;
        public static int abc_screen_toolbar = 2131427368;
        public static int abc_search_dropdown_item_icons_2line = 2131427369;
        public static int abc_search_view = 2131427370;
        public static int abc_select_dialog_material = 2131427371;
        public static int abc_tooltip = 2131427372;
        /**
         * The notification_ values also rise by one per field, covering six consecutive numbers
         * through notification_template_part_time.
         */
        public static int notification_action = 2131427481;
        public static int notification_action_tombstone = 2131427482;
        public static int notification_template_custom_big = 2131427483;
        public static int notification_template_icon_group = 2131427484;
        public static int notification_template_part_chronometer = 2131427485;
        public static int notification_template_part_time = 2131427486;
        /**
         * The three select_dialog_ values are consecutive, and
         * support_simple_spinner_dropdown_item then skips two numbers past the last of them.
         */
        public static int select_dialog_item_material = 2131427517;
        public static int select_dialog_multichoice_material = 2131427518;
        public static int select_dialog_singlechoice_material = 2131427519;
        public static int support_simple_spinner_dropdown_item = 2131427522;

    }
