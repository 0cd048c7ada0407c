/*
 * String keys for configuration entries such as label settings, prompts, order guides and button
 * text, all beginning with soltatro_app. None of the fields is final, so any code can reassign one
 * and every later reader sees the new value, and they are read at run time rather than inlined as
 * compile-time constants.
 */
package app.constants;

public class ConfigKeys {
    public static  String LABEL_CONFIG ="soltatro_app_platform_label_configuration";
    /**
     * This key and the _auxiliary and _manual keys below differ only by suffix, so a wrong suffix
     * names a different entry rather than failing.
     */
    public static  String CALL_LABEL_CONFIG ="soltatro_app_platform_call_label_configuration";
    public static String CALL_LABEL_CONFIG_AUXILIARY="soltatro_app_platform_call_label_configuration_auxiliary";
    public static String CALL_LABEL_CONFIG_MANUAL ="soltatro_app_platform_call_label_configuration_manual";
    public static  String CALL_BILLING_PROMPT  ="soltatro_app_call_billing_prompt_information";
    public static  String ORDER_SUBSIDY_REMARK  ="soltatro_app_order_subsidy_remark";
    public static String CALL_START_DATE_DESCRIPTION ="soltatro_app_call_start_date_description";
    /**
     * The grab, received and completed guide keys follow one pattern and differ only in the stage
     * word in the middle.
     */
    public static  String CALL_DETAIL_GRAB_ORDER_GUIDE ="soltatro_app_call_detail_grab_order_guide";
    public static  String CALL_DETAIL_RECEIVED_ORDER_GUIDE  ="soltatro_app_call_detail_received_order_guide";
    public static  String CALL_DETAIL_COMPLETED_ORDER_GUIDE ="soltatro_app_call_detail_completed_order_guide";
    public static  String CALL_DETAIL_BOTTOM_BUTTON_TEXT ="soltatro_app_call_detail_bottom_button_text";
    public static  String ESHOP_REFUND_ARTIFICIAL_PROMPT ="soltatro_app_eshop_refund_artificial_prompt_information";
    public static String CHANGE_ART_GT_TWO_INFORMATION ="soltatro_app_change_art_gt_two_information";
      public static String COST_INTRODUCTION ="soltatro_app_cost_introduction";
    public static String HOUSE_HOME_BOTTOM_BUTTON_BUBBLE_TEXT ="soltatro_app_house_home_bottom_button_bubble_text";

}
