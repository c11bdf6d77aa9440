package com.maning.librarycrashmonitor;

public final class R
{
    private R() {
    }
    
    public static final class color
    {
        public static final int crash_background_color = 2131099789;
        public static final int crash_black_text_color_01 = 2131099790;
        public static final int crash_black_text_color_02 = 2131099791;
        public static final int crash_line_color = 2131099792;
        public static final int crash_tool_bar_color = 2131099793;
        public static final int crash_white = 2131099794;
        
        private color() {
        }
    }
    
    public static final class dimen
    {
        public static final int activity_horizontal_margin = 2131165264;
        public static final int activity_vertical_margin = 2131165265;
        
        private dimen() {
        }
    }
    
    public static final class drawable
    {
        public static final int crash_btn = 2131230854;
        public static final int crash_card_bg = 2131230855;
        public static final int crash_ic_android_24dp = 2131230856;
        public static final int crash_ic_back_arrow_white_24dp = 2131230857;
        public static final int crash_ic_notify = 2131230858;
        public static final int crash_ic_show_error = 2131230859;
        
        private drawable() {
        }
    }
    
    public static final class id
    {
        public static final int activity_crash_list = 2131296402;
        public static final int btn_back = 2131296458;
        public static final int btn_copy = 2131296460;
        public static final int btn_crash_list = 2131296461;
        public static final int btn_delete = 2131296462;
        public static final int btn_restart_app = 2131296463;
        public static final int btn_screenshot = 2131296464;
        public static final int btn_share = 2131296465;
        public static final int iv_screen_shot = 2131296791;
        public static final int progress_view = 2131297037;
        public static final int recycleView = 2131297070;
        public static final int scrollViewCrashDetails = 2131297220;
        public static final int swipeRefreshLayout = 2131297301;
        public static final int textView = 2131297340;
        public static final int tv_path = 2131297565;
        public static final int tv_progressbar_msg = 2131297581;
        public static final int tv_title = 2131297626;
        
        private id() {
        }
    }
    
    public static final class layout
    {
        public static final int activity_mncrash_details = 2131492932;
        public static final int activity_mncrash_list = 2131492933;
        public static final int activity_mncrash_show = 2131492934;
        public static final int item_mncrash = 2131493121;
        public static final int layout_mnprogress_loading = 2131493155;
        
        private layout() {
        }
    }
    
    public static final class string
    {
        public static final int app_name = 2131820585;
        
        private string() {
        }
    }
    
    public static final class style
    {
        public static final int MCrashAppTheme = 2131886315;
        
        private style() {
        }
    }
    
    public static final class xml
    {
        public static final int m_crash_file_provider = 2132017153;
        
        private xml() {
        }
    }
}
