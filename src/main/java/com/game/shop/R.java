package com.game.shop;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int leyo_back_icon = 2131099762;

        public static final int leyo_button_shape_corner = 2131099763;

        public static final int leyo_edit_shape_corner = 2131099764;

        public static final int leyo_gift_bag_bg = 2131099765;

        public static final int leyo_gift_bag_des = 2131099766;

        public static final int leyo_gift_bag_finger = 2131099767;

        public static final int leyo_gift_bag_red_paper = 2131099768;

        public static final int leyo_gift_bag_title = 2131099769;

        public static final int leyo_input_phone_bg = 2131099770;

        public static final int leyo_noad_dialog_result_bg = 2131099771;

        public static final int leyo_noad_dialog_show_bg = 2131099772;

        public static final int leyo_noad_info_bg = 2131099773;

        public static final int leyo_noad_info_btn_bg = 2131099774;

        public static final int leyo_noad_info_btn_text = 2131099775;

        public static final int leyo_noad_info_detail_bg = 2131099776;

        public static final int leyo_noad_info_detail_des = 2131099777;

        public static final int leyo_noad_info_edit_bg = 2131099778;

        public static final int leyo_noad_order_btn = 2131099779;

        public static final int leyo_real_name_dialog_loading = 2131099785;

        public static final int leyo_real_name_dialog_loading_img = 2131099786;

        public static final int leyo_shape_corner = 2131099787;

        public static final int leyo_shape_loading_bg = 2131099788;

        public static final int noad_bg = 2131099906;

        public static final int operator = 2131099919;

        public static final int order_succ_bg = 2131099920;

        public static final int privilege_bg = 2131099933;
    }

    public static final class id {
        private id() {}

        public static final int btn_order = 2131165255;

        public static final int dialog_loading_view = 2131165286;

        public static final int et_input_code = 2131165298;

        public static final int et_input_phone = 2131165299;

        public static final int fl_close_migu_dialog = 2131165314;

        public static final int fl_close_noad_dialog = 2131165315;

        public static final int fl_jump_migu_order = 2131165316;

        public static final int fl_jump_order = 2131165317;

        public static final int fl_jump_privilege = 2131165318;

        public static final int fl_sure = 2131165319;

        public static final int gif_finger = 2131165333;

        public static final int iv_close_noad_info = 2131165351;

        public static final int iv_close_privilege = 2131165353;

        public static final int iv_red_paper = 2131165360;

        public static final int ll_loading = 2131165372;

        public static final int migu_webview = 2131165417;

        public static final int order_webview = 2131165520;

        public static final int progressBar1 = 2131165541;

        public static final int rl_noad_order = 2131165556;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131296284;

        public static final int activity_noad_info = 2131296285;

        public static final int activity_privilege = 2131296286;

        public static final int dialog_gift_bag = 2131296292;

        public static final int leyo_migu_music_webview = 2131296295;

        public static final int leyo_migu_order = 2131296296;

        public static final int leyo_noad_exchange = 2131296297;

        public static final int leyo_noad_order_info = 2131296298;

        public static final int leyo_noad_order_succ = 2131296299;

        public static final int leyo_real_name_dialog_loading_no_text = 2131296302;

        public static final int leyo_remove_ad_webview = 2131296303;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131558405;

        public static final int AppTheme = 2131558406;

        public static final int MyDialogStyle = 2131558566;

        public static final int TransparentStyle = 2131558685;

        public static final int dialog = 2131558764;
    }
}
