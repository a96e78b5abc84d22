package com.obvarix.vehicleauction.utils.net.socket;

/**
 * Integer type codes kept as plain constants. The values are not contiguous: 11 to 19 are unused,
 * and TYPE_LOL_MATCH_BOXES_TEAM_REVIEWS (24) is declared after
 * TYPE_LOL_MATCH_BOXES_FIGHT_INFORMATION (25). TYPE_LOL_MATCH_BOXES_TAB and
 * TYPE_LOL_MATCH_BOX_NUMBER share one description but are distinct codes, 26 and 27. Each value
 * must stay unique, and matching must go by value, not by declaration order.
 */
public class WSDataType {

    /**
     * 直播文字
     */
    public static final int TYPE_LIVE_TEXT = 1;
    /**
     * 直播 聊天
     */
    public static final int TYPE_LIVE_CHAT = 2;

    /**
     * 足球球赛头部 - 比分
     */
    public static final int TYPE_MATCH_SCORE = 3;
    /**
     * 足球球赛事件
     */
    public static final int TYPE_MATCH_EVENT = 4;
    /**
     * 足球球赛事件 进球
     */
    public static final int TYPE_MATCH_GOAL_EVENT = 5;
    /**
     * 足球球赛 球队技术统计
     */
    public static final int TYPE_MATCH_TEAM_STATISTICS = 6;
    /**
     * 足球赛事列表 其他
     */
    public static final int TYPE_MATCH_LIST_OTHER = 7;
    /**
     * 足球球赛详情 其他
     */
    public static final int TYPE_MATCH_DETAIL_OTHER = 8;


    //------篮球------------------------------------------------------------------------------------
    /**
     * 篮球赛事列表 分数
     */
    public static final int TYPE_BASKETBALL_MATCH_SCORE = 9;
    /**
     * 篮球赛事列表 其他
     */
    public static final int TYPE_BASKETBALL_MATCH_LIST_OTHER = 10;


    //----英雄联盟----------------------------------------------------------------------------------
    /**
     * 英雄联盟 赛事列表 比分
     */
    public static final int TYPE_LOL_MATCH_INFO_SCORE = 20;
    /**
     * 英雄联盟 赛事列表 其他
     */
    public static final int TYPE_LOL_MATCH_OTHER = 21;
    /**
     * 英雄联盟 比赛BOX 选人禁用
     */
    public static final int TYPE_LOL_MATCH_BOX_BAN_PICK = 22;
    /**
     * 英雄联盟 比赛BOX 比分/经济/分路
     */
    public static final int TYPE_LOL_MATCH_BOX_SCORE_ECONOMIC_DISTRIBUTE = 23;
    /**
     * 英雄联盟 比赛BOX 对战信息
     */
    public static final int TYPE_LOL_MATCH_BOXES_FIGHT_INFORMATION = 25;
    /**
     * 英雄联盟 比赛BOX 球队战评
     */
    public static final int TYPE_LOL_MATCH_BOXES_TEAM_REVIEWS = 24;
    /**
     * 英雄联盟 比赛BOX 局数
     */
    public static final int TYPE_LOL_MATCH_BOXES_TAB = 26;
    /**
     * 英雄联盟 比赛BOX 局数
     */
    public static final int TYPE_LOL_MATCH_BOX_NUMBER = 27;
    /**
     * 英雄联盟 比赛BOX 荣誉
     */
    public static final int TYPE_LOL_MATCH_BOX_HONOUR = 28;
    /**
     * 英雄联盟 比赛BOX 经济
     */
    public static final int TYPE_LOL_MATCH_BOX_ECONOMIC = 29;


    /**
     * 足球赛程-分数，事件，分数状态
     */
    public static final int TYPE_MATCH_SCORE_EVENT = 30;


}
