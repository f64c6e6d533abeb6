/*
 * Binds the rows of a dialog choice list to a cursor. Each row's text comes from one column and
 * its checked state from another. The checked state is pushed into the list view rather than into
 * the row view. Both column indexes are resolved once in the constructor from the dialog params.
 * Each new row is inflated from the controller's layout.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.novel.appcompat.app.AlertController;

public class ChoiceCursorAdapter extends CursorAdapter {
        public final int checkColumnIndex;
        public final AlertController controller;
        public final AlertController.AlertParams dialogParams;
        public final AlertController.RecycleListView listView;
        public final int textColumnIndex;

        public ChoiceCursorAdapter(AlertController.AlertParams d, Context context, Cursor c, boolean flag, AlertController.RecycleListView recycleListView, AlertController alertController) {
            super(context, c, flag);
            this.dialogParams = d;
            this.listView = recycleListView;
            this.controller = alertController;
            Cursor cursor = getCursor();
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so a
            // wrong column name fails when the adapter is built rather than during binding.
            this.textColumnIndex = cursor.getColumnIndexOrThrow(d.L);
            this.checkColumnIndex = cursor.getColumnIndexOrThrow(d.M);
        }

       @Override
        public void bindView(View view0, Context context, Cursor cursor) {
            boolean flag = true;
            ((CheckedTextView)view0.findViewById(android.R.id.text1)).setText(cursor.getString(this.textColumnIndex));
            AlertController.RecycleListView recycleListView = this.listView;
            int i = cursor.getPosition();
            // Only a stored value of exactly 1 checks the row; 0, 2 or any other value leaves flag
            // false and unchecks it.
            if(cursor.getInt(this.checkColumnIndex) != 1) {
                flag = false;
            }
            recycleListView.setItemChecked(i, flag);
        }

       @Override
        public View newView(Context context, Cursor cursor, ViewGroup vieww) {
            // attachToRoot is false because the list view adds the returned row itself.
            return this.dialogParams.b.inflate(this.controller.M, vieww, false);
        }
    }
