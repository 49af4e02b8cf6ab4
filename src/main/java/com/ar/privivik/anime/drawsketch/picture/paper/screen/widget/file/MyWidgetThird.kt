/*
 * Registers each instance of this widget in the Prefs widget list and makes a tap open the app.
 * onUpdate adds ids not yet listed, saves the list, draws img_widget_third and wires the tap to
 * SplashActivity. onDeleted removes deleted ids from the list. onReceive lets the base class
 * dispatch these callbacks, then toasts when the provider is enabled.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.widget.file

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast
import app.gallery.WidgetModel
import app.util.Prefs
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.screen.splash.SplashActivity
import app.util.Outlines

/**
 * Implementation of App Widget functionality.
 */
class MyWidgetThird : AppWidgetProvider() {
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // A read and a save happen for every id, and count only separates zero from non-zero.
            // With stored ids [4] and appWidgetIds [4, 9], 9 is appended under
            // Outlines.join("idThird", 9) and 4 is left alone.
            Prefs.getInstance()
            val listId = Prefs.widgetList
            var count = 0
            for (i in listId) {
                if (i.idWidget == appWidgetId) {
                    count++
                }
            }
            if (count == 0) {
                listId.add(WidgetModel(Outlines.join("idThird", appWidgetId), appWidgetId))
            }
            Prefs.getInstance()
            Prefs.saveWidgetList(listId)


            val mWidView = RemoteViews(context.packageName, R.layout.my_widget_third)
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("IS_START_FROM", "FROM_WIDGET")
            // NEW_TASK is needed for a widget to start an activity, and the CLEAR flags give
            // SplashActivity a fresh task.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The request code appWidgetId keeps each instance's PendingIntent separate, and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            mWidView.setOnClickPendingIntent(
                R.id.widget_3,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // An error for one instance is printed and the loop continues with the next id.
            try {
                mWidView.setImageViewResource(
                    R.id.widget_3,
                    R.drawable.img_widget_third
                )
                appWidgetManager.updateAppWidget(appWidgetId, mWidView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // Matching uses idWidget alone, whichever provider added the entry. With stored ids [4, 9]
        // and appWidgetIds [4], position is 0 and [9] is saved.
        var position = -1

        for (i in appWidgetIds!!) {
            // Each id looks for its own entry: one not found removes nothing.
            position = -1
            Prefs.getInstance()
            val listId = Prefs.widgetList
            for (widget in listId) {
                if (i == widget.idWidget) {
                    position = listId.indexOf(widget)
                }
            }
            if (position != -1) listId.removeAt(position)
            Prefs.getInstance()
            Prefs.saveWidgetList(listId)
        }
        super.onDeleted(context, appWidgetIds)
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Only placing the first instance of this provider sends this action, so the toast appears
        // once per enabling.
        if (intent!!.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            Toast.makeText(context, R.string.add_widget_success, Toast.LENGTH_SHORT).show()

        }
    }
}
