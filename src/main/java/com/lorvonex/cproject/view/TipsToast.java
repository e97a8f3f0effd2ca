/*
 * A toast with a custom layout, centred on screen and short by default, kept as one shared static
 * instance. Each makeText overload creates that instance on first use and afterwards only replaces
 * its text. Repeated calls therefore update the same toast object. The caller still has to call
 * show().
 */
package com.lorvonex.cproject.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvonex.cproject.R;

public class TipsToast extends Toast {

    private final TextView textView;
    /**
     * The application context of the first Context passed in is kept for the life of the process;
     * later calls ignore their context argument.
     */
    private static TipsToast result;
    private Context context;

    public TipsToast(Context context) {
        super(context);
        this.context=context;
        this.setGravity(Gravity.CENTER, 0, 0);
        View contentView = LayoutInflater.from(context).inflate(R.layout.totaslayout, null);
        textView = contentView.findViewById(R.id.tips_text);
        this.setView(contentView);
        this.setDuration(LENGTH_SHORT);
    }

    public static TipsToast makeText(Context context, CharSequence text) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        return result;
    }

    public static TipsToast makeText(Context context, int resId) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(resId);
        return result;
    }

    public static TipsToast makeText(Context context, CharSequence text, int duration) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(text);
        return result;
    }

    public static TipsToast makeText(Context context, int resId, int duration) {
        if (result == null)
            result = new TipsToast(context.getApplicationContext());
        result.setText(resId);
        return result;
    }

    @Override
    public void setText(int resId) {
        // Resolves the resource through the context kept at construction, which is the application
        // context when makeText created the toast.
        textView.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        // toString() turns the text into a plain String, so spans in a Spanned argument, such as
        // styling, are not shown.
        textView.setText(s.toString());
    }

}
