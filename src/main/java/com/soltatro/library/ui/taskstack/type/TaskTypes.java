/*
 * Integer codes for task types, which TaskRouter.route compares with each item's type. The values
 * form a 1001–1012 group and a 2001–2019 group, and both groups have gaps.
 */
package com.soltatro.library.ui.taskstack.type;

public class TaskTypes {

    /**
     * Each value must stay distinct, because route uses them as switch case labels and duplicate
     * labels do not compile.
     */
    public static final int TYPE_RECTIFY_FIRST = 1001;
    public static final int TYPE_RECTIFY_SECOND = 1002;
    public static final int TYPE_REPLACEMENT_DETAIL = 1003;
    public static final int TYPE_MATERIAL_JSON = 1005;
    public static final int TYPE_RECTIFY_THIRD = 1006;
    /*修改平面图*/
    public static final int TYPE_EDIT_PLAN_IMAGE = 1007;
    /*修改设计图*/
    public static final int TYPE_EDIT_DESIGN_IMAGE = 1008;
    public static final int TYPE_REFUND_DETAIL = 1009;
    public static final int TYPE_OPEN_HOME = 1010;
    public static final int TYPE_HOUSE_DETAIL = 1011;
    /**
     * Routed to the same screen as TYPE_REPLACEMENT_DETAIL.
     */
    public static final int TYPE_REPLACEMENT_CRAFTSMAN = 1012;


    /**
     * The second group is numbered from 2001.
     */
    public static final int TYPE_HOUSE_CHECK = 2001;
    public static final int TYPE_HOUSE_ORDER = 2002;
    public static final int TYPE_CHECK_ORDER = 2003;
    public static final int TYPE_CHECK_PLAN = 2004;
    public static final int TYPE_CHECK_ACCEPT = 2005;
    public static final int TYPE_STAGE_REMIND = 2007;
    public static final int TYPE_STAGE_CHANGE = 2010;
    public static final int TYPE_STAGE_FINISH = 2011;
    public static final int TYPE_STAGE_APPLY = 2012;
    public static final int TYPE_BILLING_DETAIL = 2013;
    public static final int TYPE_RECTIFY_DETAIL = 2014;
    public static final int TYPE_CHECK_GOODS = 2015;
    public static final int TYPE_ACCEPT_ORDER = 2016;
    public static final int TYPE_ACCEPT_FORM = 2017;
    public static final int TYPE_ORDER_CHECK = 2019;
}
