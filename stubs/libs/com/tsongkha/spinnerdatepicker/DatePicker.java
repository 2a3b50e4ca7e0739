// Stand-in for SpinnerDatePicker (com.tsongkha, not served by any registry): Android's DatePicker in spinner mode
// (day, month and year wheels, no calendar).
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {
    @SuppressWarnings("deprecation")
    public DatePicker(Context context) {
        super(context, null, 0); // no date picker style: the spinner mode
        setCalendarViewShown(false);
        setSpinnersShown(true);
    }
}
