package tr.com.sytavex.grooz.groozlogin;

public final class R {
   private R() {
   }

   public static final class color {
      public static final int black = 2131099713;
      public static final int purple_200 = 2131100366;
      public static final int purple_500 = 2131100367;
      public static final int purple_700 = 2131100368;
      public static final int teal_200 = 2131100388;
      public static final int teal_700 = 2131100389;
      public static final int white = 2131100449;

      private color() {
      }
   }

   public static final class drawable {
      public static final int ic_launcher_background = 2131231047;
      public static final int ic_launcher_foreground = 2131231048;

      private drawable() {
      }
   }

   public static final class layout {
      public static final int activity_main = 2131558429;

      private layout() {
      }
   }

   public static final class string {
      public static final int app_name = 2131951749;
      public static final int common_error = 2131951852;
      public static final int error = 2131951977;
      public static final int facebook_app_id = 2131951996;
      public static final int facebook_client_token = 2131951997;
      public static final int fb_login_protocol_scheme = 2131952030;
      public static final int hello_blank_fragment = 2131952056;
      public static final int login_selector_title = 2131952123;
      public static final int logout_successfully = 2131952127;
      public static final int logout_with_facebook = 2131952128;
      public static final int logout_with_google = 2131952129;
      public static final int session_error = 2131952420;
      public static final int sign_in_error = 2131952432;
      public static final int sign_in_successfully = 2131952433;
      public static final int sign_in_with_facebook = 2131952435;
      public static final int sign_in_with_google = 2131952436;
      public static final int test_with_google = 2131952482;
      public static final int verify_your_account = 2131952660;

      private string() {
      }
   }

   public static final class style {
      public static final int Theme_GroozLogin = 2132017762;

      private style() {
      }
   }

   public static final class xml {
      public static final int backup_rules = 2132148227;
      public static final int data_extraction_rules = 2132148228;

      private xml() {
      }
   }
}
