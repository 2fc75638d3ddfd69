/*
 * Handles JPush broadcasts by branching on the intent action. A registration broadcast caches the
 * registration id. A custom message or a received notification is turned into a ReceiverEntity,
 * built from the JSON extra or defaulted to type 1, and handed to processCustomMessage. A tapped
 * notification opens MainActivity or LoginTransitionActivity, depending on the stored loginState,
 * and posts the entity on EventBus. The receiver registers itself with EventBus at the start of
 * every broadcast and unregisters at the end, so it is subscribed only while a broadcast is being
 * handled.
 */
package com.talrolin.fpy.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyJPushReceiver";
    private NotificationManager nm;
    /**
     * Static so the last registration id seen is kept after this receiver instance goes away. It
     * is overwritten whenever any incoming bundle carries the extra.
     */
    public static String regId;//极光推送注册id

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "[MyJPushReceiver] 广播被注册了");
        if (null == nm) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // EventBus requires at least one @Subscribe method to register, and onEventPush below
        // provides it. The isRegistered check avoids a double-registration exception.
        if (!EventBus.getDefault().isRegistered(MyJPushReceiver.this)) {
            EventBus.getDefault().register(MyJPushReceiver.this);
        }
        Bundle bundle;
        try {
            bundle = intent.getExtras();
            // A broadcast with no extras makes bundle null, so this call throws and the catch
            // below swallows the error.
            if (bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID) != null) {
                regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            }
            Log.e(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.d(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(extra)) {
                    // The type parsed from the extra JSON is copied into the bundle under "type"
                    // so later consumers can read it without parsing the JSON again.
                    ReceiverEntity receiverEntity = new Gson().fromJson(extra, ReceiverEntity.class);
                    receiverEntity.setContent(bundle.getString(JPushInterface.EXTRA_ALERT));
                    receiverEntity.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                    bundle.putInt("type", receiverEntity.getType());
                    processCustomMessage(context, bundle, receiverEntity);
                } else {
                    // With no extra JSON the message falls back to type 1, both on the entity and
                    // in the bundle.
                    ReceiverEntity receiverEntity = new ReceiverEntity();
                    receiverEntity.setType(1);
                    receiverEntity.setContent(bundle.getString(JPushInterface.EXTRA_ALERT));
                    receiverEntity.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                    bundle.putInt("type", 1);
                    processCustomMessage(context, bundle, receiverEntity);
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知");
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // Same handling as the custom-message branch above: the entity comes from the
                // extra JSON when present, otherwise it defaults to type 1.
                if (!TextUtils.isEmpty(extra)) {
                    Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知附加字段" + extra);
                }
                if (!TextUtils.isEmpty(extra)) {
                    ReceiverEntity receiverEntity = new Gson().fromJson(extra, ReceiverEntity.class);
                    receiverEntity.setContent(bundle.getString(JPushInterface.EXTRA_ALERT));
                    receiverEntity.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                    bundle.putInt("type", receiverEntity.getType());
                    processCustomMessage(context, bundle, receiverEntity);
                } else {
                    ReceiverEntity receiverEntity = new ReceiverEntity();
                    receiverEntity.setType(1);
                    receiverEntity.setContent(bundle.getString(JPushInterface.EXTRA_ALERT));
                    receiverEntity.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                    bundle.putInt("type", 1);
                    processCustomMessage(context, bundle, receiverEntity);
                }

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 用户点击打开了通知");
                String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
               if(!TextUtils.isEmpty(extra)) {
                   ReceiverEntity receiverEntity = new Gson().fromJson(extra, ReceiverEntity.class);
                   Intent i;
                   // The target screen depends on the stored loginState, which defaults to false,
                   // so the transition screen opens when nothing has been saved.
                   if (SpUtils.getBoolean(context, "loginState", false)) {
                       i = new Intent(context, MainActivity.class);
                   } else {
                       i = new Intent(context, LoginTransitionActivity.class);
                   }
                   bundle.putInt("type", receiverEntity.getType());
                   i.putExtras(bundle);
                   // The tapped push's type is persisted as "pushType" so a screen started later
                   // can read it without access to this intent.
                   SpUtils.saveInt(receiverEntity.getType(), context, "pushType");
                   // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                   // Activity. CLEAR_TOP reuses an existing instance of the target instead of
                   // stacking a new one on top.
                   i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                           | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   context.startActivity(i);//打开自定义的Activity
                   // The post happens while this receiver is still registered, so its own
                   // onEventPush is among the subscribers reached.
                   EventBus.getDefault().post(receiverEntity);
               }else{
                   // With no extra JSON, the stored pushType is 0 while the bundle's "type" is set
                   // to 1, so the two values differ on this path.
                   SpUtils.saveInt( 0,context, "pushType");
                   Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知附加字段" + extra);
                   Intent i;
                   if (SpUtils.getBoolean(context, "loginState", false)) {
                       i = new Intent(context, MainActivity.class);
                   } else {
                       i = new Intent(context, LoginTransitionActivity.class);
                   }
                   bundle.putInt("type", 1);
                   i.putExtras(bundle);
                   i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                           | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   context.startActivity(i);//打开自定义的Activity
                   EventBus.getDefault().post(new ReceiverEntity());
               }
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // When the extra is absent, the connection state reads as false.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.w(TAG, "[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyJPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try, so the receiver unregisters even when handling threw an
        // exception.
        EventBus.getDefault().unregister(MyJPushReceiver.this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPush(ReceiverEntity receiverEntity) {

    }

    private void processCustomMessage(Context context, Bundle bundle, ReceiverEntity receiverEntity) {

    }

    /**
     * 更新极光通知样式
     *
     * @param context
     * @param pushId
     * @param layoutId
     * @param layoutIconId  状态栏显示的图标
     * @param layoutIconId2  展示图标
     */
    public static void customPushNotification(Context context, int pushId, int layoutId, int layoutIconId, int
            layoutIconId2) {
        // Binds the given layout's icon, title and text views into a JPush builder, which is
        // registered under pushId at the end of the method.
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, layoutId,
                R.id.custom_push_notification_icon, R.id.custom_push_notification_title, R.id
                .custom_push_notification_text);
        //指定状态栏通知显示的图标
        builder.statusBarDrawable = layoutIconId;
        //指定通知栏中显示的图标
        builder.layoutIconDrawable = layoutIconId2;
        JPushInterface.setPushNotificationBuilder(pushId, builder);
    }

    /**
     * Renders the drawable at its intrinsic size. Non-opaque drawables get ARGB_8888 so alpha is
     * kept, and opaque ones use the smaller RGB_565. Bitmap.createBitmap throws when either size
     * is not positive, as with drawables that have no intrinsic size, which report -1.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config
                .RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
