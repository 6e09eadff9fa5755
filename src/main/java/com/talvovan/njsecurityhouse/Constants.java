/*
 * Gathers app-wide constants: the server base URLs, the bundle names passed between screens,
 * Chinese labels used as screen titles, and the integer category codes sent to the server.
 */
package com.talvovan.njsecurityhouse;

public class Constants {

    // public test switch
    public final static boolean LOG = true;

    // url
    private static final boolean IS_LAN = false;
    // 服务器地址, 可由系统属性 njsecurityhouse.server 指定
    private static final String SERVER = System.getProperty("njsecurityhouse.server", "http://203.0.113.10:18060");
    /**
     * The server root is read once, from the njsecurityhouse.server system property, when the
     * class loads; PolicyActivity posts its JSON commands to this URL.
     */
    public static final String BASE_QUERY_URL = SERVER + "/zhufang_api/api";
    public static final String BASE_TEST_URL = SERVER + "/zhufang";


    // bundle name
    public static final String TEST = "test";
    public static final String POLICY = "policy";


    // policy
    public static final String ZLBT = "租赁补贴";
    /**
     * These labels double as screen titles; ClassifyQuestionActivity maps its four buttons to
     * ZLBT, GGZLZF, GYCQBZF and OTHER.
     */
    public static final String GGZLZF = "公共租赁住房";
    public static final String GYCQBZF = "共有产权保障房";
    public static final String OTHER = "其他";
    public static final String RDWD = "热点问答";
    public static final String CSZDSRZFKNJT = "城市中低收入住房困难家庭";
    public static final String XJYRY = "新就业人员";
    public static final String WLWGRY = "外来务工人员";
    public static final String ZZCP = "自助测评";
    public static final String BZLX = "保障类型";
    public static final String SCZYJT = "首次置业家庭";

    // type
    public static final int TYPE_0 = 0;
    /**
     * These codes are compile-time constants, so they can serve as switch case labels, as they do
     * in PolicyActivity.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;

}
