/*
 * Deferred task that asks AlertController to update the scroll indicators of the controller's
 * scroll view from the two views captured at construction.
 */
package unnamed;

import android.view.View;

import androidx.novel.appcompat.app.AlertController;

public class AlertButtonRunnable implements Runnable {

    public final AlertController controller;

    public final View firstView;

    public final View secondView;

    public AlertButtonRunnable(AlertController alertController, View view, View view2) {
        this.controller = alertController;
        firstView = view;
        secondView = view2;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.scrollView, firstView, secondView);
    }
}
