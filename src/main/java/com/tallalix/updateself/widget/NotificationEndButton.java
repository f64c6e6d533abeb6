/*
 * Builds notifications whose body is a custom RemoteViews layout with a title, text, icon and
 * button. Each text setter writes both into that layout, with views found by id name through
 * ResourceHelper, and into the standard builder. build and getNotification attach the layout as
 * content just before the framework assembles the notification, so all edits made before then
 * appear.
 */
package com.tallalix.updateself.widget;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import unnamed.ResourceHelper;

public class NotificationEndButton {
    public static class Builder extends Notification.Builder {
        public Context context;
        public RemoteViews remoteViews;
        public int color = Notification.COLOR_DEFAULT;

        public Builder(Context context) {
            super(context);
            this.context = context;
            this.remoteViews = new RemoteViews(context.getPackageName(), ResourceHelper.getLayout(this.context, "updateself_notification_endbutton"));
        }

        @TargetApi(26)
        public Builder(Context context, String channelId) {
            super(context, channelId);
            this.context = context;
            this.remoteViews = new RemoteViews(context.getPackageName(), ResourceHelper.getLayout(this.context, "updateself_notification_endbutton"));
        }

        public Builder setButtonText(CharSequence text) {
            this.remoteViews.setTextViewText(ResourceHelper.getId(this.context, "button"), text);
            return this;
        }

        @Override
        public Notification build() {
            // The layout is attached on every build, so setter changes made between builds are
            // still shown.
            this.setContent(remoteViews);
            return super.build();
        }

        @Override
        public Notification getNotification() {
            this.setContent(remoteViews);
            return super.getNotification();
        }

        public Builder setButtonIntent(PendingIntent intent) {
            // Sets the click intent for the button view alone; the content intent still covers the
            // rest of the notification.
            this.remoteViews.setOnClickPendingIntent(ResourceHelper.getId(this.context, "button"), intent);
            return this;
        }

        @Override
        public Builder setColor(int color) {
            this.color = color;
            // The colour is always kept in the field but reaches the framework only on API 22 and
            // up.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                super.setColor(color);
            return this;
        }

        @Override
        public Builder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            this.remoteViews.setTextViewText(ResourceHelper.getId(this.context, "text"), text);
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            this.remoteViews.setTextViewText(ResourceHelper.getId(this.context, "title"), title);
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setPriority(int pri) {
            // The priority is passed on only above API 16 and is otherwise dropped without notice.
            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
                super.setPriority(pri);
            return this;
        }

        @Override
        public Builder setSmallIcon(int res) {
            // The icon view in the layout always shows the app's launcher icon. The res argument
            // goes only to the standard small icon.
            this.remoteViews.setImageViewResource(android.R.id.icon, this.context.getApplicationInfo().icon);
            super.setSmallIcon(res);
            return this;
        }

        @Override
        public Builder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }
    }
}
