/*
 * String keys for saved play and notification counters, plus the notification channel id and a
 * numeric notification id.
 */
package org.cocos2dx.javascript;

public class Define {
    public static String FIRST_TIME_START_GAME = "firstTimeStartGame";
    public static String COUNT_DAY_PLAY_GAME = "countDayPlayGame";
    public static String COUNT_NOTIFY_ID = "countNotifyId";
    public static String LAST_TIME_PLAY_GAME = "lastTimePlayGame";
    public static String NEW_USER = "newUser";

    public static int NOTIFY_ID = 2929;
    /**
     * Must match the channel registered in NotificationMng and named in each
     * NotificationCompat.Builder.
     */
    public static String NOTIFY_CHANNEL_ID = "Stickman Merge IOPlus Notification";
}
