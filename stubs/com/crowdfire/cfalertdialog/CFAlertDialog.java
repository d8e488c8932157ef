/*
 * Stand-in for the CFAlertDialog library, which no registry here serves: a bottom sheet with a
 * title, a message and the added buttons in order. A tap on a button calls its listener with the
 * dialog and the button's index. A colour of -1 leaves the button in its action style's colours.
 */
package com.crowdfire.cfalertdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class CFAlertDialog extends BottomSheetDialog {
    private CFAlertDialog(Context context) {
        super(context);
    }

    public enum CFAlertStyle {BOTTOM_SHEET}

    public enum CFAlertActionStyle {
        DEFAULT(Color.BLACK, 0xFFE0E0E0), NEGATIVE(Color.WHITE, 0xFFC62828), POSITIVE(Color.WHITE, 0xFF2E7D32);

        final int textColor;
        final int backgroundColor;

        CFAlertActionStyle(int textColor, int backgroundColor) {
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
        }
    }

    public enum CFAlertActionAlignment {JUSTIFIED}

    public static class Builder {
        private final Context context;
        private final LinearLayout layout;
        private final TextView title;
        private final TextView message;
        private final List<Button> buttons = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            title = new TextView(context);
            title.setTextSize(20);
            message = new TextView(context);
            layout.addView(title);
            layout.addView(message);
        }

        /**
         * Ignores the style and always gives a bottom sheet, whereas the library's setDialogStyle
         * also offers alert and notification forms.
         */
        public Builder setDialogStyle(CFAlertStyle style) {
            return this;
        }

        public Builder setTitle(CharSequence text) {
            title.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            message.setText(text);
            return this;
        }

        /**
         * The alignment argument is ignored and every button spans the full width, whereas the
         * library places buttons by their alignment.
         */
        public Builder addButton(String text, int textColor, int backgroundColor, CFAlertActionStyle style,
                                 CFAlertActionAlignment alignment, DialogInterface.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(text);
            button.setTextColor(textColor == -1 ? style.textColor : textColor);
            button.setBackgroundColor(backgroundColor == -1 ? style.backgroundColor : backgroundColor);
            buttons.add(button);
            listeners.add(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = layout.getPaddingTop() / 2;
            layout.addView(button, params);
            return this;
        }

        public CFAlertDialog show() {
            CFAlertDialog dialog = new CFAlertDialog(context);
            for (int i = 0; i < buttons.size(); i++) {
                int which = i;
                buttons.get(i).setOnClickListener(v -> listeners.get(which).onClick(dialog, which));
            }
            dialog.setContentView(layout);
            dialog.show();
            return dialog;
        }
    }
}
