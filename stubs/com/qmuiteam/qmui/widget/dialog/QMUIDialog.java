// Stand-in for QMUI's QMUIDialog with its edit-text builder: an EditText above one
// button per action; an action only calls its listener, so the listener decides whether to dismiss.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
    }

    public static class EditTextDialogBuilder {
        private final Context context;
        private final EditText editText;
        private final LinearLayout actions;

        public EditTextDialogBuilder(Context context) {
            this.context = context;
            editText = new EditText(context);
            actions = new LinearLayout(context);
        }

        /** Sets the hint. */
        public EditTextDialogBuilder setPlaceholder(String hint) {
            editText.setHint(hint);
            return this;
        }

        /** Sets the input type. */
        public EditTextDialogBuilder setInputType(int inputType) {
            editText.setInputType(inputType);
            return this;
        }

        public EditTextDialogBuilder addAction(String text, QMUIDialogAction.ActionListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setTag(listener);
            actions.addView(button);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        /** Creates and shows the dialog. */
        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(editText);
            content.addView(actions);
            for (int i = 0; i < actions.getChildCount(); i++) {
                int index = i;
                actions.getChildAt(i).setOnClickListener(v ->
                        ((QMUIDialogAction.ActionListener) v.getTag()).onClick(dialog, index));
            }
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
