/*
 * Receives Baidu Frontia push callbacks and turns pass-through messages into stored records and
 * system notifications. onMessage reads the description string out of the message JSON and picks
 * PushMsgVo or PushDealVo by its flag field. It then parses the text with JsonTools, posts a
 * notification through showNotification and inserts the object with the ORMLite DAO that
 * AppDatabase returns. onBind and onUnbind record the bind state through
 * PushSettings.saveBindFlag. A successful bind also keeps the user id in
 * MainApplication.sessionToken and in preferences. The tag callbacks only build a summary string,
 * log it and pass it to updateContent, which writes a fixed debug line.
 */
package com.zenronix.ylsh.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.j256.ormlite.dao.Dao;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyMessageActivity;
import com.zenronix.ylsh.activity.menu.pay.PayRecodeActivity;
import com.zenronix.ylsh.activity.start.SplashActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.bean.entity.PushMsgVo;
import com.zenronix.ylsh.jsontools.JsonTools;
import com.zenronix.ylsh.storage.db.AppDatabase;
import com.zenronix.ylsh.util.PreferenceHelper;

import java.sql.SQLException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收百度云推送的消息
 */
public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
    /**
     * TAG to Log
     */
    public static final String TAG = MyPushMessageReceiver.class.getSimpleName();

    /**
     * 更新内容
     *
     * @param context Context
     * @param content 推送消息内容
     */
    private void updateContent(Context context, String content) {
        // Every callback sends its summary here, but only the fixed text "updateContent" is
        // logged. The content argument is not written anywhere.
        Log.d(TAG, "updateContent");
    }

    /**
     * 处理通知点击后的自定义内容
     */
    private void handleCustomContent(Context context, String title, String content) {

    }

    /**
     * Each DAO is fetched from AppDatabase inside onMessage just before its create call. It stays
     * null until the first message of that kind arrives.
     */
    private Dao<PushDealVo, Integer> pushDealDao = null;
    private Dao<PushMsgVo, Integer> pushMsgDao = null;

    /**
     * The caller passes one non-null object. A non-null pushDealVo selects the deal screen and
     * uses its remark as the notification text. Otherwise pushMsgVo selects the message screen and
     * supplies the title, so pushMsgVo must not then be null.
     */
    private void showNotification(Context context, PushDealVo pushDealVo,
                                  PushMsgVo pushMsgVo) {
        NotificationManager mNM = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification();
        notification.icon = R.drawable.logo;
        notification.tickerText = "您有新消息";
        // FLAG_AUTO_CANCEL removes the notification once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Each assignment replaces the one before it, so only the last value counts: DEFAULT_ALL,
        // meaning default sound, vibration and lights.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.defaults = Notification.DEFAULT_VIBRATE;
        notification.defaults = Notification.DEFAULT_ALL;
        notification.defaults = Notification.DEFAULT_ALL;
        Intent intent = new Intent();
        // Without a logged-in customer, a tap opens SplashActivity and carries no payload. With
        // one, a deal opens PayRecodeActivity under the key "PushDealVo" and a message opens
        // MyMessageActivity under "PushMsgVo".
        if (null != MainApplication.currentCustomer) {
            if (null != pushDealVo) {
                intent.setClass(context, PayRecodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PushDealVo", pushDealVo);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            } else {
                intent.setClass(context, MyMessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("PushMsgVo", pushMsgVo);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            intent.setClass(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // FLAG_ONE_SHOT lets this PendingIntent launch only once; FLAG_UPDATE_CURRENT gives a
        // pending one for the same screen this message's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // Appending "" turns a null title or remark into the text "null" rather than passing null.
        if (null == pushDealVo) {
            notification.setLatestEventInfo(context, "消息提示：",
                    pushMsgVo.title + "", contentIntent);
        } else {
            notification.setLatestEventInfo(context, "消息提示：",
                    pushDealVo.remark + "", contentIntent);
        }

        // The fixed id 1 makes each new push replace the notification already shown instead of
        // adding another one.
        mNM.notify(1, notification);
    }

    /**
     * 绑定成功数据更新
     *
     * @param context   Context
     * @param errorCode 错误码，0表示从云推送获取数据成功
     * @param appid     应用id，errorCode非0时为null
     * @param userId    应用的用户id，errorCode非0时为null
     * @param channelId 百度推送通道id, errorCode非0时为null
     * @param requestId 请求id，进行问题排查和定位时使用
     */
    @Override
    public void onBind(Context context, int errorCode, String appid,
                       String userId, String channelId, String requestId) {
        // sessionToken, baiduUserid and the bind flag are stored only on success.
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        Log.e(TAG, responseString);
        // On failure only the log line and updateContent run. Session token, preferences and bind
        // flag keep their earlier values.
        if (errorCode == 0) {
            // The push user id also serves as the process-wide session token in MainApplication.
            MainApplication.sessionToken = userId;
            //save userId to preferences
            PreferenceHelper.getInstance(context).putString("baiduUserid", userId);
            // 绑定成功
            PushSettings.saveBindFlag(context, true);
        }
        updateContent(context, responseString);
    }

    /**
     * 批量删除Tag数据更新
     *
     * @param context      Context
     * @param errorCode    错误码，0表示从云推送获取数据成功
     * @param sucessTags   成功的Tag
     * @param failTags     失败的Tag
     * @param requestId    请求id，进行问题排查和定位时使用
     */
    @Override
    public void onDelTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        // Tag deletions only produce this summary. Nothing is stored and no state changes.
        String responseString = "onDelTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        updateContent(context, responseString);
    }

    /**
     * 获取服务器端数据更新
     *
     * @param context      Context
     * @param errorCode    错误码，0表示从云推送获取数据成功
     * @param tags         当前服务器端已经设置的所有标签
     * @param requestId    请求id，进行问题排查和定位时使用
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags,
                           String requestId) {
        // Unlike the other tag callbacks, this summary leaves out requestId.
        String responseString = "onListTags errorCode=" + errorCode + " tags="
                + tags;
        Log.d(TAG, responseString);
        updateContent(context, responseString);

    }

    /**
     * 透传消息|通知
     *
     * @param context           Context
     * @param message           透传消息
     * @param customContentString 自定义内容
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息" + " message=\"" + message
                + "\" customContentString=" + customContentString;
        Log.d(TAG, messageString);
        // des is declared outside the try blocks so the inner catch can parse the same text again
        // as a fallback.
        String des = null;
        JSONObject jsonZero = null;
        PushDealVo pushDealVo;
        PushMsgVo pushMsgVo;
        try {
            // A message that is not a JSON object, or has no description key, throws into the
            // outer catch. In that case nothing is shown or stored.
            JSONObject json = new JSONObject(message);
            des = json.getString("description");
            Log.e("description", des);
            try {
                // If description is not a JSON object, or it has no flag key, getString throws.
                // Control then jumps to the inner catch, which decodes the text as a PushDealVo.
                jsonZero = new JSONObject(des);
                //判断返回的description中flag字段的值，flag为1的是pushMsgVo对象，没有flag字段或其他值的是pushDealVo对象
                if ("1".equals(jsonZero.getString("flag"))) {
                    // PushMsgTypeToken gives Gson PushMsgVo as the target type. For example, a
                    // description of {"flag":"1",...} takes this branch.
                    pushMsgVo = JsonTools.convertFromJson(des,
                            new PushMsgTypeToken(this));
                    showNotification(context, null,
                            pushMsgVo);
                    // The notification is posted before the insert. A failing insert only prints
                    // its SQLException, and the user has still been notified.
                    try {
                        pushMsgDao = AppDatabase.getInstance().getPushMsgDao();
                        pushMsgDao.create(pushMsgVo);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A flag value other than "1", such as "2", lands here and is decoded as a
                    // PushDealVo.
                    pushDealVo = JsonTools.convertFromJson(des,
                            new PushDealTypeToken(this));
                    showNotification(context, pushDealVo,
                            null);
                    try {
                        pushDealDao = AppDatabase.getInstance().getPushDealDao();
                        pushDealDao.create(pushDealVo);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e2) {
                // Fallback path: the whole description is decoded as a PushDealVo through its own
                // token, then shown and stored like the deal branch.
                pushDealVo = JsonTools.convertFromJson(des,
                        new PushDealFallbackTypeToken(this));
                showNotification(context, pushDealVo,
                        null);
                try {
                    pushDealDao = AppDatabase.getInstance().getPushDealDao();
                    pushDealDao.create(pushDealVo);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catching everything here stops a bad payload from escaping the receiver callback.
            e.printStackTrace();
        }
        // 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
        if (customContentString != null & !TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        updateContent(context, messageString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        // Logs the tap and passes description and custom content on to handleCustomContent, whose
        // body is empty.
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        // 自定义内容获取方式，mykey和myvalue对应通知推送时自定义内容中设置的键和值
        if (customContentString != null & !TextUtils.isEmpty(customContentString)) {
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // description fills the title parameter of handleCustomContent.
        handleCustomContent(context, description, customContentString);
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param sucessTags   设置成功的tag
     * @param failTags     设置失败的tag
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode,
                          List<String> sucessTags, List<String> failTags, String requestId) {
        // Tag setting only produces this summary. The success and failure lists are logged, not
        // stored.
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        updateContent(context, responseString);
    }

    /**
     * 解绑定的回调函数。
     *
     * @param context      上下文
     * @param errorCode    错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId    分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);

        // 解绑定成功
        if (errorCode == 0) {
            // Only a successful unbind saves the not-bound state. A failed one leaves the stored
            // flag unchanged.
            PushSettings.saveBindFlag(context, false);
        }
        updateContent(context, responseString);
    }
}
