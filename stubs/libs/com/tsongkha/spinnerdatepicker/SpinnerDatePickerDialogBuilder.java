// Stand-in for SpinnerDatePicker (com.tsongkha, not served by any registry): builds the DatePickerDialog. Months are
// zero-based as in Calendar; without a default date the dialog opens on today (kept between min and max).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;
import java.util.Calendar;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int spinnerTheme;
    private boolean showTitle = true;
    private Calendar defaultDate = Calendar.getInstance(), minDate, maxDate;

    public SpinnerDatePickerDialogBuilder context(Context context) { this.context = context; return this; }
    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) { this.callback = callback; return this; }
    /** Theme of the number wheels. */
    public SpinnerDatePickerDialogBuilder spinnerTheme(int spinnerTheme) { this.spinnerTheme = spinnerTheme; return this; }
    /** Shows the picked date as the dialog title. */
    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) { this.showTitle = showTitle; return this; }
    /** The day wheel is always shown here. */
    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) { return this; }
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) { defaultDate = date(year, monthOfYear, dayOfMonth); return this; }
    public SpinnerDatePickerDialogBuilder minDate(int year, int monthOfYear, int dayOfMonth) { minDate = date(year, monthOfYear, dayOfMonth); return this; }
    public SpinnerDatePickerDialogBuilder maxDate(int year, int monthOfYear, int dayOfMonth) { maxDate = date(year, monthOfYear, dayOfMonth); return this; }

    private static Calendar date(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    public DatePickerDialog build() {
        Context spinnerContext = spinnerTheme == 0 ? context : new ContextThemeWrapper(context, spinnerTheme);
        return new DatePickerDialog(context, spinnerContext, callback, defaultDate, minDate, maxDate, showTitle);
    }
}
